/*
 * Lists TV input sources, grouped by kind with a trailing _MAX constant after each group, and
 * parcels a source as its ordinal int.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumInputSource implements Parcelable {
    E_INPUT_SOURCE_ATV,

    E_INPUT_SOURCE_DTV,

    E_INPUT_SOURCE_CVBS,

    E_INPUT_SOURCE_CVBS2,

    E_INPUT_SOURCE_CVBS3,

    E_INPUT_SOURCE_CVBS4,

    /**
     * The _MAX entries are ordinary constants with their own ordinals, so each takes a slot in the
     * numbering and appears in values().
     */
    E_INPUT_SOURCE_CVBS_MAX,

    E_INPUT_SOURCE_SVIDEO,

    E_INPUT_SOURCE_SVIDEO2,

    E_INPUT_SOURCE_SVIDEO_MAX,

    E_INPUT_SOURCE_SCART, //10

    E_INPUT_SOURCE_SCART2,

    E_INPUT_SOURCE_SCART_MAX,

    E_INPUT_SOURCE_YPBPR,

    E_INPUT_SOURCE_YPBPR2,

    E_INPUT_SOURCE_YPBPR_MAX,

    E_INPUT_SOURCE_VGA,

    E_INPUT_SOURCE_VGA2,

    E_INPUT_SOURCE_VGA_MAX,

    E_INPUT_SOURCE_HDMI,

    E_INPUT_SOURCE_HDMI2, // 20

    E_INPUT_SOURCE_HDMI3,

    E_INPUT_SOURCE_HDMI4,

    E_INPUT_SOURCE_HDMI_MAX,

    E_INPUT_SOURCE_DVI,

    E_INPUT_SOURCE_DVI2,

    E_INPUT_SOURCE_DVI3,

    E_INPUT_SOURCE_DVI4,

    E_INPUT_SOURCE_DVI_MAX,

    E_INPUT_SOURCE_MEDIAPLAYER,

    E_INPUT_SOURCE_NETPLAYER, //30

    E_INPUT_SOURCE_OTHER,
    /**
     * NUM and NONE follow OTHER, so their ordinals come after every real source kind.
     */
    E_INPUT_SOURCE_NUM,
    E_INPUT_SOURCE_NONE,;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<EnumInputSource> CREATOR = new Creator<EnumInputSource>() {
        @Override
        public EnumInputSource createFromParcel(Parcel source) {
            // Reading indexes values() with the stored int; an index past NONE or below zero
            // throws ArrayIndexOutOfBoundsException.
            return EnumInputSource.values()[source.readInt()];
        }

        @Override
        public EnumInputSource[] newArray(int size) {
            return new EnumInputSource[size];
        }
    };
}
