package com.gg.uma.feature.clipmultiplecoupons.repository

import androidx.lifecycle.LiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.gg.uma.feature.clipmultiplecoupons.handler.HandleMultipleClip
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Clips several offers at once (the offers of a clip-multiple-coupons deep link) and tells which
 * of them were clipped.
 */
interface MultiClipRepository {

    fun getMultiClipOffersLiveData(): LiveData<*>

    suspend fun clipSelectedOffer(selectedOfferId: Boolean)

    /**
     * Suspends until the clip call answers, then returns its result wrapped with a SUCCESS or
     * FAILED status.
     */
    suspend fun clipMultiCoupons(request: MultiClipRequest): DataWrapper<MultiClipResponse> =
        suspendCancellableCoroutine { continuation ->
            val requestListener = object : NWHandlerBaseNetworkModule.Delegate<MultiClipResponse> {
                override fun onSuccess(data: MultiClipResponse) {
                    continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode.toString(),
                            error?.httpStatus ?: "0"
                        )
                    )
                }
            }
            HandleMultipleClip(requestListener, request).startNwConnection()
        }
}
