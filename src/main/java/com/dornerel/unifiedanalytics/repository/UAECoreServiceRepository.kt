/*
 * Sends one tracked payload to the server-side tag service. postTrackTag checks that a
 * configuration exists and sets logging from it. It then hands the payload, the configured
 * environment and the endpoint type to UAECoreServiceHandler, and only logs the outcome.
 */
package com.dornerel.unifiedanalytics.repository

import android.content.Context
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.unifiedanalytics.config.UAEConfiguration
import com.dornerel.unifiedanalytics.handler.UAECoreServiceHandler
import com.dornerel.unifiedanalytics.logging.Logger
import com.dornerel.unifiedanalytics.model.ServerSideTaggingResponse
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.network.BaseNetworkDelegate
import com.dornerel.unifiedanalytics.utils.UAELogging
import com.dornerel.unifiedanalytics.utils.UAETypes

/**
 * Posts tracked payloads to the server-side tag service of the configured environment.
 */
class UAECoreServiceRepository {

    /**
     * Nothing is sent while no configuration has been saved (activate not yet called).
     */
    suspend fun postTrackTag(
        uaeContextData: UAEContextData,
        uaeConfiguration: UAEConfiguration?,
        context: Context,
        impressionType: UAETypes
    ) {
        if (uaeConfiguration == null) {
            Logger.warning(msg = "track called before activate; event not sent")
            return
        }
        // Logger is initialised again on every post, using whether the saved configuration asks
        // for DEBUG.
        Logger.init(uaeConfiguration.logging == UAELogging.DEBUG)
        // The delegate only writes the result to the log, so the caller of postTrackTag learns
        // nothing of success or failure.
        UAECoreServiceHandler(
            object : BaseNetworkDelegate<ServerSideTaggingResponse> {
                override fun onSuccess(response: BaseNetworkResult<ServerSideTaggingResponse>) {
                    // When outputContent is null, the log line shows null for the offsets.
                    Logger.debug(msg = "tag sent: ${response.outputContent?.offsets}")
                }

                override fun onError(error: BaseNetworkError) {
                    Logger.error(msg = "tag not sent: ${error.errorString}")
                }
            },
            uaeContextData,
            uaeConfiguration.environment,
            context,
            impressionType
        ).startSuspendedNwConnection(uaeConfiguration.logging == UAELogging.DEBUG)
    }
}
