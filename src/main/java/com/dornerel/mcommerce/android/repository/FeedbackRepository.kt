/*
 * Submits a user's feedback form to the backend and suspends the caller until the network layer
 * reports back. A one-off delegate turns the success or error callback into a DataWrapper, so
 * callers get a single return value instead of handling callbacks.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FeedbackRepository {
    suspend fun saveFeedbackDetails(
        topic: String?,
        email: String?,
        comments: String?,
        hhId: String? = null,
        phoneNumber: String?,
        clubCardNumber: String?,
        postalCode: String?,
        storeId: String?
    ): DataWrapper<String> = suspendCancellableCoroutine {
        // Nullable topic, email, comments and storeId become empty strings here, while hhId,
        // phone, club card and postal code are passed on as they are. The delegate is set before
        // startNwConnection runs.
        NetworkFactory.getUcaFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<String> {
                override fun onSuccess(response: String) {
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // Any status other than 202 gives FAILED with a null payload and the error's
                // message and code, so a caller checks the status rather than catching exceptions.
                override fun onError(error: NetworkError) {
                    // HTTP 202 (accepted) counts as a successful submission
                    val handleError: DataWrapper<String> =
                        if (error.getHttpStatus() == 202) {
                            // The accepted case returns an empty string body marked SUCCESS.
                            DataWrapper(
                                "",
                                DataWrapper.STATUS.SUCCESS
                            )
                        } else {
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED, error.getErrorString(),
                                error.getErrorCode()
                            )
                        }
                    it.resume(handleError)
                }
            })
            .saveFeedbackData(topic.orEmpty(), email.orEmpty(), comments.orEmpty(), hhId, phoneNumber, clubCardNumber, postalCode, storeId.orEmpty())
            .startNwConnection()
    }

}
