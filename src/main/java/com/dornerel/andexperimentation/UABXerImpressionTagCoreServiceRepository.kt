/*
 * Sends one impression through the unified analytics handler and suspends until the call ends.
 * Both callbacks only log, so callers get no outcome back. The analytics environment is looked up
 * by the name of the configured experimentation environment: QA2, for example, selects
 * UAEBuildEnvironment.QA2. Each experimentation environment therefore needs a constant of the same
 * name there.
 */
package com.dornerel.andexperimentation

import android.content.Context
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.andexperimentation.network.UABXerConfiguration
import com.dornerel.unifiedanalytics.UnifiedAnalytics
import com.dornerel.unifiedanalytics.handler.UAECoreServiceHandler
import com.dornerel.unifiedanalytics.model.ServerSideTaggingResponse
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.network.BaseNetworkDelegate
import com.dornerel.unifiedanalytics.network.UAEBuildEnvironment

/**
 * Sends experiment impressions as server-side tags of the unified analytics, in the environment
 * of the same name as the experimentation one.
 */
class UABXerImpressionTagCoreServiceRepository(private val xerConfiguration: UABXerConfiguration) {

    /**
     * The track type is worked out from the same context data that is sent, and logging follows
     * the configuration.
     */
    suspend fun postImpressionTag(context: Context, uaeContextData: UAEContextData) {
        UAECoreServiceHandler(
            object : BaseNetworkDelegate<ServerSideTaggingResponse> {
                // The server's answer is not read; only the success is logged.
                override fun onSuccess(response: BaseNetworkResult<ServerSideTaggingResponse>) {
                    UABXerLogger.d(TAG, "XER impression sent")
                }

                override fun onError(error: BaseNetworkError) {
                    UABXerLogger.e(TAG, "XER impression not sent: ${error.errorString}")
                }
            },
            uaeContextData,
            UAEBuildEnvironment.valueOf(xerConfiguration.environment.name),
            context,
            UnifiedAnalytics.getImpressionTrackType(uaeContextData)
        ).startSuspendedNwConnection(xerConfiguration.isLoggingAllowed)
    }

    private companion object {
        const val TAG = "UABXerImpressionTag"
    }
}
