/*
 * Declares the suspend contract for creating subscriptions: it takes a udID and an optional
 * request, and returns an ApiNetworkResult of the all-subscriptions response, or null.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface CreateSnSAddSubscriptionsRepository {
    suspend fun createSnSAddSubscriptions(
        udID: String,
        createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest?
    ): ApiNetworkResult<SnSAllSubscriptionsRes>?
}
