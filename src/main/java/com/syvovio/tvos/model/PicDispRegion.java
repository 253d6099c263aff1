/*
 * Holds a rectangular picture display region as x, y, width and height, and copies those four ints
 * through a Parcel in that fixed order.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PicDispRegion implements Parcelable{
    public PicDispRegion(int x, int y, int width, int height) {
        this.miX = x;
        this.miY = y;
        this.miWidth = width;
        this.miHeight = height;
    }
    /**
     * Leaves all four coordinates at Java's default of zero.
     */
    public PicDispRegion() {
    }
    public int miX;
    public int miY;
    public int miWidth;
    public int miHeight;

    public PicDispRegion(Parcel in) {
        readFromParcel(in);
    }

    public PicDispRegion(Parcel in, PicDispRegion region) {
        this(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared final so that a subclass override cannot redirect the Parcel constructor's call to
     * it; it must read the same four ints that writeToParcel writes, in the same order.
     */
    public final void readFromParcel(Parcel in){
        miX = in.readInt();
        miY = in.readInt();
        miWidth = in.readInt();
        miHeight = in.readInt();
    }

    public static final Creator<PicDispRegion> CREATOR = new Creator<PicDispRegion>() {
        @Override
        public PicDispRegion createFromParcel(Parcel source) {
            return new PicDispRegion(source);
        }

        @Override
        public PicDispRegion[] newArray(int size) {
            return new PicDispRegion[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(miX);
        dest.writeInt(miY);
        dest.writeInt(miWidth);
        dest.writeInt(miHeight);
    }
}
