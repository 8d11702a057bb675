/*
 * Gson model for a phone with nullable number, type, purposes and factor.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Phone(

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("purposes")
    val purposes: List<Purpose>? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("factor")
    val factor: Factor? = null
) {
    /**
     * String constants naming purposes; nothing here checks them against the purposes list.
     */
    companion object {
        const val PURPOSE_PRIMARY = "PRIMARY"
        const val PURPOSE_CONTACT = "CONTACT"
    }
}
