/*
 * Builds slot-selection requests from view-model inputs and passes them to the order, cart,
 * service-type and pickup-store repositories, returning their wrapped results. The slot listing
 * and slot reservation calls pick between promise endpoints and standard endpoints by checking at
 * runtime whether the order repository is a PreBookRepository. Request dates are formatted with
 * SlotSelectorViewModel.requestFormat. getAvailableSlotsForecast combines regular, flash and
 * premium forecast maps into one map per date, changing the regular Slot objects in place. The
 * class keeps no state of its own, and the methods do not need to be called in any order.
 */
package com.gg.uma.feature.slotselector.usecase

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.Utils

import java.util.Calendar

/**
 * Holds only the four injected repositories, so every result comes straight from one of them or
 * from merging repository data.
 */
class SlotSelectorUseCaseImpl(
    private val orderInfoRepository: OrderInfoRepository,
    private val cartRepository: CartRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val dugRepository: DugRepository
) : SlotSelectorUseCase {

    /**
     * Converts the numeric order type and the selected date into API strings, then sends the
     * request to whichever slot endpoint fits the repository type.
     */
    override suspend fun getAvailableSlots(
        orderType: Int,
        selectedDate: OrderSlotDate,
        deliveryType: Int,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,
        isVIP: String?,
        deliveryZipcode: String?,
        isFulfillmentTypeDelivery: Boolean,
        selectedMorePill: SlotSelectorViewModel.MoreOptionSlotMode?,
        cartId: String
    ): DataWrapper<Slots> {
        // fromCode maps the numeric code to an OrderType; its apiText is uppercased at both call
        // sites below.
        val orderTypeStr = SlotSelectorViewModel.OrderType.fromCode(orderType).apiText
        // A date with no timestamp becomes an empty date string instead of failing.
        val dateStr = selectedDate.ts?.let { SlotSelectorViewModel.requestFormat.format(it) } ?: ""
        // A new random request id is made on every call, so repeated calls are never sent with the
        // same id.
        val requestId = Utils.getRandomID()

        // Smart cast on the private val; the promise path sends the cart item count and does not
        // send orderId or cartId.
        return if (orderInfoRepository is PreBookRepository) {
            orderInfoRepository.getPromiseAvailableSlotsSuspend(
                dateStr,
                cartRepository.totalItemsInCart.toString(),
                orderTypeStr.uppercase(),
                requestId,
                isVIP,
                storeId,
                slotPlan,
                deliveryZipcode,
                isFulfillmentTypeDelivery = isFulfillmentTypeDelivery,
                selectedMorePill = selectedMorePill,
                isSlotAvailable = selectedDate.slotAvailable
            )
        } else {
            // The standard path hardcodes the attended type as "ATTENDED". The more-options pill
            // is kept only when orderType is 1, and STANDARD is used otherwise. For example,
            // orderType 2 with any pill sends STANDARD, and orderType 1 with a null pill also
            // sends STANDARD.
            orderInfoRepository.getAvailableSlotsSuspend(
                dateStr,
                orderTypeStr.uppercase(),
                "Attended".uppercase(),
                slotPlan,
                requestId,
                orderId,
                storeId,
                isVIP,
                deliveryZipcode,
                selectedMorePill = (if (orderType == 1) selectedMorePill else null) ?: SlotSelectorViewModel.MoreOptionSlotMode.STANDARD,
                cartId = cartId,
                isSlotAvailable = selectedDate.slotAvailable
            )
        }
    }

    /**
     * Returns null without calling the repository when the cart id is blank, unless mode is 2, 3
     * or 4.
     */
    override suspend fun reserveSlot(
        mode: Int,
        slotId: String,
        orderType: Int,
        orderId: String,
        storeId: String,
        startTime: String?,
        endTime: String?,
        slotType: String?,
        serviceType: String?,
        deliveryZipcode: String?,
        type: String?
    ): DataWrapper<List<Promotion>>? {
        // The cart id is read fresh from cart preferences on each call instead of being taken as a
        // parameter.
        val cartId = orderInfoRepository.cartPreferences().cartId.toString()
        // For example, mode 1 with a blank cart id returns null, while mode 3 with a blank cart id
        // goes on to reserve.
        if (mode == 2 || mode == 3 || mode == 4) {
            // a blank cart id is allowed for these modes
        } else if (cartId.isBlank()) {
            return null
        }
        return if (orderInfoRepository is PreBookRepository) {
            // The promise reservation gets a literal false as its first argument and "Attended" in
            // mixed case, unlike the uppercased value used in getAvailableSlots.
            orderInfoRepository.promiseReserveSlotSuspend(
                false,
                cartId,
                slotId,
                storeId,
                "Attended",
                deliveryZipcode,
                type
            )
        } else {
            // The standard reservation also forwards the order id, the window start and end times,
            // the slot type and the service type.
            orderInfoRepository.reserveSlotSuspend(
                cartId,
                slotId,
                "Attended",
                orderId,
                storeId,
                startTime,
                endTime,
                slotType,
                serviceType,
                deliveryZipcode,
                type
            )
        }
    }

    /**
     * Requests the promise availability forecast, always using today's date as the start date.
     */
    override suspend fun getAvailabilityForecast(
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        storeId: String,
        slotDays: Int,
        deliveryZipcode: String?,
        isFulfillmentTypeDelivery: Boolean,
        hasAlcohol: Boolean?,
        itemRetailSect: String?
    ): DataWrapper<AvailabilityForecast> {
        // Uses the device clock at call time, formatted the same way as slot request dates.
        val dateStr = SlotSelectorViewModel.requestFormat.format(Calendar.getInstance().time)

        return orderInfoRepository.getPromiseAvailabilityForecastSuspend(
            serviceType,
            dateStr,
            storeId,
            deliveryZipcode,
            isFulfillmentTypeDelivery,
            hasAlcohol,
            itemRetailSect
        )
    }

    /**
     * Each null argument is replaced with an empty string before the repository call.
     */
    override suspend fun getEliteSlots(
        storeId: String?,
        serviceType: String?,
        cartId: String?,
        deliveryZipcode: String?
    ): DataWrapper<Slots> {
        return orderInfoRepository.getEliteSlotsSuspend(
            storeId.orEmpty(),
            serviceType.orEmpty(),
            cartId.orEmpty(),
            deliveryZipcode.orEmpty()
        )
    }

    /**
     * Cached service-type, address, store and zip values are read directly from the service-type
     * repository with no extra processing.
     */
    override suspend fun getCachedServiceType(): Int {
        return selectServiceTypeRepository.getCachedServiceType()
    }

    override suspend fun getCachedDeliveryAddress(): String? {
        return selectServiceTypeRepository.getCachedDeliveryAddress()
    }

    override suspend fun getCachedPickupStore(): DugObject? {
        return selectServiceTypeRepository.getCachedPickupStore()
    }

    /**
     * Takes the first store, in the order the zip lookup returns them, whose banner equals
     * banner.hostName. If none matches, the result is SUCCESS with null data. A null or
     * unsuccessful response gives FAILED.
     */
    override suspend fun getClosestPickupStore(zipCode: String, banner: Banner): DataWrapper<DugObject> {
        val response = dugRepository.getDugStoresByZipCodeCancellable(zipCode)
        if(response?.isSuccess == true) {
            val closestStore = response.data.firstOrNull { it.banner == banner.hostName }
            return DataWrapper(closestStore, DataWrapper.STATUS.SUCCESS)
        } else {
            return DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }

    override suspend fun getCachedDeliveryZip(): String? {
        return selectServiceTypeRepository.getCachedDeliveryZip()
    }

    override suspend fun getCachedPickupZip(): String? {
        return selectServiceTypeRepository.getCachedPickupZip()
    }

    /**
     * Returns the core component DataWrapper, which is a different type from the repository
     * DataWrapper used by the other methods.
     */
    override suspend fun confirmReScheduleOrder(
        orderId: String,
        slotId: String,
        storeId: String
    ): com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails> {
        return orderInfoRepository.confirmReScheduleOrder(orderId, slotId, storeId)
    }

    /**
     * The flash flag comes from the service-type repository, while the flash pickup and premium
     * flags below come from the order repository.
     */
    override fun isFlashEnabled(): Boolean {
        return selectServiceTypeRepository.isFlashSlotEnabled()
    }

    override fun isFlashDugEnabled(): Boolean {
        return orderInfoRepository.isFlashDugEnabled
    }

    override fun isPremiumFlagEnabledForDelivery(isDeliverySelected: Boolean): Boolean {
        return orderInfoRepository.isPremiumDeliveryEnabled(isDeliverySelected)
    }

    /**
     * Uses only the first map of each forecast list, keyed by date, and returns the merged result
     * as a one-element list.
     */
    override suspend fun getAvailableSlotsForecast(
        data: AvailabilityForecast?,
        isDeliverySelected: Boolean
    ): List<Map<String, Slot>> {
        // 1. Get regular slots
        val regularSlotsData = data?.availableSlots?.getOrNull(0) ?: emptyMap()

        // 2. Start building the result on a NEW MutableMap
        val mergedSlotsData = regularSlotsData.toMutableMap()

        try {
            // 3. Process and MERGE flash slots into the new Map
            val flashSlotsData = data?.availableFlashSlots?.getOrNull(0) ?: emptyMap()
            flashSlotsData?.forEach { (dateKey, newSlot) ->
                if (newSlot != null) {
                    // When the date key is missing, the flash slot is added as it is. When the key
                    // exists, the lambda changes the existing Slot object. toMutableMap copies
                    // only the map, so those Slot objects are the same ones held in
                    // data.availableSlots.
                    mergedSlotsData.merge(dateKey, newSlot) { oldSlot, newSlotItem ->
                        // a window stays flash-enabled if either slot has it
                        oldSlot.attendedSlotAvailability?.let {
                            // For example, a regular attended flashMlp of false or null merged
                            // with a flash attended flashMlp of true becomes true.
                            it.flashMlp = it.flashMlp == true ||
                                newSlotItem.attendedSlotAvailability?.flashMlp == true
                        }
                        oldSlot.unattendedSlotAvailability?.let {
                            it.flashMlp = it.flashMlp == true ||
                                newSlotItem.unattendedSlotAvailability?.flashMlp == true
                        }
                        // A side the regular slot lacks is filled from the flash slot, and the
                        // flashMlp merge above is skipped for that side.
                        if (oldSlot.attendedSlotAvailability == null) {
                            oldSlot.attendedSlotAvailability = newSlotItem.attendedSlotAvailability
                        }
                        if (oldSlot.unattendedSlotAvailability == null) {
                            oldSlot.unattendedSlotAvailability = newSlotItem.unattendedSlotAvailability
                        }
                        oldSlot
                    }
                }
            }

            // 4. Process and MERGE premium slots into the new Map
            if (isPremiumFlagEnabledForDelivery(isDeliverySelected)) {
                // Premium slots are read only when premium is enabled for the chosen fulfillment
                // type, so otherwise they never enter the result.
                val premiumSlotsData = data?.availablePremiumSlots?.getOrNull(0) ?: emptyMap()
                premiumSlotsData?.forEach { (dateKey, newSlot) ->
                    if (newSlot != null) {
                        mergedSlotsData.merge(dateKey, newSlot) { oldSlot, newSlotItem ->
                            // each premium window length stays enabled if either slot has it
                            oldSlot.attendedSlotAvailability?.let {
                                // Each window length is ORed on its own. For example, a regular
                                // twoHour of true with a premium twoHour of false stays true, and
                                // a null oneHour with a premium oneHour of true becomes true.
                                it.oneHour = it.oneHour == true ||
                                    newSlotItem.attendedSlotAvailability?.oneHour == true
                                it.twoHour = it.twoHour == true ||
                                    newSlotItem.attendedSlotAvailability?.twoHour == true
                                it.fourHour = it.fourHour == true ||
                                    newSlotItem.attendedSlotAvailability?.fourHour == true
                            }
                            oldSlot.unattendedSlotAvailability?.let {
                                it.oneHour = it.oneHour == true ||
                                    newSlotItem.unattendedSlotAvailability?.oneHour == true
                                it.twoHour = it.twoHour == true ||
                                    newSlotItem.unattendedSlotAvailability?.twoHour == true
                                it.fourHour = it.fourHour == true ||
                                    newSlotItem.unattendedSlotAvailability?.fourHour == true
                            }
                            // As in the flash merge, a missing side is copied whole from the
                            // premium slot.
                            if (oldSlot.attendedSlotAvailability == null) {
                                oldSlot.attendedSlotAvailability = newSlotItem.attendedSlotAvailability
                            }
                            if (oldSlot.unattendedSlotAvailability == null) {
                                oldSlot.unattendedSlotAvailability = newSlotItem.unattendedSlotAvailability
                            }
                            oldSlot
                        }
                    }
                }
            }
        } catch (e: Exception){
            // Returns whatever was merged before the exception, so a failure midway can leave some
            // dates combined and others not.
            return listOf(mergedSlotsData)
        }


        // 5. Return the new, fully merged map wrapped in a list
        return listOf(mergedSlotsData)
    }
}
