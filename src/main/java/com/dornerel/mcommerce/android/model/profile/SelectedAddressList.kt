/*
 * Gson model pairing a profile's addresses with its selected addresses.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.Address

/**
 * Gson reads addresses from either the "address" or "addresses" key, writes it back as "address",
 * and leaves it null when both are absent.
 */
data class SelectedAddressList(
    @SerializedName(
        alternate = ["addresses"],
        value = "address"
    ) val addresses: List<Address>? = null,
    @SerializedName("selectedAddresses")
    val selectedAddresses: List<SelectedAddress>? = null
)
