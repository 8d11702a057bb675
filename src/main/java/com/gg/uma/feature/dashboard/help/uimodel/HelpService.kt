/*
 * One help card's texts, resources and kind. Int fields default to -1, showCard defaults to true,
 * and only navigationText is mutable.
 */
package com.gg.uma.feature.dashboard.help.uimodel

data class HelpService(
    val headerText: String,
    val subHeaderText: String,
    var navigationText: String,
    val icon: Int = -1,
    val showCard: Boolean = true,
    val blurBgImg: Int = -1 ,
    val bgImg: Int = -1,
    val btnContentDescription: String? = null,
    val type: HelpCardType
)
