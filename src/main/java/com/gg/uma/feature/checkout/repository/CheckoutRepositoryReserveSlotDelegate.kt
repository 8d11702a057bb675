/*
 * Completes a slot reservation for a suspended coroutine: on success it first stores the reserved
 * slot through the repository and then resumes the continuation with the order summary's
 * promotions, and on failure it only resumes. The constructor's slot fields exist so a slot can
 * still be saved when the server does not echo one back.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class CheckoutRepositoryReserveSlotDelegate(
    private val continuation: CancellableContinuation<DataWrapper<List<Promotion>>>,
    private val repository: CheckoutRepository,
    private val startTime: String?,
    private val endTime: String?,
    private val slotType: String?,
    private val slotId: String,
    private val serviceType: String?,
    private val deliveryType: String
) : NWHandlerBaseNetworkModule.Delegate<Checkout> {
    override fun onSuccess(response: Checkout) {
        // The slot returned by the server is preferred; only when the response has no slots or no
        // reserved slot is SlotDetails built from the values the caller passed in, so every
        // success saves a slot.
        val reservedSlotDTO = response.slots?.reservedSlot
        if (reservedSlotDTO != null) {
            repository.saveReservedSlotPreferenceFromSlotDetails(reservedSlotDTO)
        } else {
            repository.saveReservedSlotPreferenceFromSlotDetails(
                SlotDetails(
                    slotStartTS = startTime,
                    slotEndTS = endTime,
                    slotType = slotType,
                    id = slotId,
                    serviceType = serviceType,
                    deliveryType = deliveryType,
                )
            )
        }

        // The save call runs before the resume, and the promotions list sent back may be null even
        // with SUCCESS status when the response has no order summary.
        continuation.resume(
            DataWrapper(
                response.wysiwygOrderSummary?.promotions,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    override fun onError(error: NetworkError) {
        // On failure no slot is saved; the coroutine resumes with FAILED status and the error's
        // message and code.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
