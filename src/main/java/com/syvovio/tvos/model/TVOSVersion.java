/*
 * Holds a main and a sub version number and parcels them as two ints, main first.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TVOSVersion implements Parcelable {
    public int mMainVersion;
    public int mSubVersion;

    /**
     * Delegates with main version 4 and sub version 8, so a default instance reports 4 and 8.
     */
    public TVOSVersion() {
        this(4, 8);
    }

    public TVOSVersion(int mainVersion, int subVersion) {
        mMainVersion = mainVersion;
        mSubVersion = subVersion;
    }

    public TVOSVersion(Parcel parcel) {
        readFromParcel(parcel);
    }

    public TVOSVersion(Parcel parcel, TVOSVersion version) {
        this(parcel);
    }

    /**
     * Reads main then sub, mirroring writeToParcel; swapping the order on either side would
     * exchange the two numbers.
     */
    public void readFromParcel(Parcel parcel) {
        mMainVersion = parcel.readInt();
        mSubVersion = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMainVersion);
        dest.writeInt(mSubVersion);
    }

    /**
     * Parcel uses this creator to rebuild instances, and it goes through the Parcel constructor.
     */
    public static final Parcelable.Creator<TVOSVersion> CREATOR = new Parcelable.Creator<TVOSVersion>() {
        public TVOSVersion createFromParcel(Parcel source) {
            return new TVOSVersion(source);
        }

        public TVOSVersion[] newArray(int n) {
            return new TVOSVersion[n];
        }
    };
}
