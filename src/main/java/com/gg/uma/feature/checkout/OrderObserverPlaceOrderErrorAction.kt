/*
 * Handles a failed place-order response by recording an analytics error feature and code, then
 * showing an error dialog whose retry button resubmits either the order or the order changes.
 */
package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

internal class OrderObserverPlaceOrderErrorAction(
    private val errorTrackingPageName: String,
    private val dataWrapper: DataWrapper<PlaceOrderResponse>,
    private val fragment: CheckoutFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Produces a tag of the form PN:<page>#F:place-order#A:order#M:alert, where only the page
        // name varies.
        val currentErrorFeature = String.format(
            "PN:%s#F:%s#A:%s#M:%s",
            errorTrackingPageName,
            "place-order",
            "order",
            "alert"
        )
        AnalyticsErrorTracking.currentErrorFeature = currentErrorFeature
        // A null error code is stored as an empty string.
        AnalyticsErrorTracking.currentErrorCode = dataWrapper.errorCode ?: ""

        fragment.displayError(dataWrapper.errorCode, dataWrapper.message,
            { _, _ ->
                fragment.showProgress()
                // Retry shows progress first, then places the order in checkout mode or confirms
                // the edited order otherwise.
                if (fragment.checkoutViewModel.isCheckoutMode) {
                    fragment.checkoutViewModel.placeOrder()
                } else {
                    fragment.confirmOrderChanges()
                }
            },
            { dialogInterface, _ -> dialogInterface.dismiss() },
            17)
    }
}
