/*
 * Maps an email JSON object through Gson into its text, its list of purposes and an optional
 * nested Factor.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("purposes")
    val purposes: List<Purpose>? = null,
    @SerializedName("factor")
    val factor: Factor? = null
) {
    companion object {
        const val PURPOSE_PRIMARY = "PRIMARY"
    }
}
