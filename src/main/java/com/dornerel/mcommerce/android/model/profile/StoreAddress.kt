/*
 * Holds a store's address fields and phone list as read from JSON. fullAddress formats two lines:
 * the street line, then city, state and zip.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class StoreAddress(
    @SerializedName("addressName") val addressName: String? = null,
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("phone") val phone: List<Phone>? = null
) {
    /**
     * A null address2 becomes an empty string, so the first line ends with a space after address1.
     * The other fields are interpolated as they are.
     */
    val fullAddress: String
        get() = "$address1 ${address2 ?: ""}\n$city, $state $zipCode"
}
