/*
 * Holds what the order status banner needs: the arrival status, the pickup code, the store phone
 * number and two timing flags; picked up and delayed are both derived from these fields.
 */
package com.dornerel.fulfillment.dugorderstatus

import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus

data class DugOrderStatusBannerState(
    var arrivalStatus: ArrivalStatus? = null,
    var isWaitTimeOver: Boolean = false,
    var storePhoneNumber: String = "",
    var code: String = "",
    var orderPickedUpTimeOver: Boolean = false
) {
    fun isOrderPickedUp(): Boolean = arrivalStatus == ArrivalStatus.COMPLETE
    fun isOrderDelayed(): Boolean = isWaitTimeOver
}
