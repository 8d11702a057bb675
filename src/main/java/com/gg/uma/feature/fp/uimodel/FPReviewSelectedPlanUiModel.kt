/*
 * Holds the text and flags that a review-selected-plan view holder shows, and works out the
 * button's background drawable and text colour from those flags each time an instance is built.
 * The derived values sit in the class body, not the constructor, so they are never written to the
 * parcel. Rebuilding from a parcel runs the primary constructor again and recomputes them. Writing
 * and reading must keep the same field order, and each nullable flag is stored as a presence
 * marker followed by its value.
 */
package com.gg.uma.feature.fp.uimodel

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.gg.uma.base.BaseUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.Settings

data class FPReviewSelectedPlanUiModel(
    val planType: String? = null,
    val pricingDetailsLine1: String? = null,
    val pricingDetailsLine2: String? = null,
    val saveUpTo: String? = null,
    val changeBtnContentDesc: String? = null,
    val isUserSuspended: Boolean? = false,
    val isChangeBtnEnabled: Boolean? = false,
    val isFpManagePlan: Boolean? = false,
    val isManagePlanFlow: Boolean? = false,
    val disableChangePlan: Boolean? = false,
    override var uiType: Int = com.dornerel.mcommerce.android.R.layout.viewholder_review_selected_plan
) : BaseUiModel, Parcelable {

    /**
     * Branches are checked top to bottom, and a nullable flag only counts when it is exactly true.
     * So a suspended user with the change button enabled still gets the gray border background,
     * because suspension is checked first.
     */
    val selectBtnBackground: Drawable? = ContextCompat.getDrawable(
        Settings.GetSingltone().uiContext,
        when {
            isUserSuspended == true -> R.drawable.uma_gray_border_btn_bg
            isManagePlanFlow == true -> com.dornerel.mcommerce.android.R.drawable.ic_fp_branding_btn_bg
            isChangeBtnEnabled == true -> com.dornerel.mcommerce.android.R.drawable.bg_button_fp
            else -> com.dornerel.mcommerce.android.R.drawable.bg_button_unselected_fp
        }
    )

    /**
     * Uses the same order as the background, so colour and drawable stay matched. For example,
     * isManagePlanFlow=true with the other flags null gives uma_fp_color_1.
     */
    val buttonTextColor = ContextCompat.getColor(Settings.GetSingltone().uiContext, when {
        isUserSuspended == true -> com.dornerel.mcommerce.android.R.color.date_text_disabled_color
        isManagePlanFlow == true -> com.dornerel.mcommerce.android.R.color.uma_fp_color_1
        isChangeBtnEnabled == true -> com.obrelia.sdk.R.color.colorPrimary
        else -> com.dornerel.mcommerce.android.R.color.date_text_disabled_color
    })

    /**
     * Reads in the same order writeToParcel writes. A leading 0 yields null without reading a
     * second int; any other marker reads one more int, and a nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planType)
        parcel.writeString(pricingDetailsLine1)
        parcel.writeString(pricingDetailsLine2)
        parcel.writeString(saveUpTo)
        parcel.writeString(changeBtnContentDesc)
        // Each flag is encoded as follows: null writes a single 0, false writes 1 then 0, and true
        // writes 1 then 1. This matches the two-step read in the parcel constructor.
        if (isUserSuspended == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isUserSuspended) 1 else 0) }
        if (isChangeBtnEnabled == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isChangeBtnEnabled) 1 else 0) }
        if (isFpManagePlan == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isFpManagePlan) 1 else 0) }
        if (isManagePlanFlow == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isManagePlanFlow) 1 else 0) }
        if (disableChangePlan == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (disableChangePlan) 1 else 0) }
        // Written last so that the constructor's final readInt picks it up.
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because that is the field the Parcelable framework looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FPReviewSelectedPlanUiModel> {
        override fun createFromParcel(parcel: Parcel): FPReviewSelectedPlanUiModel = FPReviewSelectedPlanUiModel(parcel)
        override fun newArray(size: Int): Array<FPReviewSelectedPlanUiModel?> = arrayOfNulls(size)
    }
}
