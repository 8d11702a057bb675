/*
 * Declares the operations the experimentation entry point exposes through getInstance: sending
 * prefetch and on-demand requests, reading eligible features from the two caches, checking whether
 * a new network call is due, exposure tracking and clearing the cache.
 */
package com.dornerel.andexperimentation

import com.dornerel.andexperimentation.model.OnDemandRequestData
import com.dornerel.andexperimentation.model.UABXERContextDataModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandRequestModel
import com.dornerel.andexperimentation.model.XerEligiblePrefetchOnDemand
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.CoroutineScope

interface AndExperimentationImpl {

    /**
     * Results arrive through onResultReceived rather than the return value.
     */
    suspend fun onDemandCall(
        onResultReceived: (List<XerEligiblePrefetchOnDemand>?) -> Unit,
        onDemandContextDataModel: UABXERPrefetchOnDemandRequestModel,
        extraData: OnDemandRequestData
    )

    fun clearAllXerUABPreferences()

    fun checkAndTriggerExposure(
        mboxId: String,
        uaeContextData: UAEContextData,
        exposureLimit: Int
    )

    fun retrievePrefetchCacheData(listFeatureID: List<String>): List<XerEligiblePrefetchOnDemand>

    fun retrieveOnDemandCacheData(listFeatureID: List<String>): List<XerEligiblePrefetchOnDemand>

    /**
     * Takes the cache limit before the page type, the reverse of the object's own
     * isValidForXEROnDemandNetworkCall.
     */
    fun isValidForXerOnDemandNetworkCall(onDemandCacheLimitInMin: Int, pageType: AndExperimentation.PageType): Boolean

    fun isValidForXerPrefetchNetworkCall(prefetchCacheLimitInMin: Int): Boolean

    fun xerPostPrefetchData(
        scope: CoroutineScope,
        uabXerContextDataModel: UABXERContextDataModel,
        banner: String
    )
}
