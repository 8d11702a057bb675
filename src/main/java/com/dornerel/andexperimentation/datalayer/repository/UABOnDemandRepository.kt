package com.dornerel.andexperimentation.datalayer.repository

import android.content.Context
import com.dornerel.andexperimentation.UABOnDemandCoreServiceRepository
import com.dornerel.andexperimentation.model.OnDemandRequestData
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandRequestModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.dornerel.andexperimentation.network.UABXerConfiguration

/**
 * Asks the service for the experiments of one feature. The environment of the request data wins
 * over the configured one.
 */
class UABOnDemandRepository(
    private val context: Context,
    private val xerConfiguration: UABXerConfiguration,
    private val onDemandCoreServiceRepository: UABOnDemandCoreServiceRepository
) {

    /**
     * onResult gets the answer, or null when the call failed.
     */
    suspend fun postOnDemandData(
        onResult: (UABXERPrefetchOnDemandResponseModel?) -> Unit,
        onDemandContextDataModel: UABXERPrefetchOnDemandRequestModel,
        extraData: OnDemandRequestData
    ) {
        onDemandCoreServiceRepository.postOnDemandData(
            context,
            onDemandContextDataModel,
            extraData.uabBuildEnvironment ?: xerConfiguration.environment,
            onResult
        )
    }
}
