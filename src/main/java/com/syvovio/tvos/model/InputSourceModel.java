/*
 * Wraps a list of input sources for passing through a Parcel. writeToParcel writes the list size
 * and then each element via writeParcelable. readFromParcel reads the size and appends that many
 * elements, decoded with EnumInputSource's class loader.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InputSourceModel implements Parcelable{
    public List<EnumInputSource> sourceList;

    public InputSourceModel() {
        super();
        sourceList = new ArrayList<>();
    }

    public InputSourceModel(Parcel parcel){
        super();
        sourceList = new ArrayList<>();
        readFromParcel(parcel);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made by either side
     * are seen by both.
     */
    public InputSourceModel(List<EnumInputSource> sourceList) {
        super();
        this.sourceList = sourceList;
    }

    public InputSourceModel(Parcel parcel, InputSourceModel model) {
        this(parcel);
    }

    public List<EnumInputSource> getSourceList() {
        return sourceList;
    }

    public void setChannelList(List<EnumInputSource> sourceList) {
        this.sourceList = sourceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the list is null, nothing is written, not even a size.
        if (sourceList != null) {
            dest.writeInt(sourceList.size());
            for(int num = 0; num < sourceList.size(); num++){
                dest.writeParcelable( sourceList.get( num ), flags);
            }
        }
    }

    /**
     * Appends to the existing list instead of replacing it, so the list must already exist; the
     * Parcel constructor creates an empty one first.
     */
    public void readFromParcel(Parcel parcel){
        int nSize = parcel.readInt();
        for(int num = 0; num < nSize; num++){
            sourceList.add(parcel.<EnumInputSource>readParcelable(EnumInputSource.class.getClassLoader()));
        }
    }

    public static final Creator<InputSourceModel> CREATOR = new Creator<InputSourceModel>(){
        @Override
        public InputSourceModel createFromParcel(Parcel source) {
            return new InputSourceModel(source);
        }

        @Override
        public InputSourceModel[] newArray(int size) {
            return new InputSourceModel[size];
        }
    };
}
