/*
 * Holds one digital TV programme's channel index, channel number, service name, service type,
 * carrier ID, scrambled flag and frequency, and moves it between processes through Android's
 * Parcel. writeToParcel and readFromParcel use the same field order. The CREATOR builds each
 * instance through the Parcel constructor, which delegates to readFromParcel.
 */
package com.syvovio.tvos.model.dtv;

import android.os.Parcel;
import android.os.Parcelable;

public class DTVProgramFrequency implements Parcelable
{
	
	public int			miChannelIndex;		//节目索引
	public int			miChannelnumber;	//节目号
	public String		mstrServiceName;	//节目名称
	public int			miServiceType;		//节目类型
	public int			miCarrierID;		//主副频点号
	public boolean		mbScrambled;       	//是否加密
	public int			mFreq;
	
	
	public DTVProgramFrequency(int ichIdx, int ichNum, String strSrvName,int iSrvType, int iCarId,boolean bScr,int Freq){
			miChannelIndex = ichIdx;
			miChannelnumber = ichNum;
			mstrServiceName = strSrvName;
			miServiceType = iSrvType;
			miCarrierID = iCarId;
			mbScrambled = bScr;
			mFreq = Freq;
		}

	public DTVProgramFrequency(Parcel source) {
		readFromParcel(source);
	}

	// The second argument is ignored
	public DTVProgramFrequency(Parcel source, DTVProgramFrequency frequency) {
		this(source);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(miChannelIndex);
		parcel.writeInt(miChannelnumber);
		parcel.writeString(mstrServiceName);
		parcel.writeInt(miServiceType);
		parcel.writeInt(miCarrierID);
		// Parcel has no boolean slot here, so the flag goes out as an int, 1 for true and 0 for
		// false.
		parcel.writeInt(mbScrambled?1:0);
		parcel.writeInt(mFreq);
	}
	
	public void readFromParcel(Parcel parcel){
		miChannelIndex = parcel.readInt();
		miChannelnumber = parcel.readInt();
		mstrServiceName = parcel.readString();
		miServiceType = parcel.readInt();
		miCarrierID = parcel.readInt();
		// Any nonzero int becomes true, so a value other than 1 still reads as scrambled.
		mbScrambled = parcel.readInt()==0?false:true;
		mFreq = parcel.readInt();
	}
	
	public static final Parcelable.Creator<DTVProgramFrequency> CREATOR = new Creator<DTVProgramFrequency>() {

		@Override
		public DTVProgramFrequency createFromParcel(Parcel parcel) {
			return new DTVProgramFrequency(parcel);
		}

		@Override
		public DTVProgramFrequency[] newArray(int size) {
			return new DTVProgramFrequency[size];
		}
		
	};
}
