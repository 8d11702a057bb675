/*
 * Bridges the bag fee preference update into a suspended coroutine, resuming the caller's
 * continuation once with a DataWrapper from the core component package, the update on success or
 * FAILED status on error.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.checkout.BagFeePreferenceUpdate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

import kotlinx.coroutines.CancellableContinuation

/**
 * Delegate for the updateCheckoutBagFeePreference network call.
 */
internal class CheckoutRepositoryUpdateCheckoutBagFeePreferenceDelegate(private val continuation: CancellableContinuation<DataWrapper<BagFeePreferenceUpdate>>) :
    NWHandlerBaseNetworkModule.Delegate<BagFeePreferenceUpdate> {

    override fun onSuccess(response: BagFeePreferenceUpdate) {
        continuation.resumeWith(Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS)))
    }

    override fun onError(error: NetworkError) {
        // The server's error text is replaced by the fixed message "Request Failed", and a missing
        // error code becomes an empty string, so the failure wrapper never holds a null message or
        // code.
        continuation.resumeWith(
            Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED, "Request Failed", error.errorCode ?: ""))
        )
    }
}
