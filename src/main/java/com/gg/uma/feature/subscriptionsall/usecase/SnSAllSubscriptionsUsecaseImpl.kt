package com.gg.uma.feature.subscriptionsall.usecase

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepository
import com.dornerel.android.network.model.ApiNetworkResult

class SnSAllSubscriptionsUsecaseImpl(private val snSAllSubscriptionsRepository: SnSAllSubscriptionsRepository) : SnSAllSubscriptionsUsecase {
    override suspend fun fetchSnSAllSubscriptionList(udID: String?):ApiNetworkResult<SnSAllSubscriptionsRes>   {
        // Pass-through to the repository, with no mapping or caching. Failures come back exactly
        // as the repository reports them; a missing result is reported as an error.
        return snSAllSubscriptionsRepository.fetchSnSAllSubscriptionList(udID) ?: ApiNetworkResult.Error()
    }
}
