package com.gg.uma.feature.inappmarketing.usecase

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.dornerel.android.network.model.ApiNetworkResult

internal class InAppMarketingUseCaseImpl(private val zoneRepository: ZoneRepository) :
    InAppMarketingUseCase {
    /**
     * Delegates directly to the repository, passing zipcode unchanged, including null, and
     * returning its result as is.
     */
    override suspend fun fetchInAppMarketing(zipcode: String?): ApiNetworkResult<InAppMarketingResponse>? {
        return zoneRepository.fetchInAppMarketing(zipcode)
    }
}
