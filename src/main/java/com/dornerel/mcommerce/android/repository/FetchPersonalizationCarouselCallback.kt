/*
 * Resumes a coroutine waiting on a personalization request, using Resource rather than
 * DataWrapper. Success carries the PersonalizationResponse. Failure carries the message, the HTTP
 * status and the cause, after the error has been logged.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchPersonalizationCarouselCallback (private val continuation: CancellableContinuation<Resource<PersonalizationResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse> {
    override fun onSuccess(response: PersonalizationResponse) {
        continuation.resume(Resource.success(response))
    }

    override fun onError(error: NetworkError) {
        // Logs the whole NetworkError under a fixed tag before resuming, passing true as the third
        // argument.
        LogAdapter.error(
                "HandleWineCarousel",
                "Error: $error",
                true
            )
        // The data slot is null on error, and the cause is wrapped in a new Throwable rather than
        // passed as it is.
        continuation.resume(
            Resource.error(
                error.errorString,
                error.httpStatus,
                null,
                Throwable(error.cause)
            )
        )
    }
}
