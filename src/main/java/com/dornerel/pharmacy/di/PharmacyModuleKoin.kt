/*
 * Koin module for the pharmacy feature: preferences, biometric authenticator, vaccine and
 * refresh-token repositories are registered as single shared instances, and two view models are
 * registered alongside them.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyWebViewViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pharmacyMainDependencies = module {

    // Each get() is resolved by the type its parameter expects, so the number and order of get()
    // calls must match the definition function's signature.
    single<HPSharedPreferences> { sharedPreferencesDefinition(get(), get()) }


    single<IBiometricAuthenticator> { biometricAuthenticatorDefinition(get(), get()) }


    single<IVaccinesRepository> {
        vaccinesRepositoryDefinition(get(), get(), get(), get())
    }


    single<IRefreshTokenRepository> {
        refreshTokenRepositoryDefinition(get(), get(), get(), get(), get())
    }


    // viewModel gives instances tied to the Android ViewModel lifecycle rather than one instance
    // shared across the app.
    viewModel {
        PharmacyActivityViewModel(
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }


    viewModel {
        PharmacyWebViewViewModel(
            get(), get(), get()
        )
    }
}
