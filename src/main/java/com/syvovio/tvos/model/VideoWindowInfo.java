/*
 * Holds a video window rectangle as left, top, width and height. It can copy another window's
 * values into itself and parcels the four ints in that order.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoWindowInfo implements Parcelable{
    public int          miLeft;
    public int          miTop;
    public int          miWidth;
    public int          miHeight;

    /**
     * Starts as an empty window at the origin, with zero width and height.
     */
    public VideoWindowInfo() {
        miLeft          = 0;
        miTop           = 0;
        miWidth         = 0;
        miHeight        = 0;
    }

    public VideoWindowInfo(int left, int top, int width, int height) {
        miLeft          = left;
        miTop           = top;
        miWidth         = width;
        miHeight        = height;
    }

    public VideoWindowInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public VideoWindowInfo(Parcel parcel, VideoWindowInfo info) {
        this(parcel);
    }

    /**
     * Overwrites this object's four fields from info rather than replacing the reference, so
     * anyone holding this instance sees the new rectangle; info must be non-null.
     */
    public void setVideoWindowInfo(VideoWindowInfo info) {
        miLeft = info.miLeft;
        miTop = info.miTop;
        miWidth = info.miWidth;
        miHeight = info.miHeight;
    }

    public static final Creator<VideoWindowInfo> CREATOR = new Creator<VideoWindowInfo>() {
        public VideoWindowInfo createFromParcel(Parcel source) {
            return new VideoWindowInfo(source);
        }

        public VideoWindowInfo[] newArray(int size) {
            return new VideoWindowInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(miLeft);
        dest.writeInt(miTop);
        dest.writeInt(miWidth);
        dest.writeInt(miHeight);
    }

    /**
     * Must read in writeToParcel's order; swapping the first two reads would, for example, turn
     * left 100, top 50 into left 50, top 100.
     */
    public void readFromParcel(Parcel parcel) {
        miLeft = parcel.readInt();
        miTop = parcel.readInt();
        miWidth = parcel.readInt();
        miHeight = parcel.readInt();
    }

}
