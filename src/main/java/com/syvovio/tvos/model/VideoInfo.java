/*
 * Describes a video signal by width, height, frame rate, a progressive flag, a ChOsType color
 * system and a VESA flag. setVideoInfo copies all six fields from another instance. writeToParcel
 * and readFromParcel move the fields in the same order, with booleans as 1 or 0 ints and the color
 * system as its ordinal.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    public int     					miVideoWidth;
    public int     					miVideoHeight;
    public int     					miFrameRate;
    public boolean  	mbProgressive;
    public ChOsType.EnumColorSystem            	meColorSystem;
    public boolean    mbVesa;

    /**
     * mbVesa is not assigned here, so it keeps Java's default of false; the color system starts at
     * COLOR_SYSTEM_AUTO so that writeToParcel has a non-null enum.
     */
    public VideoInfo() {
        miVideoWidth       = 0;
        miVideoHeight      = 0;
        miFrameRate        = 0;
        mbProgressive      = false;
        meColorSystem      = ChOsType.EnumColorSystem.COLOR_SYSTEM_AUTO;
    }

    public VideoInfo(int width, int height, int frameRate, boolean is_interlace,
                     ChOsType.EnumColorSystem EColorSystem, boolean is_vesa) {
        miVideoWidth       = width;
        miVideoHeight      = height;
        miFrameRate        = frameRate;
        mbProgressive      = is_interlace;
        meColorSystem      = EColorSystem;
        mbVesa             = is_vesa;
    }

    public VideoInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public VideoInfo(Parcel parcel, VideoInfo info) {
        this(parcel);
    }

    /**
     * Copies field by field into this object, so the target keeps its identity. The enum reference
     * is shared, and a null info throws NullPointerException.
     */
    public void setVideoInfo(VideoInfo info) {
        miVideoWidth = info.miVideoWidth;
        miVideoHeight = info.miVideoHeight;
        miFrameRate = info.miFrameRate;
        mbProgressive = info.mbProgressive;
        meColorSystem = info.meColorSystem;
        mbVesa = info.mbVesa;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(miVideoWidth);
        dest.writeInt(miVideoHeight);
        dest.writeInt(miFrameRate);
        dest.writeInt((mbProgressive == true) ? 1 : 0);
        dest.writeInt(meColorSystem.ordinal());
        dest.writeInt(mbVesa ? 1 : 0);
    }

    public void readFromParcel(Parcel parcel) {
        miVideoWidth = parcel.readInt();
        miVideoHeight = parcel.readInt();
        miFrameRate = parcel.readInt();
        // A stored value counts as true only when it equals 1; the color system is restored by
        // values() index, so a bad ordinal throws ArrayIndexOutOfBoundsException.
        mbProgressive = (parcel.readInt() == 1);
        meColorSystem = ChOsType.EnumColorSystem.values()[parcel.readInt()];
        mbVesa = ( parcel.readInt() == 1);
    }

}
