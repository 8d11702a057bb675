package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.ViewModel
import com.dornerel.authenticator.AuthenticatorLibrary
import com.dornerel.pharmacy.api.PharmacyApi
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataFlow

/**
 * The view model of the screen that starts the pharmacy flow.
 */
class PharmacyLauncherViewModel(
    private val authenticatorLibrary: AuthenticatorLibrary,
    private val pharmacyDataFlow: PharmacyDataFlow,
    private val dispatcherProvider: DispatcherProvider,
    private val pharmacyApi: PharmacyApi,
) : ViewModel()
