/*
 * Holds the customer's chosen pickup type as Compose state, starting at CURBSIDE, and builds the
 * on-the-way status payload from it.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.ui.PickUpType

class PickUpTypeSelectionViewModel : BaseObservableViewModel() {

    /**
     * Writable state; selectedPickUpType exposes this same object as read-only State, so writes
     * through setSelectedPickUpType show up there.
     */
    val _selectedPickUpType: MutableState<PickUpType> = mutableStateOf(PickUpType.CURBSIDE)

    /**
     * Built fresh on each read, with the enum name as pickupSpot, so CURBSIDE sends "CURBSIDE".
     */
    val updateStatusData: UpdateStatusData
        get() {
            return UpdateStatusData(
                event = Event.ON_THE_WAY,
                walkInMethod = "DUG",
                pickupSpot = selectedPickUpType.value.name,
            )
        }

    fun setSelectedPickUpType(pickUpType: PickUpType) {
        _selectedPickUpType.value = pickUpType
    }

    var selectedPickUpType: State<PickUpType> = _selectedPickUpType

    /**
     * Takes no dependencies and ignores modelClass.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PickUpTypeSelectionViewModel() as T
        }
    }
}
