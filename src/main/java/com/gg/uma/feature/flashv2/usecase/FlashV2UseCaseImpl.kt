/*
 * Implements FlashV2UseCase by reading the selected delivery preference type and delegating to
 * OrderStatusDataMapper or PreBookRepository. Types 2 and 6 choose between the delivery and pickup
 * branches, and any other type yields null or false. Display strings from the mapper have their
 * newlines replaced with spaces so they read on one line. The two suspend calls pass fixed
 * flash-mode values to the repository, and only the slot id and stored preferences vary.
 */
package com.gg.uma.feature.flashv2.usecase

import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Utils

class FlashV2UseCaseImpl(
    private val deliveryPreferences: DeliveryTypePreferences,
    private val orderPreferences: OrderPreferences,
    private val preBookRepository: PreBookRepository,
    private val orderStatusDataMapper: OrderStatusDataMapper
) : FlashV2UseCase {

    // Preference type 2 is delivery, 6 is drive-up-and-go pickup
    override fun getServiceTypeText(): String? {
        // Any type other than 2 or 6 returns null, so callers must handle a missing mode.
        return when (deliveryPreferences.getSelectedDeliveryPreferenceType()) {
            2 -> {
                Constants.ShoppingMode.DELIVERY.mode
            }

            6 -> {
                Constants.ShoppingMode.PICKUP.mode
            }

            else -> null
        }
    }

    override fun isFlashServiceAvailable(): Boolean {
        // Availability uses the mapper's separate delivery and pickup checks, and every other type
        // reports false.
        return when (deliveryPreferences.getSelectedDeliveryPreferenceType()) {
            2 -> {
                orderStatusDataMapper.isFlashSlotAvailable()
            }

            6 -> {
                orderStatusDataMapper.isFlashDUGSlotAvailable()
            }

            else -> false
        }
    }

    override fun getFlashSlotTime(): String? {
        return when (deliveryPreferences.getSelectedDeliveryPreferenceType()) {
            2 -> {
                orderStatusDataMapper.getFlashSlotAvailableDisplayText()
            }

            6 -> {
                orderStatusDataMapper.getFlashDUGSlotAvailableDisplayText()
            }

            else -> null
        }
    }

    override fun getFlashSlotTimeV2(date: String): String {
        // Unlike getFlashSlotTime, this ignores the preference type and passes the date straight
        // to the mapper.
        return orderStatusDataMapper.getTimeDifference(date)
    }

    override fun getFlashDisplayCheckoutByTime(): String {
        // Each newline becomes a space, so "Checkout by\n5 PM" reads "Checkout by 5 PM".
        return orderStatusDataMapper.getFlashSlotSelectedDisplayText().replace("\n", " ")
    }

    override fun getCheckoutByTimeV2(date: String): String {
        return orderStatusDataMapper.getCheckoutByTime(date).replace("\n", " ")
    }

    override suspend fun reserveSlot(slotId: String): DataWrapper<List<Promotion>> {
        // Only slotId and the saved home ZIP code vary between calls; the flag, the empty strings
        // and the three literals are fixed.
        return preBookRepository.promiseReserveSlotSuspend(
            false,
            "",
            slotId,
            "",
            "Attended",
            deliveryPreferences.getHomeAddressZipCode(),
            "FLASH",
            "FLASHMODE"
        )
    }

    override suspend fun fetchPromiseNextAvailableSlotsV2(): DataWrapper<NextAvailableSlotsResponse> {
        return preBookRepository.getPromiseNextAvailableSlotsCancellableV2(
            slotPlan = "FLASHMODE",
            serviceType = Utils.getServiceTypeStringForERUMs(deliveryPreferences.getSelectedDeliveryPreferenceType())!!.uppercase()
        )
    }
}
