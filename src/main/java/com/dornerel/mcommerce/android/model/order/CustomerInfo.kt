/*
 * Holds a customer's name, contact details, address, club card number and notification choice,
 * mapped by Gson from JSON keys that match the property names, and can be written with Java object
 * serialization.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable so a missing JSON key leaves it empty; because every parameter has a
 * default, the class can also be built with no arguments, leaving addressLine2 as an empty string
 * and every other property null.
 */
data class CustomerInfo(
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("zipCode") val zipCode: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("addressType") val addressType: String? = null,
        @SerializedName("enableNotifications") val enableNotifications: Boolean? = null,
        @SerializedName("clubCardNumber") val clubCardNumber: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("contactNumber") val contactNumber: String? = null,
        @SerializedName("customerId") val customerId: String? = null,
        @SerializedName("addressLine1") val addressLine1: String? = null,
        @SerializedName("addressLine2") val addressLine2: String? = "",
        @SerializedName("state") val state: String? = null,
        @SerializedName("invalidated") val invalidated: Boolean? = null,
        @SerializedName("email") val email: String? = null
) : Serializable
