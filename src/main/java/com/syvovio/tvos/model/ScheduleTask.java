/*
 * Records a scheduled task as its ChOsType task type, a long time value and one int of extra data,
 * and carries them through a Parcel as an int ordinal, a long and an int.
 */
package com.syvovio.tvos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleTask implements Parcelable{
    public ScheduleTask(ChOsType.ENUMTaskType taskType, long utcTime, int extraInfo) {
        mTaskType = taskType;
        mUtcTime = utcTime;
        mExtraInfo = extraInfo;
    }

    public ChOsType.ENUMTaskType mTaskType;
    public long mUtcTime;
    public int  mExtraInfo;


    public ScheduleTask(Parcel parcel) {
        readFromParcel(parcel);
    }

    public ScheduleTask(Parcel parcel, ScheduleTask task) {
        this(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // The type is decoded by indexing values() with the stored ordinal, so this read must stay
        // first and match writeToParcel's order; writing needs a non-null mTaskType.
        mTaskType = ChOsType.ENUMTaskType.values()[parcel.readInt()];
        mUtcTime = parcel.readLong();
        mExtraInfo = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTaskType.ordinal());
        dest.writeLong(mUtcTime);
        dest.writeInt(mExtraInfo);
    }

    public static final Creator<ScheduleTask> CREATOR = new Creator<ScheduleTask>() {
        @Override
        public ScheduleTask createFromParcel(Parcel source) {
            return new ScheduleTask(source);
        }

        @Override
        public ScheduleTask[] newArray(int size) {
            return new ScheduleTask[size];
        }
    };
}
