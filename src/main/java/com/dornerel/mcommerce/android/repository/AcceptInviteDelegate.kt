/*
 * Adapts a network callback returning FamilyMembersDetailsResponse to a suspended coroutine.
 * Whichever of onSuccess or onError fires resumes the supplied CancellableContinuation with a
 * DataWrapper marked SUCCESS or FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AcceptInviteDelegate(private val continuation:CancellableContinuation<DataWrapper<FamilyMembersDetailsResponse>>): NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse> {
    override fun onSuccess(response: FamilyMembersDetailsResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Newlines are removed from the server message with no space put in their place, so
        // "Invite\nexpired" reaches the caller as "Inviteexpired".
        val errorMessage: String = error.serverErrorMessage.replace("\n", "")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,
            errorMessage, error.errorCode))
    }

}
