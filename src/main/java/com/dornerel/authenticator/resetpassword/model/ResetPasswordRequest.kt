/*
 * Reset-password request body that the handler serializes to JSON, and that is also Parcelable so
 * it can move between Android components. The parcel constructor and writeToParcel must stay in
 * step, because both handle the seven strings in declared order. Adding, removing or reordering a
 * field therefore means changing both together, or values land in the wrong properties.
 */
package com.dornerel.authenticator.resetpassword.model

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
data class ResetPasswordRequest(
    val banner: String? = null,
    val emailId: String? = null,
    val targetURL: String? = null,
    val recoveryToken: String? = null,
    val expiresAt: String? = null,
    val newPassword: String? = null,
    val stateToken: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString and readString carry nulls through the parcel, so unset defaults come back as
     * null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(emailId)
        parcel.writeString(targetURL)
        parcel.writeString(recoveryToken)
        parcel.writeString(expiresAt)
        parcel.writeString(newPassword)
        parcel.writeString(stateToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordRequest {
            return ResetPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
