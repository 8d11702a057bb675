/*
 * Contract for fetching in-app marketing content for a zip code that may be null; the returned
 * result may also be null.
 */
package com.gg.uma.feature.inappmarketing.usecase

import com.gg.uma.feature.inappmarketing.model.InAppMarketingResponse
import com.dornerel.android.network.model.ApiNetworkResult

interface InAppMarketingUseCase {
    suspend fun fetchInAppMarketing(zipcode: String?): ApiNetworkResult<InAppMarketingResponse>?
}
