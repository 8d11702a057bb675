/*
 * Wraps the callback-based referral code request in a suspend function. Either callback resumes
 * the coroutine with a Resource, so a caller gets one success or error value instead of handling
 * callbacks or exceptions.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ReferAndEarnRepository() {

    suspend fun fetchReferralCode(referralRequest: ReferralRequest): Resource<ReferralDataResponse> {
        // Each callback resumes the continuation once. A network failure comes back as an error
        // Resource rather than a thrown exception.
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : Delegate<ReferralDataResponse?> {
                    override fun onSuccess(response: ReferralDataResponse?) {
                        cancellableContinuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError?) {
                        val referralResponse =
                            Resource.error(
                                error?.errorString,
                                error?.httpStatus?:-1,
                                null,
                                Throwable(error?.cause)
                            )
                        cancellableContinuation.resume(referralResponse)
                    }
                }).fetchReferralCode(referralRequest).startNwConnection()
        }


    }
}
