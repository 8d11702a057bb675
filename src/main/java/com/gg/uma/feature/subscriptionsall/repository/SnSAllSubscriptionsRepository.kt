/*
 * Declares a suspending fetch of all subscriptions for an optional id that returns a nullable
 * network result.
 */
package com.gg.uma.feature.subscriptionsall.repository

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface SnSAllSubscriptionsRepository {
    suspend fun fetchSnSAllSubscriptionList(udID: String?): ApiNetworkResult<SnSAllSubscriptionsRes>?
}
