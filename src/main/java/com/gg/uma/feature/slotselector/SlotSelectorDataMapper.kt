/*
 * Converts slot details from the model into OrderSlotTime objects for display. It picks each
 * slot's delivery fee against the cart total and formats the display start, end and checkout-by
 * timestamps with the view model's date patterns. getOrderSlotTimeList sends every entry through
 * transformToOrderSlotTime, which uses the private fee and time-text helpers. No state is kept
 * between calls, so the mapper can be reused for any list.
 */
package com.gg.uma.feature.slotselector

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails

class SlotSelectorDataMapper {

    /**
     * A null slot list gives an empty list, never null, so callers can bind the result directly.
     */
    fun getOrderSlotTimeList(slots: List<SlotDetails>?, cartTotal: Double): List<OrderSlotTime> {
        return slots?.map { timeslot -> transformToOrderSlotTime(timeslot, cartTotal) }
            ?: listOf()
    }

    fun transformToOrderSlotTime(slotDetails: SlotDetails, cartTotal: Double): OrderSlotTime {
        // Missing ids and service types become empty strings and missing flags become false. A
        // missing delivery type falls back to the uppercased default, while a present value is
        // kept exactly as received.
        return OrderSlotTime(
            slotId = slotDetails.slotId ?: "",
            time = getFormattedSlotTimeText(slotDetails),
            fee = getDeliveryFee(slotDetails, cartTotal),
            slotWindow = slotDetails.slotType,
            feeWaved = slotDetails.deliveryFeeWaived ?: false,
            serviceType = slotDetails.serviceType ?: "",
            deliveryType = slotDetails.deliveryType ?: "Attended".uppercase(),
            currentlyReserved = slotDetails.reservedByCurrentUser ?: false,
            startTime = slotDetails.slotStartTS,
            endTime = slotDetails.slotEndTS,
            slotType = slotDetails.slotType,
            displayStartTime = slotDetails.displayStartTS,
            displayEndTime = slotDetails.displayEndTS,
            displayCheckoutByTimeTS = slotDetails.displayCheckoutByTimeTS?.takeIf { it.isNotBlank() }
                ?.let {
                    // Null or blank checkout-by timestamps stay null instead of being formatted.
                    getDisplayCheckoutByTimeTSText(it)
                },
            maxItemCount = slotDetails.maxItemCount,
            type = slotDetails.type,
            subscriptionDeliveryCharge = slotDetails.subscriptionDeliveryCharge,
            premium = slotDetails.premium ?: false
        )
    }

    /**
     * A missing minimum basket size counts as 0, so any cart total of zero or more gets the
     * reduced charge. For example, with a minimum of 30, a total of 35 takes reducedDeliveryCharge
     * and 29.99 takes deliveryCharge. A missing charge is 0.0.
     */
    private fun getDeliveryFee(slotDetails: SlotDetails, cartTotal: Double): Double =
        if (cartTotal >= (slotDetails.minimumBasketSize ?: 0)) {
            slotDetails.reducedDeliveryCharge ?: 0.0
        } else {
            slotDetails.deliveryCharge ?: 0.0
        }

    /**
     * FLASH and FLASH_UNAVAILABLE slots use the minutes output format and all other types use the
     * plain time format. A missing start or end becomes an empty string, so with both missing the
     * result is " - ".
     */
    private fun getFormattedSlotTimeText(slotDetails: SlotDetails): String {
        val startTime = slotDetails.displayStartTS?.let {
            DateConversionUtils.getFormattedDate(
                it,
                SlotSelectorViewModel.inputDateFormat,
                if (slotDetails.type == EliteSlotType.FLASH.toString() || slotDetails.type == EliteSlotType.FLASH_UNAVAILABLE.toString()) SlotSelectorViewModel.outputMinutesTimeFormat else SlotSelectorViewModel.outputTimeFormat,
                false
            )
        } ?: ""

        // Both a missing timestamp and a null result from the formatter leave the end part empty.
        val endTime = slotDetails.displayEndTS?.let {
            DateConversionUtils.getFormattedDate(
                it,
                SlotSelectorViewModel.inputDateFormat,
                if (slotDetails.type == EliteSlotType.FLASH.toString() || slotDetails.type == EliteSlotType.FLASH_UNAVAILABLE.toString()) SlotSelectorViewModel.outputMinutesTimeFormat else SlotSelectorViewModel.outputTimeFormat,
                false
            ) ?: ""
        } ?: ""

        return "$startTime - $endTime"
    }

    /**
     * A null argument is passed to the formatter as an empty string. The result can be null if the
     * formatter returns null.
     */
    fun getDisplayCheckoutByTimeTSText(displayCheckoutByTimeTS: String?): String? {
        return DateConversionUtils.getFormattedDate(
            displayCheckoutByTimeTS ?: "",
            SlotSelectorViewModel.inputDateFormat,
            SlotSelectorViewModel.outputMinutesTimeFormat,
            false
        )
    }
}
