package com.dornerel.authenticator.oktamfa.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the onboarding carousel that the app may pass in MfaModuleConfig in place of the
 * default landing images: a drawable resource and its description.
 */
data class OnBoardingData(
    val resourceId: Int,
    val description: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resourceId)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData = OnBoardingData(parcel)

        override fun newArray(size: Int): Array<OnBoardingData?> = arrayOfNulls(size)
    }
}
