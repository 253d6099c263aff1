/*
 * Enumerates three HDMI EDID versions and makes them Parcelable by writing only the constant's
 * ordinal.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumHdmiEdidVersion implements Parcelable {
    E_HDMI_EDID_VERSION_HDMI2_0,
    E_HDMI_EDID_VERSION_HDMI1_4,
    E_HDMI_EDID_VERSION_HDMI2_1,;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<EnumHdmiEdidVersion> CREATOR = new Creator<EnumHdmiEdidVersion>() {
        @Override
        public EnumHdmiEdidVersion createFromParcel(Parcel source) {
            // Maps the stored int back through values(), so constant order is the wire format;
            // adding a constant anywhere but the end shifts the decoded meanings.
            return EnumHdmiEdidVersion.values()[source.readInt()];
        }

        @Override
        public EnumHdmiEdidVersion[] newArray(int size) {
            return new EnumHdmiEdidVersion[size];
        }
    };
}
