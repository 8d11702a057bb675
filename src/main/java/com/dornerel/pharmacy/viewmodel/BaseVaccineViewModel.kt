/*
 * Saves a deep copy of the shared customer data when the screen is created or shown, so that
 * revertCachedUserInformationModifications can restore it later.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.deepCopy

abstract class BaseVaccineViewModel(dispatcherProvider: DispatcherProvider) :
    BaseObservableViewModel(dispatcherProvider) {
    protected var previousState: CustomerData? = null
    var isFromConfirmation = false

    override fun onViewShown() {
        super.onViewShown()
        // If the flow flags a return from confirmation, the earlier snapshot is kept.
        if (!PharmacyFlowHelper.isFromConfirmation) {
            previousState = PharmacyDataHelper.customerData.deepCopy()
        }
    }
    fun onCreated() {
        previousState = PharmacyDataHelper.customerData.deepCopy()
    }

    fun revertCachedUserInformationModifications() {
        // Restores the snapshot object itself, which stays null if none was taken.
        PharmacyDataHelper.customerData = previousState
    }
}
