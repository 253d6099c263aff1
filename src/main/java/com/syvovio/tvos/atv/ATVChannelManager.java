/*
 * Wraps the native TV layer's analog-channel database behind one shared instance, turning each
 * channel query or edit into a JNI call with an API group, an operation ordinal, a direction and a
 * packed argument. Byte-array calls put the channel index in slot 0, with fixed-width fields after
 * it. Int-array calls lead with either the attribute code or the index, depending on the
 * operation. Most index-taking methods first check the index against getChannelMax(), which costs
 * one extra native call per check. The favorite-mode flag goes through the bound TV service
 * instead, and getInstance must run before any other method because all of them read the static
 * references it fills in.
 */
package com.syvovio.tvos.atv;

import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVAtvApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.ChOsType.EnumColorSystem;
import com.syvovio.tvos.model.ChOsType.EnumSoundSystem;
import com.syvovio.tvos.service.ITVService;

public final class ATVChannelManager implements IATVChannelManager {
	public static final String TAG = "[TVOS]" + "ATVChannelManager";
	
	/**
	 * Set only inside getInstance; calling any channel method before that fails on a null
	 * reference.
	 */
	public static TVJniManager TV_JNI;
	/**
	 * Holds the service passed to the first getInstance call; only isATVFavorite and
	 * setATVFavorite use it.
	 */
	public static ITVService TV_SERVICE;

	/**
	 * Attribute codes placed in slot 0 of CHANNEL_ATTR buffers; some setters below write the same
	 * values as the literals 0, 1 and 2.
	 */
	public static final int CHANNEL_FAVORITE = 0;
	public static final int CHANNEL_LOCK = 1;
	public static final int CHANNEL_SKIP = 2;

	/**
	 * Declared volatile so the unlocked first check in getInstance sees a fully constructed
	 * instance published by another thread.
	 */
	public static volatile ATVChannelManager CHANNEL_MANAGER;
	
	/**
	 * Only the first call that finds no instance stores tvService; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static ATVChannelManager getInstance(ITVService tvService) {
		if ( CHANNEL_MANAGER == null ) {
			synchronized (ATVChannelManager.class) {
				 if ( CHANNEL_MANAGER == null ) {
					 TV_SERVICE = tvService;
					 TV_JNI = TVJniManager.getInstance();
					 CHANNEL_MANAGER = new ATVChannelManager();
				 }
			}
		}
		return CHANNEL_MANAGER;
	}
	
	/**
	 * The index checks below accept values from 0 up to and including this count.
	 */
	public int getChannelMax() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_COUNT.ordinal(), ENUMTVApiType.OUT, 0);
	}

	public int getValidChannelCount() {
		/** 获取可用频道个数 */
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.VALID_CHANNEL_COUNT.ordinal(),	ENUMTVApiType.OUT, 0);
	}

	public int getCurChannelNum() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CUR_CHANNELNUM.ordinal(), ENUMTVApiType.OUT, 0);
	}

	/**
	 * Reads a 10-byte record where slot 0 carries the index in and slots 1-9 come back as
	 * frequency (four bytes), colour system ordinal, sound system ordinal, MTS selection, volume
	 * compensation and a flag byte.
	 */
	public ATVChannelInfo getChannelInfo(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex <0) {
			throw new ChannelNotFoundException();
		}
		byte[] buffer = new byte[10];
		buffer[0] = (byte) miChannelIndex;
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_INFO.ordinal(), ENUMTVApiType.INOUT, buffer);

		ATVChannelInfo mATVChannelInfo = new ATVChannelInfo();
		
		mATVChannelInfo.miChannelIndex = miChannelIndex;
		// Each byte is masked with 0xff before shifting so sign extension cannot spill into higher
		// bits; for example, bytes 0x40, 0x1F, 0, 0 give 0x1F40, which is 8000.
		mATVChannelInfo.miFreqz = ((buffer[1] & 0xff)<<0) | ((buffer[2] & 0xff)<<8) | ((buffer[3] & 0xff)<<16) | ((buffer[4] & 0xff )<<24);
		// The raw byte is used directly as an enum ordinal, so the native side must return an
		// ordinal within range.
		mATVChannelInfo.meColorSystem = EnumColorSystem.values()[buffer[5]];
		mATVChannelInfo.meSoundSystem = EnumSoundSystem.values()[buffer[6]];
		mATVChannelInfo.miMtsSel = buffer[7];
		mATVChannelInfo.miVolComp = buffer[8];
		// Bit 0 is favorite, bit 1 lock, bit 2 skip and bit 3 AFT, so a flag byte of 0x05 reads as
		// favorite and skip set, with lock and AFT clear.
		mATVChannelInfo.mbFavorite = (buffer[9] & 0x1) == 0x1;
		mATVChannelInfo.mbLock = (buffer[9] & 0x2) == 0x2;
		mATVChannelInfo.mbSkip = (buffer[9] & 0x4) == 0x4;
		mATVChannelInfo.mbAFT = (buffer[9] & 0x8) == 0x8;
		return mATVChannelInfo;
	}

	/**
	 * Mirrors the getChannelInfo layout but sends it with direction IN; returns true whenever the
	 * native call completes.
	 */
	public boolean setChannelInfo(int miChannelIndex, ATVChannelInfo info) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		byte[] buffer = new byte[10];
		buffer[0] = (byte) miChannelIndex;
		
		// Writes the frequency low byte first, so 8000 (0x1F40) becomes 0x40, 0x1F, 0, 0 and reads
		// back unchanged.
		buffer[1] = (byte) (info.miFreqz);
		buffer[2] = (byte) (info.miFreqz >> 8);
		buffer[3] = (byte) (info.miFreqz >> 16);
		buffer[4] = (byte) (info.miFreqz >> 24);
		
		// Ordinals are narrowed to a byte, matching how getChannelInfo indexes values() with them.
		buffer[5] = (byte) info.meColorSystem.ordinal();
		buffer[6] = (byte) info.meSoundSystem.ordinal();
		buffer[7] = (byte) info.miMtsSel;
		buffer[8] = (byte) info.miVolComp;
		
		// 最后一个字节是bitwise的
		buffer[9] = (byte) (buffer[9] | ( info.mbFavorite ? 0x01 : 0 ));
		// Slot 9 starts at zero in the fresh array, so OR-ing each flag in builds the byte from
		// scratch; favorite plus lock gives 0x03.
		buffer[9] = (byte) (buffer[9] | ( info.mbLock ? 0x02 : 0 ));
		buffer[9] = (byte) (buffer[9] | ( info.mbSkip ? 0x04 : 0));
		buffer[9] = (byte) (buffer[9] | ( info.mbAFT ? 0x08 : 0));
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_INFO.ordinal(), ENUMTVApiType.IN, buffer);
		return true;
	}

	public int getNextChannelNum(boolean bUp) {
		// Uses the channel the native layer reports as current as the starting point.
		return getNextChannelNum(getCurChannelNum(), bUp);
	}

	/**
	 * Slot 0 is the start index, slot 1 the direction (1 up, 0 down), slot 2 is fixed at 1 and
	 * slot 3 stays 0; the native return value is passed back as the resulting channel number.
	 */
	public int getNextChannelNum(int miChannelIndex, boolean bUp) {
		int[] buffer = new int[4];
		buffer[0] = miChannelIndex;
		buffer[1] = bUp ? 1 : 0;
		buffer[2] = 1;
		return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.NEXT_CHANNELNUM.ordinal(), ENUMTVApiType.IN, buffer);
	}

	/**
	 * Both indices are validated before the swap, which reports success only when the native call
	 * returns 1.
	 */
	public boolean swapChannel(int miChannelIndex1, int miChannelIndex2) throws ChannelNotFoundException {
		if (miChannelIndex1 > getChannelMax() || miChannelIndex1 < 0) {
			throw new ChannelNotFoundException();
		}
		if (miChannelIndex2 > getChannelMax() || miChannelIndex2 < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[2];
		buffer[0] = miChannelIndex1;
		buffer[1] = miChannelIndex2;
		return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.SWAP_CHANNEL.ordinal(), ENUMTVApiType.IN, buffer) == 1;
	}

	/**
	 * In this INOUT call, slot 0 carries the attribute code in and the flag value out, so only a
	 * returned 1 means skipped.
	 */
	public boolean getChannelSkip(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[2];
		buffer[0] = CHANNEL_SKIP;
		buffer[1] = miChannelIndex;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.INOUT, buffer);
		return buffer[0] == 1 ? true : false;
	}

	/**
	 * Setter buffers are ordered code, index, value; this one sets attribute 2 (skip) to 1 and
	 * ignores the native result.
	 */
	public void skipChannel(
			 int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 2;
		buffer[1] = miChannelIndex;
		buffer[2] = 1;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer);
	}

	/**
	 * Builds the same buffer as skipChannel but with value 0, which clears the flag.
	 */
	public void unSkipChannel(
			 int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 2;
		buffer[1] = miChannelIndex;
		buffer[2] = 0;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer);
	}

	/**
	 * Reads attribute 1 the same way getChannelSkip reads attribute 2.
	 */
	public boolean getChannelLock(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[2];
		buffer[0] = CHANNEL_LOCK;
		buffer[1] = miChannelIndex;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.INOUT, buffer);
		return buffer[0] == 1 ? true : false;
	}

	/**
	 * Sets attribute 1 to 1 and returns true only when the native call returns 1.
	 */
	public boolean lockChannel(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 1;
		buffer[1] = miChannelIndex;
		buffer[2] = 1;
		return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer) == 1;
	}

	/**
	 * Clears attribute 1 with value 0 and returns true only when the native call returns 1.
	 */
	public boolean unLockChannel(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 1;
		buffer[1] = miChannelIndex;
		buffer[2] = 0;
		return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer) == 1;
	}

	/**
	 * Reads attribute 0, the same code as CHANNEL_FAVORITE.
	 */
	public boolean getChannelFavorite(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex <0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[2];
		buffer[0] = 0;
		buffer[1] = miChannelIndex;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.INOUT, buffer);
		return buffer[0] == 1 ? true : false;
	}

	/**
	 * Sets attribute 0 to 1; the native result is not checked.
	 */
	public void setChannelFavorite(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 0;
		buffer[1] = miChannelIndex;
		buffer[2] = 1;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer);
	}

	/**
	 * Clears attribute 0 with value 0; the native result is not checked.
	 */
	public void unSetChannelFavorite(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		int[] buffer = new int[3];
		buffer[0] = 0;
		buffer[1] = miChannelIndex;
		buffer[2] = 0;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_ATTR.ordinal(), ENUMTVApiType.IN, buffer);
	}

	/**
	 * Uses a 21-byte buffer, with the index in slot 0 and up to 20 name bytes after it.
	 */
	public String getChannelName(int miChannelIndex) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		byte[] vPos = new byte[21];
		vPos[0] = (byte) miChannelIndex;
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_NAME.ordinal(), ENUMTVApiType.INOUT, vPos);
		String channelName = "";
		// Stops at the first zero byte, so 'C', 'H', '1', 0 gives "CH1"; a name filling all 20
		// bytes comes back at full length.
		for (int i = 1; i < 21; i++) {
			if ((char) vPos[i] != '\0') {
				// Each byte is cast straight to char, so a byte above 0x7F sign-extends into the
				// range U+FF80 to U+FFFF.
				channelName += (char) (vPos[i]);
			} else {
				break;
			}
		}
		return channelName;
	}

	public void setChannelName(int miChannelIndex,
			String channelName) throws ChannelNotFoundException {
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			throw new ChannelNotFoundException();
		}
		byte[] vPos = new byte[21];
		vPos[0] = (byte) miChannelIndex;
		// Copies the name into slots 1-20 and zero-pads the rest; longer names are cut at 20
		// characters, and each char keeps only its low 8 bits.
		for (int i = 1; i < 21; i++) {
			if (i <= channelName.length()) {
				vPos[i] = (byte) channelName.charAt(i - 1);
			} else {
				vPos[i] = '\0';
			}
		}
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_NAME.ordinal(), ENUMTVApiType.IN, vPos);
	}

	public String getChannelLogoURL(int miChannelIndex) throws ChannelNotFoundException {
		// An out-of-range index is only logged here, and the request still goes to the native
		// layer.
		if (miChannelIndex > getChannelMax() || miChannelIndex < 0) {
			Log.d(TAG, "getChannelMax :" + getChannelMax());
		}
		// Uses a 101-byte buffer, with the index in slot 0 and up to 100 URL bytes read until the
		// first zero.
		byte[] vPos = new byte[101];
		vPos[0] = (byte) miChannelIndex;
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.LOGO_URL.ordinal(), ENUMTVApiType.INOUT, vPos);
		String channelLogoURL = "";
		for (int i = 1; i < 101 && ((char) vPos[i] != '\0'); i++) {
			channelLogoURL += (char) (vPos[i]);
		}
		return channelLogoURL;
	}

	public boolean updateChannelinfo() {
		// A scalar OUT call with argument 0; it succeeds only when the native side returns 1.
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.UPDATE_CHANNEL_INFO.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	public boolean resetAllChannel() {
		// A scalar IN call with argument 0; it succeeds only when the native side returns 1.
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.RESET_ALL_CHANNEL.ordinal(), ENUMTVApiType.IN, 0) == 1;
	}

	/**
	 * Delegates to the bound service; a RemoteException is printed and reported as false.
	 */
	public boolean isATVFavorite() {
		try {
			return TV_SERVICE.isATVFavorite();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A RemoteException is only printed, so the caller cannot tell whether the flag changed.
	 */
	public void setATVFavorite(boolean bool) {
		try {
			TV_SERVICE.setATVFavorite(bool);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Performs no index check; slot 0 holds the index and slot 1 the colour system ordinal.
	 */
	public void setChannelColorSystem(int miChannelIndex,
			EnumColorSystem color) {
		
		int[] buffer = new int[2];
		buffer[0] = miChannelIndex;
		buffer[1] = color.ordinal();
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_COLORSYS.ordinal(),
				ENUMTVApiType.IN, buffer);
	}

	public EnumColorSystem getChannelColorSystem(int miChannelIndex) {
		// This scalar INOUT call passes the index in and gets the colour ordinal back.
		int colorSys = TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_COLORSYS.ordinal(),
				ENUMTVApiType.INOUT, miChannelIndex);

		// Any result outside 0 through the PAL_60 ordinal, such as -1, falls back to
		// COLOR_SYSTEM_AUTO instead of indexing values() out of range.
		if( colorSys > EnumColorSystem.COLOR_SYSTEM_PAL_60.ordinal() || colorSys < 0 ) {
			return EnumColorSystem.COLOR_SYSTEM_AUTO;
		}
		return EnumColorSystem.values()[colorSys];
	}

	public void setChannelSounSystem(int miChannelIndex,
			EnumSoundSystem soundSys) {
		// Uses the same layout as setChannelColorSystem, with the sound system ordinal in slot 1
		// and no index check.
		int[] buffer = new int[2];
		buffer[0] = miChannelIndex;
		buffer[1] = soundSys.ordinal();
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_SOUNDSYS.ordinal(),
				ENUMTVApiType.IN, buffer);
	}

	public EnumSoundSystem getChannelSoundSystem(int miChannelIndex) {
		int soundSys = TV_JNI.chtvCommonApi(ENUMTVApiGrp.ATV,
				ENUMTVAtvApi.CHANNEL_SOUNDSYS.ordinal(),
				ENUMTVApiType.INOUT, miChannelIndex);
		
		// Any result outside 0 through the SOUND_SYSTEM_LL ordinal falls back to
		// SOUND_SYSTEM_AUTO, so values() is only indexed in range.
		if( soundSys > EnumSoundSystem.SOUND_SYSTEM_LL.ordinal() || soundSys < 0 ) {
			return EnumSoundSystem.SOUND_SYSTEM_AUTO;
		}
		return EnumSoundSystem.values()[soundSys];
	}

}
