/*
 * Drives a header state for flash slot reservation. reserveFlashSlot launches a coroutine that
 * marks the state loading and fetches the next available slots. It then clears loading on error,
 * marks flash unavailable when there is no usable slot, or fills in service type, slot time and
 * checkout-by text from the first slot. If the response has no reserved slot, it reserves that
 * slot and, on success, replaces the checkout-by text with the use case's value. Observers read
 * the read-only StateFlow, and Factory builds the view model with its use case.
 */
package com.gg.uma.feature.flashv2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.flashv2.model.FlashV2HeaderState
import com.gg.uma.feature.flashv2.usecase.FlashV2UseCase
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FlashV2ViewModel(private val flashV2UseCase: FlashV2UseCase) : ViewModel() {
    private val _flashV2HeaderState = MutableStateFlow(FlashV2HeaderState())
    val flashV2HeaderState: StateFlow<FlashV2HeaderState> = _flashV2HeaderState.asStateFlow()
    fun reserveFlashSlot() {
        reserveFlashSlotV2()
    }

    private fun reserveFlashSlotV2() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared;
        // repeated calls start separate coroutines that all update the same state.
        viewModelScope.launch{
            _flashV2HeaderState.update {
                it.copy(
                    isLoading = true
                )
            }

            val nextAvailableSlotsDWrapper = flashV2UseCase.fetchPromiseNextAvailableSlotsV2()

            if (nextAvailableSlotsDWrapper.isError()) {
                _flashV2HeaderState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                return@launch
            }

            // A non-error result whose data is not a NextAvailableSlotsResponse becomes null here
            // and then falls into the unavailable branch below.
            val nextAvailableSlotsResponse =
                nextAvailableSlotsDWrapper.data as? NextAvailableSlotsResponse

            val availableSlots =
                nextAvailableSlotsResponse?.availableSlots?.firstOrNull()

            // A slot without a checkout-by timestamp counts as unavailable; a missing start
            // timestamp does not, and is passed on as an empty string.
            if(availableSlots == null || availableSlots.displayCheckoutByTimeTS == null) {
                _flashV2HeaderState.update {
                    it.copy(
                        isLoading = false,
                        isFlashAvailable = false
                    )
                }
                return@launch
            }

            _flashV2HeaderState.update {
                it.copy(
                    isLoading = false,
                    isFlashAvailable = true,
                    serviceType = flashV2UseCase.getServiceTypeText() ?: "",
                    slotTime = flashV2UseCase.getFlashSlotTimeV2(availableSlots.slotStartTS.orEmpty()),
                    displayCheckoutBy = flashV2UseCase.getCheckoutByTimeV2(availableSlots.displayCheckoutByTimeTS)
                )
            }

            val reserveSlotId = nextAvailableSlotsResponse?.reservedSlot
            val availableSlotId = availableSlots.slotId

            // Only reserve when no slot is reserved yet and the first available slot has an id
            if (reserveSlotId != null || availableSlotId == null) {
                return@launch
            }

            val reservedSlotDWrapper = flashV2UseCase.reserveSlot(availableSlotId)

            // A failed reservation leaves the state as set above, with the checkout-by text taken
            // from the available slot.
            if (reservedSlotDWrapper.isSuccess()) {
                _flashV2HeaderState.update {
                    it.copy(
                        displayCheckoutBy = flashV2UseCase.getFlashDisplayCheckoutByTime() ?: ""
                    )
                }
            }
        }
    }

    class Factory(private val flashV2UseCase: FlashV2UseCase) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for ViewModel itself or any other supertype
            // of FlashV2ViewModel.
            if (modelClass.isAssignableFrom(FlashV2ViewModel::class.java)) {
                return FlashV2ViewModel(flashV2UseCase) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
