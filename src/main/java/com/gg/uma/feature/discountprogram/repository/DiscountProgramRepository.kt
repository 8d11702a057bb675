/*
 * Turns two callback-based network handlers into suspend functions. Each call builds a handler
 * with an anonymous delegate, starts its connection, and suspends until the delegate resumes the
 * coroutine with a Resource. Success wraps the parsed response. Failure becomes Resource.error
 * with the handler's message and code, null data and a "No data" throwable, so neither function
 * reports a network failure by throwing. Only the discount program fetch also writes its response
 * into UserPreferences.
 */
package com.gg.uma.feature.discountprogram.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.discountprogram.handler.HandleAEMDiscountProgram
import com.gg.uma.feature.discountprogram.handler.HandleUserDiscountProgramInfo
import com.dornerel.mcommerce.android.model.DiscountProgramResponse
import com.dornerel.mcommerce.android.model.UserDiscountProgramInfoResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DiscountProgramRepository constructor(private val userPreferences: UserPreferences){

    suspend fun fetchDiscountProgram(): Resource<out DiscountProgramResponse> {

        return suspendCancellableCoroutine { continuation ->
            val handleAEMDiscountProgram = HandleAEMDiscountProgram(object :
                NWHandlerBaseNetworkModule.Delegate<DiscountProgramResponse> {
                override fun onSuccess(response: DiscountProgramResponse) {
                    // Stored before resuming, so code running after the call returns already sees
                    // the cached response.
                    userPreferences.storeDiscountProgram = response
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    continuation.resume(
                        Resource.error(
                            error.getErrorString(), error.getErrorCode(), null,
                            Throwable("No data")
                        )
                    )
                }

            }, null)

            // Started inside the suspend block, after the delegate exists, so either callback can
            // resume this continuation.
            handleAEMDiscountProgram.startNwConnection(false)
        }
    }

    /**
     * Unlike fetchDiscountProgram, this leaves UserPreferences untouched; the handler gets the
     * customer UUID, or an empty string when it is absent.
     */
    suspend fun fetchUserDiscountProgramInfo(): Resource<out UserDiscountProgramInfoResponse> {

        return suspendCancellableCoroutine { continuation ->
            val handleAEMDiscountProgram = HandleUserDiscountProgramInfo(object :
                NWHandlerBaseNetworkModule.Delegate<UserDiscountProgramInfoResponse> {
                override fun onSuccess(response: UserDiscountProgramInfoResponse) {
                    continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    // The error code goes through toInt() here before the error result is built.
                    continuation.resume(
                        Resource.error(
                            error.getErrorString(), error.getErrorCode().toInt(), null,
                            Throwable("No data")
                        )
                    )
                }

            }, userPreferences.safeCustUuID ?: "")

            handleAEMDiscountProgram.startNwConnection()
        }
    }
}
