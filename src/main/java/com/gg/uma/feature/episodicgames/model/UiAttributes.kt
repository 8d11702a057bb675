/*
 * Holds game UI settings: FAQ, rules and game links, minimum age and token labels, and is
 * Serializable.
 */
package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UiAttributes(
    @SerializedName("FAQURL")
    val faqURL: String? = null,
    val minAge: String? = null,
    val tokenLabelPlural: String? = null,
    val tokenLabelSingular: String? = null,
    @SerializedName("RULESURL")
    val rulesURL: String? = null,
    @SerializedName("GAMEURL")
    val gameURL: String? = null
) : Serializable
