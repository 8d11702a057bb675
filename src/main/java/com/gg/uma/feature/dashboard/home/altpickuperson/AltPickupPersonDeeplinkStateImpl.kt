/*
 * Holds the deeplink's order id pair in plain mutable properties, which the setter overwrites
 * together; the check-in hooks have no body here.
 */
package com.gg.uma.feature.dashboard.home.altpickuperson

import androidx.lifecycle.MutableLiveData
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AltPickupPersonDeeplinkStateImpl(
    override var orderIdAltPickupDeeplink: String? = null,
    override var fulfillmentOrderIdAltPickupDeeplink: String? = null
) : AltPickupPersonDeeplinkState {

    /**
     * Starts as false, so observers see false until something posts a new value.
     */
    override val dugArrivalResponseForAltPickupPersonFromDeeplink: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId: String?, fulfillmentOrderId: String?) {
        orderIdAltPickupDeeplink = orderId
        fulfillmentOrderIdAltPickupDeeplink = fulfillmentOrderId
    }

    override fun isOrderDetailsAltPickupDeeplinkDataNotEmpty(): Boolean {
        // True only when both ids are non-null and non-empty; one id alone is not enough.
        return orderIdAltPickupDeeplink.isNotNullOrEmpty() && fulfillmentOrderIdAltPickupDeeplink.isNotNullOrEmpty()
    }

    override fun checkAltPickupPersonCheckInNowDeeplinkData() { }
    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() { }
}
