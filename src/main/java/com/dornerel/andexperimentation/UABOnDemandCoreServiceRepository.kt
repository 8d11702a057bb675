/*
 * Runs one on-demand request through UABXERCoreServiceHandler with isPrefetch false, so it posts
 * to the /xer/ondemand path, and folds both outcomes into a single nullable callback. The banner
 * comes from the request's user and is empty when xerContext or user is null.
 */
package com.dornerel.andexperimentation

import android.content.Context
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandRequestModel
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.dornerel.andexperimentation.network.UABBuildEnvironment
import com.dornerel.andexperimentation.network.UABXERCoreServiceHandler
import com.dornerel.andexperimentation.network.UABXerConfiguration

/**
 * Sends on-demand requests to the experimentation service, for the banner the request names.
 */
class UABOnDemandCoreServiceRepository(private val xerConfiguration: UABXerConfiguration) {

    /**
     * Suspends until the call ends. onResult then runs once on the caller's context, with the
     * parsed answer, or with null after the error is logged.
     */
    suspend fun postOnDemandData(
        context: Context,
        request: UABXERPrefetchOnDemandRequestModel,
        environment: UABBuildEnvironment,
        onResult: (UABXERPrefetchOnDemandResponseModel?) -> Unit
    ) {
        UABXERCoreServiceHandler(
            request = request,
            environment = environment,
            banner = request.xerContext?.user?.banner.orEmpty(),
            context = context,
            isPrefetch = false,
            onSuccess = onResult,
            onError = { error ->
                UABXerLogger.e(TAG, "XER on-demand call failed: ${error.errorString}")
                onResult(null)
            }
        ).startSuspendedNwConnection(xerConfiguration.isLoggingAllowed)
    }

    private companion object {
        const val TAG = "UABOnDemandCoreServiceRepository"
    }
}
