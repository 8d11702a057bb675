/*
 * Connects a callback-based network request to a suspended coroutine. getTwilioConversation
 * creates this delegate with its continuation, and onSuccess or onError resumes it with a
 * DataWrapper. Success carries the response and SUCCESS; failure carries FAILED, an optional
 * message, the HTTP status and the error code as text.
 */
package com.gg.uma.feature.itemdetails.usecase

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TwilioConversationDelegate(
    private val continuation: CancellableContinuation<DataWrapper<GetTwilioConversationResponse>>
) : NWHandlerBaseNetworkModule.Delegate<GetTwilioConversationResponse> {

    override fun onSuccess(response: GetTwilioConversationResponse) {
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS,
                null,
                null,
                null
            )
        )
    }

    /**
     * A null error gives a null message, a null status and the code "0". A continuation may be
     * resumed only once, so only one callback may fire per request.
     */
    override fun onError(error: NetworkError?) {
        // No message when it would only repeat the error code
        val errorMessage = if (error?.errorCode == error?.errorStringWithoutErrorLabel || error == null) null
        else error.errorStringWithoutErrorLabel

        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                errorMessage,
                error?.httpStatus?.toString(),
                (error?.errorCode ?: 0).toString()
            )
        )
    }
}
