/*
 * Holds the outcome of a substitution update as parsed by Gson, and is Parcelable so it can move
 * between Android components. Only status, reasonCode and noOfApprovedSubs are written to the
 * parcel. createFromParcel reads those three in the same order, so every rebuilt instance has
 * message and statusCode null.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateSubstitutionResponse(
  @SerializedName("status") val status: String? = null,
  @SerializedName("reasonCode") val reasonCode: String? = null,
  @SerializedName("noOfApprovedSubs") val noOfApprovedSubs: Int? = null,
  /** Set by the auto-approve path (empty message, statusCode -1); not written to the parcel. */
  @SerializedName("message") val message: String? = null,
  @SerializedName("statusCode") val statusCode: Int? = null,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(status)
    parcel.writeString(reasonCode)
    // A leading 0 marks a null count; otherwise 1 is written before the value
    if (noOfApprovedSubs == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(noOfApprovedSubs)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateSubstitutionResponse> =
      object : Parcelable.Creator<UpdateSubstitutionResponse> {
        // Arguments are evaluated left to right, matching the write order; a flag of 1 followed by
        // 3 yields 3, while a flag of 0 yields null and reads no further int.
        override fun createFromParcel(parcel: Parcel): UpdateSubstitutionResponse =
          UpdateSubstitutionResponse(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
          )

        override fun newArray(size: Int): Array<UpdateSubstitutionResponse?> = arrayOfNulls(size)
      }
  }
}
