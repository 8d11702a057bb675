package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.preferences.PaymentPreferences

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

    /** True while the schedule order progressive flow is open. */
    var snsIsInProgress: Boolean = false

    fun getSavedScheduleOrder(): ScheduleOrderResponse? = scheduleOrderResponse

    // The values below are read from the saved schedule order; setting one updates the saved order,
    // creating an empty one when none is saved yet.
    private fun savedOrder(): ScheduleOrderResponse =
        scheduleOrderResponse ?: ScheduleOrderResponse().also { scheduleOrderResponse = it }

    /** The pick-up store: the first saved store that is not a delivery store, else the first one. */
    var store: Store?
        get() = scheduleOrderResponse?.stores?.let { stores ->
            stores.firstOrNull { !it.storePreference.equals("Delivery", ignoreCase = true) } ?: stores.firstOrNull()
        }
        set(value) {
            savedOrder().stores = value?.let { arrayListOf(it) }
        }

    var payments: Payments?
        get() = scheduleOrderResponse?.payments?.firstOrNull()
        set(value) {
            savedOrder().payments = value?.let { arrayListOf(it) }
        }

    var profile: Profile?
        get() = scheduleOrderResponse?.profile
        set(value) {
            savedOrder().profile = value
        }

    var slotPreference: SlotPreference?
        get() = scheduleOrderResponse?.slotPreference
        set(value) {
            savedOrder().slotPreference = value
        }

    fun getDeliveryFulfillmentType(): FulfillmentType? = scheduleOrderResponse?.fulfillmentType

    fun setDeliveryFulfillmentType(fulfillmentType: FulfillmentType?) {
        savedOrder().fulfillmentType = fulfillmentType
    }

    fun isDelivery(): Boolean = getDeliveryFulfillmentType()?.value.equals("Delivery", ignoreCase = true)

    fun getOrderType(): String? = snsOrderType

    fun setOrderType(orderType: String?) {
        snsOrderType = orderType
    }

    /** A saved card has a token but still needs its CVV entered. */
    fun isSavedCC(): Boolean = !payments?.token.isNullOrEmpty() && PaymentPreferences.instance.cvv.isNullOrEmpty()

    fun getIsNameAvailableFirstTime(): Boolean =
        scheduleOrderResponse?.profile?.name?.let { !it.firstName.isNullOrEmpty() || !it.lastName.isNullOrEmpty() } ?: false

    fun getIsEmailAvailableFirstTime(): Boolean = !scheduleOrderResponse?.profile?.email?.emailAddress.isNullOrEmpty()
}
