/*
 * Holds the texts, visibility flags and click identifiers that set up an in-app message bottom
 * sheet with an icon, up to two buttons, a close button and content descriptions.
 */
package com.gg.uma.feature.reward.uimodel

/**
 * Only clickConstant has no default, so every caller must pass it; every Boolean flag defaults to
 * false except shouldShowSubtitle, which defaults to true.
 */
data class InAppMsgBottomSheetUiModelV3(
    val title: String? = "",
    val details: String? = "",
    val shouldShowDetails: Boolean? = false,
    val shouldShowIcon: Boolean? = false,
    val shouldShowBtn: Boolean? = false,
    val icon: String? = "",
    val btnText: String? = "",
    val clickConstant: String?,
    val shouldShowSecondBtn: Boolean? = false,
    val secondBtnText: String? = "",
    val secondClickConst: String? = "",
    val isCustomMarginForDetails: Boolean? = false,
    val shouldShowBsHandleView: Boolean? = false,
    val iconShouldHaveFocus: Boolean? = false,
    val iconContentDescription: String? = "",
    val closeBtnContentDescription: String? = "",
    val closeBtnShouldHaveContentDescription: Boolean? = false,
    val shouldShowSubtitle: Boolean? = true
)
