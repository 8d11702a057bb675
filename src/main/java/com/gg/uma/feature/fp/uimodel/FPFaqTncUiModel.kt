package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The FAQ and terms row of the plan screens (viewholder_fp_faq_tnc_card). The binding reads
 * isUnSubscribedUser, isReviewPlanScreen, isThemeColorRequired and textColor. Screens from
 * several versions name the theme flag themeColorPrimaryRequired and the colour themeColor or
 * fpTitleColor: those arguments land in the same two fields.
 */
class FPFaqTncUiModel(
    val isUnSubscribedUser: Boolean = false,
    val isReviewPlanScreen: Boolean = false,
    isThemeColorRequired: Boolean = true,
    textColor: Int? = null,
    val isContactUsEnabled: Boolean = true,
    val isFaq: Boolean = true,
    val isTnc: Boolean = true,
    val showTnc: Boolean = true,
    val backgroundColor: Int? = null,
    val isMyPlanScreen: Boolean = true,
    val showI14Promotional: Boolean = false,
    themeColorPrimaryRequired: Boolean = isThemeColorRequired,
    themeColor: Int? = textColor,
    fpTitleColor: Int? = themeColor,
    override var uiType: Int = R.layout.viewholder_fp_faq_tnc_card
) : BaseUiModel {
    val isThemeColorRequired: Boolean = themeColorPrimaryRequired
    // The binding reads textColor as a colour resource; without one given it follows the theme flag as the
    // carrot icons do.
    val textColor: Int? = fpTitleColor ?: if (themeColorPrimaryRequired) R.color.uma_primary_1 else R.color.uma_black
}
