package com.gg.uma.feature.flashv2.usecase

import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Declares what the flash feature needs: synchronous text and availability lookups for the
 * selected service type, plus two suspending calls whose results come wrapped in DataWrapper.
 */
interface FlashV2UseCase {

    fun getServiceTypeText(): String?
    fun isFlashServiceAvailable(): Boolean
    fun getFlashSlotTime(): String?
    fun getFlashSlotTimeV2(date: String): String
    fun getFlashDisplayCheckoutByTime(): String
    fun getCheckoutByTimeV2(date: String): String
    suspend fun reserveSlot(slotId: String): DataWrapper<List<Promotion>>
    suspend fun fetchPromiseNextAvailableSlotsV2(): DataWrapper<NextAvailableSlotsResponse>
}
