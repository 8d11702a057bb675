/*
 * Holds, as one immutable value, the content and display switches for a bottom sheet: title and
 * optional header title, details as plain text or as Spanned HTML, an optional icon, a checkbox,
 * up to two buttons with their click constants, and accessibility text for the icon and close
 * button.
 */
package com.gg.uma.feature.reward.uimodel

import android.text.Spanned

/**
 * Every parameter except clickConstant has a default, so each construction must pass
 * clickConstant, even as null. The Boolean switches are nullable and default to false. As a data
 * class, two instances with equal fields compare equal and can be changed through copy.
 */
data class InAppMsgBottomSheetUiModelV2(
    val title: String? = "",
    val details: String? = "",
    val htmlDetails: Spanned? = null,
    val hasHtmlDetails: Boolean? = false,
    val shouldShowDetails: Boolean? = false,
    val shouldShowIcon: Boolean? = false,
    val shouldShowBtn: Boolean? = false,
    val icon: Int? = 0,
    val btnText: String? = "",
    val clickConstant: String?,
    val shouldShowSecondBtn: Boolean? = false,
    val secondBtnText: String? = "",
    val secondClickConst: String? = "",
    val isCustomMarginForDetails: Boolean? = false,
    val shouldShowBsHandleView: Boolean? = false,
    val isDealsOnBoardingFlow: Boolean? = false,
    val iconShouldHaveFocus : Boolean? = false,
    val iconContentDescription : String? = "",
    val closeBtnContentDescription : String? = "",
    val closeBtnShouldHaveContentDescription : Boolean? = false,
    val shouldShowCheckbox: Boolean? = false,
    val checkboxText: String? = "",
val headerTitle: String? = "",
    val shouldShowHeaderTitle: Boolean?= false
)
