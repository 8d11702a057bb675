/*
 * Card details nested in CreateSubscriptionRequest, renamed through @SerializedName keys such as
 * "ccToken" and "expDate".
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable or Parcelable, unlike CreditCard, so it travels only inside Gson-built JSON.
 */
data class CreditCardInfo(
    @SerializedName("zip")
    val zip: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("ccToken")
    val ccToken: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("expDate")
    val expDate: String? = null,
    @SerializedName("tenderId")
    val tenderId: String? = null
)
