/*
 * Fetches the all-subscriptions list through the shared generic network factory and turns the base
 * network result into an API network result.
 */
package com.gg.uma.feature.subscriptionsall.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

class SnSAllSubscriptionsRepositoryImpl : BaseRepository(), SnSAllSubscriptionsRepository {

    /**
     * A null udID is sent as an empty id.
     */
    override suspend fun fetchSnSAllSubscriptionList(udID: String?): ApiNetworkResult<SnSAllSubscriptionsRes>? {
        // The request suspends inside startCoroutineNwConnection, and its result may be null.
        val result: BaseNetworkResult<SnSAllSubscriptionsRes>? = NetworkFactory.getGenericFactoryInstance()
            .fetchSnSAllSubscriptionList(udID.orEmpty())
            .startCoroutineNwConnection(false)
        // The safe call returns null for a null result and skips conversion; otherwise
        // runCatchingApiNetworkResult wraps it.
        return result?.runCatchingApiNetworkResult()
    }
}
