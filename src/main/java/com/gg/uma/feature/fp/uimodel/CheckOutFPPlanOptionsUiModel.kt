/*
 * Holds the text and flags for one plan option row on the checkout screen, and lets the row be
 * saved to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the reader rebuilds the object by position.
 * appendTaxToPlanPrice builds the displayed price with a styled tax suffix.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan

/**
 * Because this is a data class, equality and copy cover every constructor field, including the
 * mutable selection flags and uiType.
 */
data class CheckOutFPPlanOptionsUiModel(
    var isUnSubscribedUser: Boolean = false,
    val planCode: String?,
    val planType: String?,
    val saveUpTo: String?,
    val planAmount: String?,
    val planSubText: String?,
    var isPlanSelected: Boolean = false,
    val contentDesc: String? = null,
    val isFreeTrialEligible: Boolean = false,
    val freeTrialText: String? = "",
    val planPrice: String? = "",
    val regularPlanPrice: String? = "",
    val planPriceDetail: String? = "",
    val isSheerVerified: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_check_out_plan_options
) :
    BaseUiModel, Parcelable {
    /**
     * Appends the tax text to the end of the plan price and styles it
     */
    fun appendTaxToPlanPrice(priceText: String): SpannableStringBuilder {
        // Reads the tax suffix through the app-wide singleton's context, so that context must be
        // set before this is called.
        val priceAfterTaxText = Settings.GetSingltone().getAppContext().getString(R.string.fp_text_tax)
        var planTotal = priceText + priceAfterTaxText
        // Only the appended suffix is styled: for a priceText of 5 characters and a suffix of N
        // characters, the span runs from index 5 to 5+N.
        return planTotal.customStyleSpan(
            R.style.FpPriceTaxStyle,
            planTotal.indexOf(priceAfterTaxText),
            planTotal.length
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and createFromParcel turns them back with != 0.
        parcel.writeInt(if (isUnSubscribedUser) 1 else 0)
        parcel.writeString(planCode)
        parcel.writeString(planType)
        parcel.writeString(saveUpTo)
        parcel.writeString(planAmount)
        parcel.writeString(planSubText)
        parcel.writeInt(if (isPlanSelected) 1 else 0)
        parcel.writeString(contentDesc)
        parcel.writeInt(if (isFreeTrialEligible) 1 else 0)
        parcel.writeString(freeTrialText)
        parcel.writeString(planPrice)
        parcel.writeString(regularPlanPrice)
        parcel.writeString(planPriceDetail)
        // A null flag is written first, followed by the value when present
        if (isSheerVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSheerVerified) 1 else 0)
        }
        // uiType is written last, so it must stay the last read in createFromParcel.
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckOutFPPlanOptionsUiModel> {
        override fun createFromParcel(parcel: Parcel): CheckOutFPPlanOptionsUiModel {
            // Arguments are positional, so this order must match both the constructor and
            // writeToParcel; the nullable flag reads its marker first and then reads a value only
            // when the marker is 1, so null, true and false all come back intact.
            return CheckOutFPPlanOptionsUiModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CheckOutFPPlanOptionsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
