/*
 * Declares state kept for an alternate pickup person deeplink: an order id and fulfillment order
 * id set together, a Boolean LiveData flag, and hooks for the check-in-now flow.
 */
package com.gg.uma.feature.dashboard.home.altpickuperson

import androidx.lifecycle.MutableLiveData

interface AltPickupPersonDeeplinkState {
    val dugArrivalResponseForAltPickupPersonFromDeeplink: MutableLiveData<Boolean>
    var orderIdAltPickupDeeplink: String?
    var fulfillmentOrderIdAltPickupDeeplink: String?

    fun setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId: String?, fulfillmentOrderId: String?)
    fun isOrderDetailsAltPickupDeeplinkDataNotEmpty(): Boolean
    fun checkAltPickupPersonCheckInNowDeeplinkData()
    fun notifyStartDugArrivalFlowFromCheckInNowDeeplink()
}
