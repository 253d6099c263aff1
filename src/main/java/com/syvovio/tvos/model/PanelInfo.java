/*
 * Describes a display panel by name, width, height, size and three ChOsType panel enums. It
 * serializes them through a Parcel as one string followed by six ints and reads them back in the
 * same order.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PanelInfo implements Parcelable{
    public   String   mstrPanelName;
    public   int      miPanelWidth;
    public   int      miPanelHeight;
    public   int      miPanelSize;
    public   ChOsType.EnumPanelScanFreqType meVerticalScanFreq;
    public   ChOsType.EnumPanelType      mePanelType;
    public   ChOsType.EnumPanel3DType mePanel3DType;

    /**
     * Defaults are an empty name, zero dimensions, the PANEL_SCAN_5060HZ scan type, PANEL_LCD and
     * PANEL_LCD_2D, so all three enums are non-null before writeToParcel calls ordinal().
     */
    public PanelInfo() {
        mstrPanelName       = "";
        miPanelWidth        = 0;
        miPanelHeight       = 0;
        miPanelSize         = 0;
        meVerticalScanFreq  = ChOsType.EnumPanelScanFreqType.PANEL_SCAN_5060HZ;
        mePanelType         = ChOsType.EnumPanelType.PANEL_LCD;
        mePanel3DType       = ChOsType.EnumPanel3DType.PANEL_LCD_2D;
    }

    public PanelInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public PanelInfo(Parcel parcel, PanelInfo info) {
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mstrPanelName);
        dest.writeInt(miPanelWidth);
        dest.writeInt(miPanelHeight);
        dest.writeInt(miPanelSize);
        dest.writeInt(meVerticalScanFreq.ordinal());
        dest.writeInt(mePanelType.ordinal());
        dest.writeInt(mePanel3DType.ordinal());
    }

    /**
     * Enums come back by indexing values() with the stored ordinal. The ChOsType enums' constant
     * order must therefore match between writer and reader, and an out-of-range value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void readFromParcel(Parcel parcel){
        mstrPanelName = parcel.readString();
        miPanelWidth = parcel.readInt();
        miPanelHeight = parcel.readInt();
        miPanelSize = parcel.readInt();
        meVerticalScanFreq = ChOsType.EnumPanelScanFreqType.values()[parcel.readInt()];
        mePanelType = ChOsType.EnumPanelType.values()[parcel.readInt()];
        mePanel3DType = ChOsType.EnumPanel3DType.values()[parcel.readInt()];
    }

    public static final Creator<PanelInfo> CREATOR = new Creator<PanelInfo>() {
        @Override
        public PanelInfo createFromParcel(Parcel source) {
            return new PanelInfo(source);
        }

        @Override
        public PanelInfo[] newArray(int size) {
            return new PanelInfo[size];
        }
    };
}
