/*
 * Gson model for a single navigation option: display text, image, push-section target and program
 * details, almost all nullable strings.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class NavOptions(
    @SerializedName("name") var name: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("altText") var altText: String? = null,
    @SerializedName("pushSectionType") var pushSectionType: String? = null,
    @SerializedName("pushSection") var pushSection: String? = null,
    @SerializedName("pushSectionTitle") var pushSectionTitle: String? = null,
    @SerializedName("position") var position: Int? = 0,
    @SerializedName("newProgram") var newLabel: Boolean = false,
    @SerializedName("programType") var programType: String? = null,
    @SerializedName("externalBrowser") var externalBrowser: String? = null,
)
