/*
 * Maps the JSON object "enrollmentDetails" onto a nullable property and implements Serializable so
 * that Java serialization can write it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreateDiscountedSubscriptionResponse(@field:SerializedName("enrollmentDetails") val subscriptionEnrollmentDetails: SubscriptionEnrollmentDetails? = null) : Serializable
