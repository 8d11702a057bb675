package com.gg.uma.feature.scheduleorder.model

object SNSOrderPreference {

    var deliveryAddress: SnsAddress? = null
    private var snsOrderType: String? = null
    private var scheduleOrderResponse: ScheduleOrderResponse? = null

    fun saveScheduleOrder(scheduleOrderResponse: ScheduleOrderResponse?) {
        // A null response changes nothing. A response without addresses keeps the earlier delivery
        // address but still clears the order type.
        scheduleOrderResponse?.let {
            this.scheduleOrderResponse = it
            it.addresses?.firstOrNull()?.let { address ->
                deliveryAddress = address
            }
            snsOrderType = null
        }
    }

    fun clearAllSnsPreference() {
        deliveryAddress = null
        scheduleOrderResponse = null
        snsOrderType = null
    }
}
