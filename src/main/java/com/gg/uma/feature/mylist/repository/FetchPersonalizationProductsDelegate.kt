package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Delegate implementation class for handling Success and Error for fetch personalization products API call
 */
class FetchPersonalizationProductsDelegate(
    private val continuation: CancellableContinuation<Resource<PersonalizationResponse>>
) : NWHandlerBaseNetworkModule.Delegate<PersonalizationResponse> {

    /**
     * Invoked when the Fetch Personalization Products API call is successful.
     *
     * @param response The successful response from the API call in the form of a PersonalizationResponse object.
     */
    override fun onSuccess(response: PersonalizationResponse) {
        // The response type is non-null here, so the success data needs no null check.
        continuation.resume(Resource.success(response))
    }

    /**
     * Invoked when the Fetch Personalization Products API call encounters an error.
     *
     * @param error The NetworkError object containing details about the error.
     */
    override fun onError(error: NetworkError) {
        // Unlike the other delegates, the error is non-null and its status is passed through
        // as-is. There is no -1 fallback and no log line.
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
