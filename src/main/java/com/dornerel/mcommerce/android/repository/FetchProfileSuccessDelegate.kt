/*
 * Second step of the profile fetch chain. It receives the order-count result and then completes
 * the original FetchProfileDelegate with the profile it was given.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

class FetchProfileSuccessDelegate(
    private val repository: ProfileRepository,
    private val fetchProfileDelegate:FetchProfileDelegate,
    private val profileResponse:ProfileResponse):NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
    override fun onSuccess(response: OrderCountResponse) {
        // Runs before callOnSuccess, so the order summary is stored before the profile is posted
        // to observers.
        repository.saveOrderSummaryToUserPrefs(response)
        fetchProfileDelegate.callOnSuccess(profileResponse)
    }

    // The profile is still delivered when the order count cannot be fetched
    override fun onError(error: NetworkError?) {
        fetchProfileDelegate.callOnSuccess(profileResponse)

    }

}
