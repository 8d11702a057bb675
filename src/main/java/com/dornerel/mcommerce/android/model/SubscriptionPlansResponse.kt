/*
 * Gson maps the response's "Data" object into plansDetails, null if absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPlansResponse(
    @SerializedName("Data")
    val plansDetails: SubscriptionPlansDetails? = null
)
