/*
 * Bridges a network callback to a suspended coroutine. A profile response resumes it with SUCCESS,
 * and a network error resumes it with FAILED carrying the error's message and code.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VerifyProfilePatchDelegate(private val continuation: CancellableContinuation<DataWrapper<ProfileResponse>>) : Delegate<ProfileResponse>{
    override fun onSuccess(response: ProfileResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
