/*
 * Sends the pet card enrollment request for a uuid through the network factory and suspends until
 * its callback fires. A success resumes with whatever response arrived, even null, marked SUCCESS.
 * A failure resumes with a FAILED wrapper that carries the message, the error code and the HTTP
 * status as strings, and logs the error.
 */
package com.gg.uma.feature.wallet.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.feature.wallet.model.PetCardRequest
import com.gg.uma.feature.wallet.model.PetCardResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PetCardRepositoryImpl : PetCardRepository {

    /**
     * The request is built and started inside the suspending block, so the caller waits until
     * onSuccess or onError resumes the continuation.
     */
    override suspend fun enrollOrUnenrollPetCard(uuid: String, petCardRequest: PetCardRequest): DataWrapper<PetCardResponse?> = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getErumsFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PetCardResponse> {
                override fun onSuccess(response: PetCardResponse?) {
                    // A null response still gives a SUCCESS status, with null data.
                    cancellableContinuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    logDebug(TAG_PET_CARD_SERVICE, "PetCard Service API Success", true)
                }

                override fun onError(error: NetworkError?) {
                    // The error itself may be null. The message then becomes "", the error code becomes
                    // the text "null" because toString is called on null, and the status code falls back
                    // to "0".
                    cancellableContinuation.resume(
                        DataWrapper<PetCardResponse?>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString.orEmpty(),
                            errorCode = error?.errorCode.toString()
                        ).apply {
                            // The status code is set after construction, so an httpStatus of 404
                            // is stored as "404".
                            statusCode = (error?.httpStatus ?: 0).toString()
                        })
                    // The whole error object is interpolated, so a null error logs as "Error:
                    // null".
                    logError(TAG_PET_CARD_SERVICE, "Error: $error", true)
                }
            }).enrollmentPetCard(uuid, petCardRequest).startNwConnection(true)
    }

    private companion object {
        private const val TAG_PET_CARD_SERVICE = "PetCardService"
    }
}
