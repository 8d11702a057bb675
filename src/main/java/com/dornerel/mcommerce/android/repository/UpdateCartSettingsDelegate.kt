/*
 * Handles the outcome of a cart-settings network call for a coroutine suspended on a
 * CancellableContinuation. On success it saves either the delivery or the non-delivery preference,
 * then resumes the caller with true. On error it resumes with false plus the error string and
 * code. Both paths then record the outcome for analytics.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateCartSettingsDelegate(
    val isDelivery: Boolean,
    val repo: SelectServiceTypeRepository,
    val storeId: String,
    val zipCode: String,
    val banner: String,
    val isDUG: Boolean,
    val capturedAddress: String,
    val continuation: CancellableContinuation<DataWrapper<Boolean>>,
    val deliveryPreferenceForAnalytics: Int,
) : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
    /**
     * Preferences are written before resuming, so code after the caller's suspension point already
     * sees them; the cart response itself is not read.
     */
    override fun onSuccess(response: MarketplaceCart) {
        if (isDelivery) {
            repo.saveDeliveryPreference(storeId, zipCode, banner)

            StoreRedirectFilterObject.checkForFilteredZip(
                repo.deliveryPreferences,
                zipCode
            )
        } else {
            repo.saveNonDeliveryPreference(isDUG, storeId, zipCode, capturedAddress, banner)
        }
        continuation.resume(
            DataWrapper(
                true,
                DataWrapper.STATUS.SUCCESS
            )
        )

        // Tracking runs after resume, and a continuation can be resumed only once, so this
        // delegate must receive a single callback.
        repo.trackDeliveryPreference(true, deliveryPreferenceForAnalytics)
    }

    override fun onError(error: NetworkError) {
        continuation.resume(
            DataWrapper(
                false,
                DataWrapper.STATUS.FAILED,
                error.errorString,
                error.errorCode
            )
        )

        repo.trackDeliveryPreference(false, deliveryPreferenceForAnalytics)
    }
}
