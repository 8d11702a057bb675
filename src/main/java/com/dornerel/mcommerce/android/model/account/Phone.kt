/*
 * Gson-mapped phone whose type is "mobile" unless one is supplied; number and purpose stay
 * nullable.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("type")
    var type: String = "mobile",
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("purpose")
    var purpose: String? = null
) {
    /**
     * Fixed purpose labels; PURPOSE_CONTACT is upper case while DELIVERY and PRIMARY are
     * capitalized.
     */
    companion object {
        const val DELIVERY = "Delivery"
        const val PRIMARY = "Primary"
        const val PURPOSE_CONTACT = "CONTACT"
    }
}
