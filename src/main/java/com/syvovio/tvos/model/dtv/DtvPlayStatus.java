/*
 * Carries a digital TV playback status between processes as an Android Parcelable: a play event
 * code plus five prompt flags for CA messages, stopped playback, no signal, no programme and TVS
 * prompts. Each flag travels as an int. The read and write methods share one field order, so a
 * status written on one side is rebuilt field for field on the other.
 */
package com.syvovio.tvos.model.dtv;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvPlayStatus implements Parcelable {
    
    //当前的节目播放/搜索播放信息
    public int			miPlayEvt;
    
    //CA提示信息是否隐藏(具体的意义由APP定)
    public boolean		mbcaMsg;
    
    // 当前节目是否正在播放(APP PlayEvt是否为EN_AV_Event_PlayingStopped)
    public boolean 	mbNoPlay;
    
    // 信号锁定提示是否显示	
    public boolean		mbNoSignal;
    
    // 无节目提示是否显示		
    public boolean 	mbNoProgram;

    // TVS提示信息是否隐藏(具体的意义由APP定,如强制切换至DTV时等)
    public boolean 	mbTVSPrompt;
    
    /**
     * Leaves the event at 0 and every flag false until the fields are set directly.
     */
    public DtvPlayStatus() {
 
    }
    
    public DtvPlayStatus (int iEvt, boolean bShowCAMsg, boolean bNoPlay, boolean bNoSignal, boolean bNoPro, boolean bTVSPrompt) {
    	miPlayEvt= iEvt;
    	mbcaMsg = bShowCAMsg;
    	mbNoPlay = bNoPlay;
    	mbNoSignal = bNoSignal;
    	mbNoProgram = bNoPro;
    	mbTVSPrompt = bTVSPrompt;
    }
    
    /**
     * 通过序列化-反序列化，保存构造一个新的DtvPlayStatus
     * */
    public DtvPlayStatus(Parcel source) {
    	readFromParcel(source);
    }

    // The second argument is ignored
    public DtvPlayStatus(Parcel source, DtvPlayStatus status) {
    	this(source);
    }
    
	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public void readFromParcel(Parcel parcel) {
		miPlayEvt = parcel.readInt();
		// Only exactly 1 reads as true, and any other int, such as 2 or -1, gives false; this
		// matches writeToParcel's 1/0 encoding.
		mbcaMsg = (parcel.readInt() == 1) ? true : false;
		mbNoPlay = (parcel.readInt() == 1) ? true : false;
		mbNoSignal = (parcel.readInt() == 1) ? true : false;
		mbNoProgram = (parcel.readInt() == 1) ? true : false;
		mbTVSPrompt = (parcel.readInt() == 1) ? true : false;
		
	}
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(miPlayEvt);
		parcel.writeInt(mbcaMsg?1:0);
		parcel.writeInt(mbNoPlay?1:0);
		parcel.writeInt(mbNoSignal?1:0);
		parcel.writeInt(mbNoProgram?1:0);
		parcel.writeInt(mbTVSPrompt?1:0);
	}
	
	/**  用于序列化该类的对象**/
	public static final Parcelable.Creator<DtvPlayStatus> CREATOR = new Creator<DtvPlayStatus>() {

		@Override
		public DtvPlayStatus createFromParcel(Parcel source) {
			return new DtvPlayStatus(source);
		}

		@Override
		public DtvPlayStatus[] newArray(int size) {
			return new DtvPlayStatus[size];
		}
		
	};
	
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");
 
        result.append("]");
        return result.toString();
    }
}
