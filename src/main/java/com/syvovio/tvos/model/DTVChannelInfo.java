/*
 * Holds one digital TV channel's flags, codec and service enums, numbers and text fields, and
 * moves them across a Parcel. writeToParcel writes four booleans as 0/1 ints, four enums as
 * ordinals, three ints and then six strings. readFromParcel reads them back in that same sequence,
 * and CREATOR builds each new instance through the Parcel constructor. The writer and reader must
 * change together, because the fields are positional and carry no tags.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvovio.tvos.DTVM;

public class DTVChannelInfo implements Parcelable{
    public static String TAG = "DTVChannelInfo";
    public boolean    mbFav;
    public boolean    mbLock;
    public boolean    mbScrambled;
    public boolean    mbSkip;
    public DTVM.EnumAudioMode      meAudioMode;
    public DTVM.EnumAudioEncodeType        meAudioType;
    public DTVM.EnumServiceType        meServiceType;
    public DTVM.EnumVideoEncodeType      meVideoType;

    public int  miBanlenceVolume;
    public int    miChannelIndex;
    public int  miChannelnumber;

    public String    mstrRating;
    public String   mstrServiceName;
    public String   miChannelId;
    public String   miChannelType;
    public String   miChannelCaptureTime;
    public String   miChannelSource;

    /**
     * Starts every field at a neutral value: flags false, enums at their UNKNOWN members, numeric
     * fields -1 and strings empty, so a fresh object can be written without a null enum reaching
     * ordinal().
     */
    public DTVChannelInfo() {
        mbFav = false;
        mbLock = false;
        mbScrambled = false;
        mbSkip = false;
        meAudioMode = DTVM.EnumAudioMode.AUDIO_MODE_UNKNOWN;
        meAudioType = DTVM.EnumAudioEncodeType.AUDIO_CODE_UNKNOWN;
        meServiceType = DTVM.EnumServiceType.DTV_PROGRAM_TYPE_UNKNOWN;
        meVideoType = DTVM.EnumVideoEncodeType.VIDEO_CODE_UNKNOWN;
        miBanlenceVolume = -1;
        miChannelIndex = -1;
        miChannelnumber = - 1;

        mstrRating = "";
        mstrServiceName = "";
        miChannelId = "";
        miChannelType = "";
        miChannelCaptureTime = "";
        miChannelSource = "";
    }

    /**
     * Sets the name, number, type, id, capture time and source from the arguments and gives every
     * other field the same default as the no-argument constructor; a null string argument is
     * stored as is.
     */
    public DTVChannelInfo(String channelServiceName,int channelnumber,String channelType,String channelID,String captureTime, String source) {
        mbFav = false;
        mbLock = false;
        mbScrambled = false;
        mbSkip = false;
        meAudioMode = DTVM.EnumAudioMode.AUDIO_MODE_UNKNOWN;
        meAudioType = DTVM.EnumAudioEncodeType.AUDIO_CODE_UNKNOWN;
        meServiceType = DTVM.EnumServiceType.DTV_PROGRAM_TYPE_UNKNOWN;
        meVideoType = DTVM.EnumVideoEncodeType.VIDEO_CODE_UNKNOWN;
        miBanlenceVolume = -1;
        miChannelIndex = -1;
        miChannelnumber = channelnumber;

        mstrRating = "";
        mstrServiceName = channelServiceName;
        miChannelId = channelID;
        miChannelType = channelType;
        miChannelCaptureTime = captureTime;
        miChannelSource = source;
    }

    /**
     * Every field value comes from readFromParcel, so the parcel must be positioned at data
     * written by writeToParcel.
     */
    public DTVChannelInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public DTVChannelInfo(Parcel parcel, DTVChannelInfo info) {
        this(parcel);
    }

    public void readFromParcel(Parcel source) {
        // Read order must match the write order in writeToParcel
        mbFav = ( source.readInt() == 1);
        mbLock = ( source.readInt() == 1);
        mbScrambled = ( source.readInt() == 1);
        mbSkip = ( source.readInt() == 1);
        // Each enum is restored by indexing values() with the stored ordinal. An index outside the
        // enum's range throws ArrayIndexOutOfBoundsException, and reordering enum constants
        // changes which member a stored number maps to.
        meAudioMode = DTVM.EnumAudioMode.values()[source.readInt()];
        meAudioType = DTVM.EnumAudioEncodeType.values()[source.readInt()];
        meServiceType = DTVM.EnumServiceType.values()[source.readInt()];
        meVideoType = DTVM.EnumVideoEncodeType.values()[source.readInt()];

        miBanlenceVolume = source.readInt();
        miChannelIndex = source.readInt();
        miChannelnumber = source.readInt();

        mstrRating = source.readString();
        mstrServiceName = source.readString();
        miChannelId  = source.readString();
        miChannelType = source.readString();
        miChannelCaptureTime = source.readString();
        miChannelSource = source.readString();
    }

    public static final Parcelable.Creator<DTVChannelInfo> CREATOR = new Creator<DTVChannelInfo>() {
        public DTVChannelInfo createFromParcel(Parcel source) {
            return new DTVChannelInfo(source);
        }

        public DTVChannelInfo[] newArray(int size) {
            return new DTVChannelInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as 1 or 0 and read back as true only for 1; each enum field must be
     * non-null here because its ordinal() is called.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mbFav?1:0);
        dest.writeInt(mbLock?1:0);
        dest.writeInt(mbScrambled?1:0);
        dest.writeInt(mbSkip?1:0);
        dest.writeInt(meAudioMode.ordinal());
        dest.writeInt(meAudioType.ordinal());
        dest.writeInt(meServiceType.ordinal());
        dest.writeInt(meVideoType.ordinal());

        dest.writeInt(miBanlenceVolume);
        dest.writeInt(miChannelIndex);
        dest.writeInt(miChannelnumber);

        dest.writeString(mstrRating);
        dest.writeString(mstrServiceName);
        dest.writeString(miChannelId);
        dest.writeString(miChannelType);
        dest.writeString(miChannelCaptureTime);
        dest.writeString(miChannelSource);
    }





}
