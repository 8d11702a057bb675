package com.gg.uma.api.model.reward

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a scorecard's rewards or points list, kept in the cached reward summary's
 * pointsList. Nothing in it is read, so it carries no fields and writes nothing to a parcel.
 */
class Reward : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    class Creator : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward()
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = Creator()
    }
}
