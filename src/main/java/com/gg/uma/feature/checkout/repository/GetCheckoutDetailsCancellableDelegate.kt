/*
 * Completes a suspended checkout details request: on success it first syncs the delivery address
 * to the repository, then resumes the caller with the checkout, and on failure it resumes with the
 * error's string and code.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetCheckoutDetailsCancellableDelegate(private val continuation: CancellableContinuation<DataWrapper<Checkout>>,
                                            private val checkoutRepository:CheckoutRepository,
                                            private val cartCategory:String?,
                                            private val isWineModeSwitchOn: Boolean)
    : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(checkout: Checkout) {
        // The sync runs only when a residential address exists, and a null storeId becomes an
        // empty string, so storeId 1234 is passed as "1234" and a missing one as "". The cart
        // category string is reduced to a boolean by CartCategory.isMPCartCategory.
        checkout.orderDeliveryInformation?.residentialAddress?.let { address ->
            checkoutRepository.syncDeliveryDetails(address, checkout.storeId?.toString() ?: "", CartCategory.isMPCartCategory(cartCategory), isWineMode = isWineModeSwitchOn)
        }
        continuation.resume(DataWrapper(checkout, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(networkError: NetworkError) {
        continuation.resume(DataWrapper(null,
            DataWrapper.STATUS.FAILED,
            networkError.errorString,
            networkError.errorCode))
    }
}
