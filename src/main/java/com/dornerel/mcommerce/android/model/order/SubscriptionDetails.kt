/*
 * Holds an order's subscription details as mapped by Gson: type, status, signup date,
 * re-enrolment, which fees are waived and a nested preference. Every field is nullable and stays
 * null when absent.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import java.io.Serializable

/**
 * Serializable, so any non-null SubscriptionPreference must also be serializable at runtime.
 */
data class SubscriptionDetails (
    @SerializedName("type")
    val subscriptionType : String? = null,
    @SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived : Boolean? = null,
    @SerializedName("fuelSurchargeWaived")
    val fuelSurchargeWaived : Boolean? = null,
    @SerializedName("serviceFeeWaived")
    val serviceFeeWaived : Boolean? = null,
    @SerializedName("reenrolledUser")
    val reEnrolledUser : Boolean? = null,
    @SerializedName("signupDate")
    val signupDate : String? = null,
    @SerializedName("status")
    val status : String? = null,
    @SerializedName("subscriptionPref")
    val subscriptionPref : SubscriptionPreference? = null
) : Serializable
