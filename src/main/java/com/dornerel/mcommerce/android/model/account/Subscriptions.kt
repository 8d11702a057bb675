/*
 * Wraps the subscriptionDetails list read from JSON through Gson; the list is null, not empty,
 * when the key is absent.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.SubscriptionDetails

data class Subscriptions(
        @SerializedName( "subscriptionDetails")
        var subscriptionDetails: List<SubscriptionDetails>? = null
)
