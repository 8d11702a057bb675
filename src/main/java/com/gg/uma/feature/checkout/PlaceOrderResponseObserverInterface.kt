/*
 * Contract for a host that supplies the observer for place-order results, opens the thank-you page
 * or the confirmation page, and supplies a delay as a Long.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.Observer
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

interface PlaceOrderResponseObserverInterface {
    fun getMOrderObserver(): Observer<DataWrapper<PlaceOrderResponse>>
    fun openThankYouOrderPage()
    fun openOrderConfirmationPage()
    fun getALL_SUBSCRIPTIONS_API_DELAY(): Long
}
