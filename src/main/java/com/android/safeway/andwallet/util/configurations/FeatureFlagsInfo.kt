/*
 * FeatureFlagsInfo carries two feature switches as a Parcelable, and both default to off. Each
 * Boolean is written as an int, and the CREATOR reads the ints back in the same order.
 */
package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

@Suppress("ParcelCreator")
class FeatureFlagsInfo(
    val fsaHsaEnabled: Boolean = false,
    val bannerCashEnabled: Boolean = false) :
    Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Booleans are stored as 1 or 0. Reordering these writes would swap the flags after a
            // round trip.
            writeInt(if (fsaHsaEnabled) 1 else 0)
            writeInt(if (bannerCashEnabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureFlagsInfo> {
            // Any nonzero int reads as true. Named arguments keep the mapping clear, but the reads
            // still run top to bottom, matching the write order.
            override fun createFromParcel(source: Parcel) = FeatureFlagsInfo(
                fsaHsaEnabled = source.readInt() != 0,
                bannerCashEnabled = source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<FeatureFlagsInfo>(size)

        }
    }
}
