/*
 * Holds the display data for one selected payment card in a list and lets it cross Android
 * component boundaries as a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding or reordering a field
 * means changing both sides together. equals and hashCode are written by hand over the same ten
 * constructor properties.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Several properties are var, and equals and hashCode read them, so changing one after the object
 * is placed in a hash-based collection changes its hash.
 */
data class FPSelectedCardUiModel(

    val imageResId: Int, val cardNumber:String,val cardType:String?,
    var contentDescription: String,
    var paymentMethodTxtVisibility: Boolean? = false,
    var isReviewPlanScreen:Boolean = false,
    var themeColorRequired:Boolean = true,
    val isInEligibleForFreshPass: Boolean = false,
    var cardErrorStatus: String? = null,
    override var uiType: Int = R.layout.viewholder_fp_enabled_selected_card
) : BaseUiModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FPSelectedCardUiModel> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FPSelectedCardUiModel) return false

        if (imageResId != other.imageResId) return false
        if (cardNumber != other.cardNumber) return false
        if (cardType != other.cardType) return false
        if (contentDescription != other.contentDescription) return false
        if (paymentMethodTxtVisibility != other.paymentMethodTxtVisibility) return false
        if (isReviewPlanScreen != other.isReviewPlanScreen) return false
        if (themeColorRequired != other.themeColorRequired) return false
        if (isInEligibleForFreshPass != other.isInEligibleForFreshPass) return false
        if (cardErrorStatus != other.cardErrorStatus) return false
        return uiType == other.uiType
    }

    override fun hashCode(): Int {
        // Each property is folded in with multiplier 31, with booleans counting as 1 or 0 and
        // nulls as 0; for example, imageResId 5 and a cardNumber hash of h give 155 + h after the
        // second step.
        var result = imageResId.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + (paymentMethodTxtVisibility?.hashCode() ?: 0)
        result = 31 * result + (if (isReviewPlanScreen) 1 else 0)
        result = 31 * result + (if (themeColorRequired) 1 else 0)
        result = 31 * result + (if (isInEligibleForFreshPass) 1 else 0)
        result = 31 * result + (cardErrorStatus?.hashCode() ?: 0)
        result = 31 * result + uiType.hashCode()
        return result
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageResId)
        dest.writeString(cardNumber)
        dest.writeString(cardType)
        dest.writeString(contentDescription)
        // Nullable Boolean: presence flag, then the value when present
        paymentMethodTxtVisibility?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isReviewPlanScreen) 1 else 0)
        dest.writeInt(if (themeColorRequired) 1 else 0)
        dest.writeInt(if (isInEligibleForFreshPass) 1 else 0)
        dest.writeString(cardErrorStatus)
        dest.writeInt(uiType)
    }


    class Creator : Parcelable.Creator<FPSelectedCardUiModel> {
        override fun createFromParcel(parcel: Parcel): FPSelectedCardUiModel {
            return FPSelectedCardUiModel(
                imageResId = parcel.readInt(),
                cardNumber = parcel.readString()!!,
                cardType = parcel.readString(),
                contentDescription = parcel.readString()!!,
                paymentMethodTxtVisibility = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isReviewPlanScreen = parcel.readInt() != 0,
                themeColorRequired = parcel.readInt() != 0,
                isInEligibleForFreshPass = parcel.readInt() != 0,
                cardErrorStatus = parcel.readString(),
                uiType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FPSelectedCardUiModel?> = arrayOfNulls(size)
    }

}
