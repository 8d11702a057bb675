/*
 * Declares a suspending call that loads the subscription list for a nullable udID, wrapped in an
 * ApiNetworkResult.
 */
package com.gg.uma.feature.subscriptionsall.usecase

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface SnSAllSubscriptionsUsecase {

    suspend fun fetchSnSAllSubscriptionList(udID: String?) : ApiNetworkResult<SnSAllSubscriptionsRes>
}
