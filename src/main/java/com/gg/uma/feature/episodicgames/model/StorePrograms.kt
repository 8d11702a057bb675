/*
 * Describes one store program: code, name and texts, date strings, opt-in and game-play flags, UI
 * attributes and links; every field defaults to null.
 */
package com.gg.uma.feature.episodicgames.model

data class StorePrograms (
    val code: String? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val details: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val postProgLiveDate: String? = null,
    val optInStatus: Boolean? = null,
    val uiAttributes: UiAttributes? = null,
    val disclaimer: String? = null,
    val participatingProductsUrl: String? = null,
    val disableGamePlay: Boolean? = null,
)
