package com.dornerel.andexperimentation.datalayer.repository

import android.app.Application
import android.content.Context
import com.dornerel.andexperimentation.UABXerImpressionTagCoreServiceRepository
import com.dornerel.andexperimentation.datalayer.uabexperimentationlocalstorage.UABPreferences
import com.dornerel.andexperimentation.network.UABXerConfiguration
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tracks the exposure of an experiment. The stored visitor id goes with the impression.
 */
class UABXerImpressionTagRepository(
    private val context: Context,
    private val xerConfiguration: UABXerConfiguration,
    private val impressionTagCoreServiceRepository: UABXerImpressionTagCoreServiceRepository
) {

    /**
     * Returns at once; the tag is sent on the IO dispatcher.
     */
    fun xerExperimentationTrackState(application: Application, uaeContextData: UAEContextData) {
        UABPreferences(context).xerAbsVisitorId?.let { visitorId ->
            uaeContextData.user?.adobeVisitorId = visitorId
        }
        CoroutineScope(Dispatchers.IO).launch {
            impressionTagCoreServiceRepository.postImpressionTag(application, uaeContextData)
        }
    }
}
