/*
 * Carries a substitution update for one order, sent as JSON by Gson under the names in each
 * @SerializedName and made Parcelable so it can pass through Android bundles. writeToParcel and
 * CREATOR.createFromParcel walk the same field sequence. The substitutions list nests each
 * Substitution's own parcel form after a presence flag and a size. A new field must be written and
 * read at the same position in both methods.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateSubstitutionRequest(
  @SerializedName("orderNumber") val orderNumber: String? = null,
  @SerializedName("fulfillmentOrderNumber") val fulfillmentOrderNumber: String? = null,
  @SerializedName("storeNumber") val storeNumber: String? = null,
  @SerializedName("substitutions") val substitutions: List<Substitution>? = null,
  @SerializedName("realTimeSub") val realTimeSub: Boolean = false,
  @SerializedName("orderedUpcId") val orderedUpcId: String? = null,
  @SerializedName("orderedItemDescription") val orderedItemDescription: String? = null,
  @SerializedName("orderedItemId") val orderedItemId: String? = null,
  @SerializedName("orderedQuantity") val orderedQuantity: Int = 0,
  @SerializedName("subApprovalStatus") val subApprovalStatus: String? = null,
) : Parcelable {

  /**
   * Writes values in constructor order, and createFromParcel reads them back by position, so
   * moving one write would shift every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderNumber)
    parcel.writeString(fulfillmentOrderNumber)
    parcel.writeString(storeNumber)
    // A null list writes only 0, while an empty list writes 1 then 0, so the two stay distinct; a
    // list of two writes 1, 2, then both items.
    if (substitutions == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(substitutions.size)
      for (substitution in substitutions) {
        // Each item appends its fields inline, and reading depends on Substitution.CREATOR
        // consuming exactly what this call wrote.
        substitution.writeToParcel(parcel, flags)
      }
    }
    // The Boolean goes in as 1 or 0, and reading treats any nonzero int as true.
    parcel.writeInt(if (realTimeSub) 1 else 0)
    parcel.writeString(orderedUpcId)
    parcel.writeString(orderedItemDescription)
    parcel.writeString(orderedItemId)
    parcel.writeInt(orderedQuantity)
    parcel.writeString(subApprovalStatus)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateSubstitutionRequest> =
      object : Parcelable.Creator<UpdateSubstitutionRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateSubstitutionRequest {
          val orderNumber = parcel.readString()
          val fulfillmentOrderNumber = parcel.readString()
          val storeNumber = parcel.readString()
          // A leading 0 marks a null list; otherwise the size follows, then each item
          val substitutions: List<Substitution>? = if (parcel.readInt() == 0) {
            null
          } else {
            val size = parcel.readInt()
            val list = ArrayList<Substitution>(size)
            for (index in 0 until size) {
              list.add(Substitution.CREATOR.createFromParcel(parcel))
            }
            list
          }
          val realTimeSub = parcel.readInt() != 0
          val orderedUpcId = parcel.readString()
          val orderedItemDescription = parcel.readString()
          val orderedItemId = parcel.readString()
          val orderedQuantity = parcel.readInt()
          val subApprovalStatus = parcel.readString()
          return UpdateSubstitutionRequest(
            orderNumber,
            fulfillmentOrderNumber,
            storeNumber,
            substitutions,
            realTimeSub,
            orderedUpcId,
            orderedItemDescription,
            orderedItemId,
            orderedQuantity,
            subApprovalStatus
          )
        }

        override fun newArray(size: Int): Array<UpdateSubstitutionRequest?> = arrayOfNulls(size)
      }
  }
}
