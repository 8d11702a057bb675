/*
 * Implements CreateSnSAddSubscriptionsUsecase by handing both arguments straight to the injected
 * CreateSnSAddSubscriptionsRepository and returning its result.
 */
package com.gg.uma.feature.subscriptions.usecase

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepository
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

class CreateSnSAddSubscriptionsUsecaseImpl(
    private val createSnSAddSubscriptionsRepository: CreateSnSAddSubscriptionsRepository
) :
    CreateSnSAddSubscriptionsUsecase {

    override suspend fun createSnSAddSubscriptions(
        udID: String,
        createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest
    ): ApiNetworkResult<SnSAllSubscriptionsRes>? {
        // No mapping or error handling happens here, so a null or failed ApiNetworkResult reaches
        // the caller exactly as the repository produced it.
        return createSnSAddSubscriptionsRepository.createSnSAddSubscriptions(
            udID,
            createSnsAddSubscriptionRequest
        )
    }
}
