/*
 * Holds the main screen setup: labels, branding, service settings, buttons, widgets and localized
 * text, all in one object.
 */
package com.obrelia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills displayWidgetGroups from the JSON key "displayWidgets"; the label and subLabel fields
 * stay mutable after parsing.
 */
data class MainScreenConfiguration(
    val v: Int?,
    var label: String?,
    var subLabel: String?,
    val branding: Branding?,
    val dalsalio: Dalsalio?,
    val encryption: Encryption?,
    val aggregator: Aggregator?,
    val PWMB: PWMB?,
    val EWS: EWS?,
    val buttons: List<ButtonConfiguration>?,
    @SerializedName("displayWidgets") val displayWidgetGroups: MutableList<DisplayWidgetGroup>,
    val widgets: MutableMap<String, WidgetConfiguration>,
    val localizedResources: MutableList<LocalizedResource>?
)
