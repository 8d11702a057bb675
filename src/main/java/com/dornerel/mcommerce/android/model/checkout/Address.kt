/*
 * Maps a checkout address from JSON through Gson and exposes its fields through the BaseAddress
 * accessors. The SerializedName keys equal the property names.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.account.BaseAddress
import com.dornerel.mcommerce.android.model.profile.Purpose

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A field missing
 * from the JSON keeps its default: address2 becomes an empty string, and the rest become null.
 */
data class Address(
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("address2")
    val address2: String? = "",
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("address1")
    val address1: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("selectedAddressPurposes")
    var selectedAddressPurposes: List<Purpose>? = null,
    @SerializedName("addressType")
    val addressType: AddressType? = null,
    @SerializedName("addressId")
    val addressId: String? = null,

    ) : BaseAddress {

    /**
     * Each override returns its property unchanged.
     */
    override fun address1(): String? = address1

    override fun address2(): String? = address2

    override fun addressId(): String? = addressId

    override fun city(): String? = city

    override fun state(): String? = state

    override fun storeId(): String? = storeId

    override fun zipCode(): String? = zipCode
}
