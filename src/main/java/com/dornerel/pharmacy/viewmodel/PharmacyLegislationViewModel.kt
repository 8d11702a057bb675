package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.ViewModel
import com.dornerel.pharmacy.repository.ITermsAndConditionsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataFlow

/**
 * The view model of the pharmacy terms and conditions (legislation) screen.
 */
class PharmacyLegislationViewModel(
    private val termsAndConditionsRepository: ITermsAndConditionsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val pharmacyDataFlow: PharmacyDataFlow,
) : ViewModel()
