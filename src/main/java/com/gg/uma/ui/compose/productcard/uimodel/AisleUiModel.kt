/*
 * Carries nullable aisle text and three nullable flags, each defaulting to null.
 */
package com.gg.uma.ui.compose.productcard.uimodel

data class AisleUiModel(
    val isAisleClickable: Boolean? = null,
    val aisleInfo: String? = null,
    val isToShowAisleInformation: Boolean? = null,
    val isValidToShowMapLink: Boolean? = null
)
