/*
 * Completes a slot reservation after a service-type selection call. A failed selection stops the
 * flow only when the order type changed. Otherwise the chosen slot is either confirmed as a
 * reschedule or reserved through the use case, and when no slot is chosen it simply counts as
 * reserved. Every path publishes _slotReserved, re-enables bottom-sheet drag and hides the
 * progress bar.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun SlotSelectorViewModel.handleReserveSlotSuspend(
    selectServiceTypeResponse: DataWrapper<ProfileResponse>?,
    isEditOrder: Boolean,
    selectedSlotIndex: Int,
    passedSlot: OrderSlotTime?
) {
    val selectResponse = selectServiceTypeResponse
    // A null response counts as a failed selection.
    val isSelectServiceSuccess = selectResponse?.isSuccess() == true
    // A changed order type needs a successful service type selection before a slot can be reserved
    if (!isSelectServiceSuccess) {
        // With an unchanged order type, the failure is ignored and the reservation goes ahead.
        if (isOrderTypeChanged()) {
            _errorMsg.value = Pair(
                selectResponse?.errorCode.orEmpty(),
                selectResponse?.message.orEmpty()
            )
            _slotReserved.value = false
            shouldDisableBottomSheetDrag = false
            _showProgressBar.value = false
            return
        }
    }
    // Edit orders override mode to 3 before it is passed to reserveSlot.
    if (isEditOrder) mode = 3
    // True for a valid list position, e.g. index 2 of five slots; -1 or an empty list gives false.
    val selectedIndexIsDisabled = selectedSlotIndex in 0 until (slotTimesList.value?.size ?: 0)
    val passedSlotReserved = passedSlot != null

    if (selectedIndexIsDisabled || passedSlotReserved) {
        // A non-negative index takes precedence over passedSlot.
        val nonDisabledSlot = if (selectedSlotIndex > -1) {
            slotTimesList.value?.get(selectedSlotIndex)
        } else {
            passedSlot
        }
        savedSlotSelection = nonDisabledSlot

        if (isRescheduleOrderMode()) {
            val slotId = savedSlotSelection?.slotId ?: ""
            // A reschedule is confirmed through a separate call and never reaches reserveSlot; a
            // missing slot ID is sent as an empty string.
            val rsResponse = slotSelectorUseCase.confirmReScheduleOrder(orderId.orEmpty(), slotId, computeStoreId().orEmpty())

            val isSuccess = rsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
            if (!isSuccess)
                _errorMsg.value = Pair(rsResponse.errorCode.orEmpty(), rsResponse.message.orEmpty())
            _slotReserved.value = isSuccess

            shouldDisableBottomSheetDrag = false
            _showProgressBar.value = false
            return
        }

        val zipCodeToPass = getZipCode(savedSlotSelection?.serviceType, savedSlotSelection?.type)
        // A slot type is sent only when required, and PREMIUM replaces it while slot pills are
        // shown and the premium pill is selected.
        val typeForEliteChange = if (isSlotTypeNeedToBePassed(savedSlotSelection?.serviceType, savedSlotSelection?.type)) {
            if (showSlotPills && selectedMorePill == SlotSelectorViewModel.MoreOptionSlotMode.PREMIUM) {
                EliteSlotType.PREMIUM.toString()
            } else {
                savedSlotSelection?.type
            }
        } else {
            null
        }

        reservedSlotResponse = slotSelectorUseCase.reserveSlot(
            mode,
            savedSlotSelection?.slotId ?: "",
            deliveryType,
            orderId.orEmpty(),
            computeStoreId().orEmpty(),
            savedSlotSelection?.startTime,
            savedSlotSelection?.endTime,
            savedSlotSelection?.slotType,
            savedSlotSelection?.serviceType,
            zipCodeToPass,
            typeForEliteChange
        )
        val isSuccess = reservedSlotResponse?.isSuccess() ?: false
        if (isSuccess) {
            // On success, refreshCart records whether the order type changed, and
            // initialServiceType takes the API text of the current order type.
            refreshCart = isOrderTypeChanged()
            initialServiceType = SlotSelectorViewModel.OrderType.fromCode(orderType).apiText
            if (!isPrebookMode()) {
                trackReserveAction()
            }
            // The elite slot selection is cleared after reserving, except on the initial delivery
            // page.
            if (!isInitialDeliveryPage) selectedEliteSlot = null
        } else {
            _errorMsg.value = Pair(reservedSlotResponse?.errorCode.orEmpty(), reservedSlotResponse?.message.orEmpty())
        }
        _slotReserved.value = isSuccess
    } else {
        reservedSlotResponse = null
        _slotReserved.value = true
    }
    shouldDisableBottomSheetDrag = false
    _showProgressBar.value = false
}
