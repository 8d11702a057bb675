/*
 * Wraps a list of reason strings and sends it through a Parcel as a single string list.
 */
package com.torrator.android.dyscan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons a scan was declined; travels in a parcel, rebuilt by DeclineReasonsCreator.
 */
public final class DeclineReasons implements Parcelable {

    public static final Parcelable.Creator CREATOR = new DeclineReasonsCreator();

    public final List<String> reasons;

    public DeclineReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    /**
     * Reads into a fresh ArrayList, so a rebuilt instance always holds an ArrayList, whatever List
     * type the sender used.
     */
    public DeclineReasons(Parcel parcel) {
        this.reasons = new ArrayList<>();
        parcel.readStringList(this.reasons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(reasons);
    }
}
