/*
 * Creates subscriptions by building a call through the generic NetworkFactory instance, starting
 * it as a coroutine connection and converting its outcome with runCatchingApiNetworkResult. The
 * caller gets null in two cases: when the request is missing and when the connection returns
 * nothing. Otherwise it gets the converted ApiNetworkResult.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

class CreateSnSAddSubscriptionsRepositoryImpl : BaseRepository(),
    CreateSnSAddSubscriptionsRepository {

    override suspend fun createSnSAddSubscriptions(
        udID: String,
        createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest?
    ): ApiNetworkResult<SnSAllSubscriptionsRes>? {
        // Without a request there is nothing to create, and the call yields null like a call with no result.
        val request = createSnsAddSubscriptionRequest ?: return null
        val handleCreateSnSAddSubscriptions = NetworkFactory.getGenericFactoryInstance()
            .createSnSAddSubscriptions(udID, request)
        // When the connection result is null, the safe call skips the conversion, so the caller
        // gets null rather than an ApiNetworkResult.
        return handleCreateSnSAddSubscriptions.startCoroutineNwConnection(false)?.let {
            it.runCatchingApiNetworkResult()
        }
    }


}
