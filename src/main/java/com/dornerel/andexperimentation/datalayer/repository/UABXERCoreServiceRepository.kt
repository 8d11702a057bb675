/*
 * Prefetches every feature of a page and replaces the cached prefetch result with the answer, each
 * feature copied with isCallFromPrefetch set. Environment, context and preferences are read from
 * AndExperimentation, which must be set up first. Storing also stamps the prefetch time that
 * UABUtils.isValidForXerPrefetchNetworkCall checks. A failed call leaves the cache and the time as
 * they were.
 */
package com.dornerel.andexperimentation.datalayer.repository

import com.dornerel.andexperimentation.AndExperimentation
import com.dornerel.andexperimentation.UABXerLogger
import com.dornerel.andexperimentation.model.UABXERContextDataModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.dornerel.andexperimentation.network.UABXERCoreServiceHandler

/**
 * Prefetches the experiment results of a page and keeps them in the cache, marked as prefetched.
 */
class UABXERCoreServiceRepository {

    /**
     * banner fills the host placeholder and the banner header. A null answer or one without
     * features is stored as an empty list.
     */
    suspend fun postPrefetchData(uabXerContextDataModel: UABXERContextDataModel, banner: String) {
        UABXERCoreServiceHandler(
            request = uabXerContextDataModel,
            environment = AndExperimentation.xerConfiguration.environment,
            banner = banner,
            context = AndExperimentation.context,
            isPrefetch = true,
            onSuccess = { response ->
                AndExperimentation.uabPreferences.abFlagExperimentationXer =
                    UABXERPrefetchOnDemandResponseModel(
                        response?.features?.map { it.copy(isCallFromPrefetch = true) } ?: emptyList()
                    )
                UABXerLogger.d(TAG, "XER prefetch results are cached")
            },
            onError = { error ->
                UABXerLogger.e(TAG, "XER prefetch failed: ${error.errorString}")
            }
        ).startSuspendedNwConnection(AndExperimentation.xerConfiguration.isLoggingAllowed)
    }

    private companion object {
        const val TAG = "UABXERCoreServiceRepository"
    }
}
