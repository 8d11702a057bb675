/*
 * Specializes ParkByAPickupSignViewModel for in-store pickup without adding behavior, so every
 * property and method is inherited. Only its factory differs, creating this subtype from the same
 * two use cases.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.dugarrivalV2.usecase.GeoFenceUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.ParkByPickupSignUseCase

class InStorePickUpViewModel(
    useCase: ParkByPickupSignUseCase, geoFenceUseCase: GeoFenceUseCase
) : ParkByAPickupSignViewModel(useCase, geoFenceUseCase) {

    /**
     * modelClass is ignored; each create call returns a new instance built from the injected use
     * cases.
     */
    class Factory(
        private val parkByPickupSignUseCase: ParkByPickupSignUseCase,
        private val geoFenceUseCase: GeoFenceUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InStorePickUpViewModel(
                parkByPickupSignUseCase, geoFenceUseCase
            ) as T
        }
    }
}
