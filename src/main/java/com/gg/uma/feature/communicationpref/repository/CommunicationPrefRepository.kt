package com.gg.uma.feature.communicationpref.repository

import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the callback-based preferences call as a suspend function.
 */
class CommunicationPrefRepository {


    /**
     * Suspends until the network delegate answers. Success and error both resume normally, so
     * failures come back as a FAILED DataWrapper, never as an exception. Nothing cancels the
     * request if the coroutine is cancelled.
     */
    suspend fun updateOrGetPushNotificationInfo(
        customerId: String?,
        request: PushNotificationRequest?,
        isGetPushInfo: Boolean = false
    ): DataWrapper<PushNotificationInfoResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<PushNotificationInfoResponse> {
                override fun onSuccess(data: PushNotificationInfoResponse) {
                    continuation.resume(
                        DataWrapper(
                            data,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    // Keeps the error text and code so callers can tell failures apart.
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.errorCode
                        )
                    )
                }
            } as ExternalNWDelegate).updateOrGetPushNotificationInfo(
                customerId,
                request,
                isGetPushInfo
            )
                .startNwConnection()
        }
}
