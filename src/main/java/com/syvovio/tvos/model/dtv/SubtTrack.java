/*
 * Carries a subtitle language list and the selected index across Android Parcels. writeToParcel
 * and readFromParcel must keep the same field order: a count, then the array only when the count
 * is positive, then the index.
 */
package com.syvovio.tvos.model.dtv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 字幕轨道信息
 */
public class SubtTrack implements Parcelable {

	/**
     * 字幕语言
     */
    public String[] mSubtLanguagelist;
	/**
     *当前语言索引
     */
    public int miCurrSelect;

	public SubtTrack() {
		
	}
	
	public SubtTrack(String[] mSubtLanguagelist,int miCurrSelect) {
		this.mSubtLanguagelist=mSubtLanguagelist;
		this.miCurrSelect=miCurrSelect;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list and an empty list both write a count of 0 and no array, so a reader leaves
		// the list null.
		if( mSubtLanguagelist==null || mSubtLanguagelist.length == 0 )
			dest.writeInt(0);
		else{
    		dest.writeInt( mSubtLanguagelist.length );
        	dest.writeStringArray( mSubtLanguagelist );
		}
		dest.writeInt(miCurrSelect);
	}

	public static final Parcelable.Creator<SubtTrack> CREATOR = new Parcelable.Creator<SubtTrack>() {

		public SubtTrack createFromParcel(Parcel in) {
			// The second argument is ignored, and reading goes through the Parcel constructor.
			return new SubtTrack(in, null);
		}

		public SubtTrack[] newArray(int size) {
			return new SubtTrack[size];
		}
	};

	public SubtTrack(Parcel in) {
		readFromParcel(in);
	}

	public SubtTrack(Parcel in, SubtTrack track) {
		this(in);
	}

	public void readFromParcel(Parcel in) {
		int tmpSize=in.readInt();
		if(tmpSize>0){
			// The array is sized from the count written just before the strings.
			mSubtLanguagelist = new String[  tmpSize ];
	    	
	    	in.readStringArray(mSubtLanguagelist);
		}
		// Reading the index last matches the write order, so any change to one side must be made
		// on both.
		miCurrSelect = in.readInt();
	}
	
	@Override
	public String toString() {
		return "[" + "]";
	}
}
