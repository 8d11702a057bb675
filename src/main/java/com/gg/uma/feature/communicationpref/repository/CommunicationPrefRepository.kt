/*
 * Runs the communication-preference network calls and turns their delegate callbacks into results
 * that callers can use. The push-notification call suspends the coroutine until onSuccess or
 * onError resumes it with a DataWrapper. updatePreferences instead posts to the LiveData it is
 * given and returns that LiveData right away, before any response arrives. Both calls map errors
 * to a FAILED wrapper with null data, carrying the error text and code.
 */
package com.gg.uma.feature.communicationpref.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.communicationpref.handler.HandleOptChoicePreferences
import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.Preferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CommunicationPrefRepository {


    suspend fun updateOrGetPushNotificationInfo(
        customerId: String?,
        request: PushNotificationRequest?,
        isGetPushInfo: Boolean = false
    ): DataWrapper<PushNotificationInfoResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<PushNotificationInfoResponse> {
                override fun onSuccess(data: PushNotificationInfoResponse) {
                    // Either callback resumes the coroutine; only one of them may do so, because
                    // resuming a continuation twice throws.
                    continuation.resume(
                        DataWrapper(
                            data,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // Failures are returned as values rather than thrown, so callers check the status
                // instead of catching.
                override fun onError(error: NetworkError) {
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
                customerId.orEmpty(),
                request,
                isGetPushInfo
            )
                .startNwConnection()
        }

    /**
     * Sends the opt-in/opt-out choices and posts the outcome to the given LiveData, which it
     * returns: the updated preferences on success, the error text and code on failure.
     */
    fun updatePreferences(
        liveData: MutableLiveData<DataWrapper<Any?>>,
        prefRequest: PreferencesRequest?
    ): LiveData<DataWrapper<Any?>> {
        // A new handler is built for each call, and the delegate posts to the caller's LiveData.
        HandleOptChoicePreferences(object : NWHandlerBaseNetworkModule.Delegate<Preferences> {
            override fun onSuccess(data: Preferences) {
                // postValue lets the callback run on any thread; if values are posted in quick
                // succession, observers may see only the last one.
                liveData.postValue(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(
                    DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                )
            }
        }, prefRequest).startNwConnection()
        // Returned at once as the same object that was passed in; the result comes later through
        // the callbacks above.
        return liveData
    }
}
