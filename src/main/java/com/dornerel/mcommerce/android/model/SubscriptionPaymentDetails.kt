/*
 * Wraps the JSON tenders array as a list, left null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPaymentDetails(
    @SerializedName ("tenders") val tenders : ArrayList<SubscriptionPaymentTenders>? = null
)
