/*
 * Gson-mapped contact, address and notes for one order's delivery, with separate drive-up and
 * residential addresses; every field is nullable and defaults to null.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class OrderDeliveryInformation(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("driveUpAddress")
    val driveUpAddress: Address? = null,
    @SerializedName("residentialAddress")
    val residentialAddress: Address? = null,
    @SerializedName("deliveryNotes")
    val deliveryNotes: String? = null,
    @SerializedName("isMessageToBeSent")
    val isMessageToBeSent: Boolean? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null
)
