/*
 * Wraps the cancellation response. The capitalised JSON key Data fills a nullable field that is
 * left null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CancelSubscriptionResponse (

    @SerializedName(value = "Data")
    val cancelSubscriptionData: CancelSubscriptionData? = null): Serializable
