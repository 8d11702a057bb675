/*
 * Declares the suspend operations a slot selector relies on: finding a pickup store by zip code,
 * fetching regular, elite and forecast slot data, reserving a slot, confirming a rescheduled
 * order, and reading cached pickup, delivery and service-type values plus feature flags. Remote
 * calls return results wrapped in a DataWrapper.
 */
package com.gg.uma.feature.slotselector.usecase

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.Slots

interface SlotSelectorUseCase {

    /**
     * Uses the repository DataWrapper; confirmReScheduleOrder alone returns the core component
     * DataWrapper, so callers unwrap two different wrapper types.
     */
    suspend fun getClosestPickupStore(zipCode: String, banner: Banner): com.dornerel.mcommerce.android.repository.DataWrapper<DugObject>

    /**
     * The return type is nullable, so callers must handle a null result as well as the wrapped
     * promotion list; only the first five parameters are required.
     */
    suspend fun reserveSlot(
        mode: Int,
        slotId: String,
        deliveryType: Int,
        orderId: String,
        storeId: String,
        startTime: String? = null,
        endTime: String? = null,
        slotType: String? = null,
        serviceType: String? = null,
        deliveryZipcode: String? = null,
        type: String? = null
    ): com.dornerel.mcommerce.android.repository.DataWrapper<List<Promotion>>?

    suspend fun getAvailableSlots(
        orderType: Int,
        selectedDate: OrderSlotDate,
        deliveryType: Int,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,
        isVIP: String?,
        deliveryZipcode: String? = null,
        isFulfillmentTypeDelivery: Boolean,
        selectedMorePill: SlotSelectorViewModel.MoreOptionSlotMode?,
        cartId: String
    ): com.dornerel.mcommerce.android.repository.DataWrapper<Slots>

    /**
     * storeId is nullable and also has a default, so callers may omit it, pass null or pass a
     * value.
     */
    suspend fun getEliteSlots(
        storeId: String? = "",
        serviceType: String?,
        cartId: String?,
        deliveryZipcode: String? = null
    ): com.dornerel.mcommerce.android.repository.DataWrapper<Slots>

    /**
     * All three identifiers are required and non-null, unlike the looser slot-fetching calls.
     */
    suspend fun confirmReScheduleOrder(
        orderId: String,
        slotId: String,
        storeId: String
    ): DataWrapper<RescheduleOrderDetails>

    /**
     * Cached pickup store and address are nullable, while getCachedServiceType returns a plain
     * Int, so a missing service type cannot be signalled by null.
     */
    suspend fun getCachedPickupStore(): DugObject?

    suspend fun getCachedDeliveryAddress(): String?

    suspend fun getCachedServiceType(): Int

    fun isPremiumFlagEnabledForDelivery(isDeliverySelected: Boolean): Boolean
    /**
     * @param hasAlcohol Whether the cart contains alcohol; send it as null when not applicable
     * */
    suspend fun getAvailabilityForecast(
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String = "",
        slotDays: Int,
        deliveryZipcode: String? = null,
        isFulfillmentTypeDelivery: Boolean,
        hasAlcohol: Boolean? = null,
        itemRetailSect: String? = null
    ): com.dornerel.mcommerce.android.repository.DataWrapper<AvailabilityForecast>

    fun isFlashEnabled(): Boolean
    /**
     * Accepts a null forecast, and returns one map per list entry from String keys to slots.
     */
    suspend fun getAvailableSlotsForecast(data: AvailabilityForecast?, isDeliverySelected: Boolean): List<Map<String, Slot>>
    fun isFlashDugEnabled(): Boolean
    /**
     * Both cached zip getters may return null.
     */
    suspend fun getCachedPickupZip(): String?
    suspend fun getCachedDeliveryZip(): String?
}
