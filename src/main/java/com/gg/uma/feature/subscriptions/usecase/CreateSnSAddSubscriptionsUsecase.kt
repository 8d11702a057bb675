/*
 * Contract for one suspend call that takes an udID and a CreateSnsAddSubscriptionRequest and
 * returns a nullable ApiNetworkResult wrapping SnSAllSubscriptionsRes.
 */
package com.gg.uma.feature.subscriptions.usecase

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface CreateSnSAddSubscriptionsUsecase {
    suspend fun createSnSAddSubscriptions(
        udID: String,
        createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest
    ):
            ApiNetworkResult<SnSAllSubscriptionsRes>?
}
