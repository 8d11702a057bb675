/*
 * Parcelable creator that rebuilds DeclineReasons from a Parcel and allocates typed DeclineReasons
 * arrays, so the system can unparcel them.
 */
package com.torrator.android.dyscan;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeclineReasonsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DeclineReasons(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeclineReasons[i];
    }
}
