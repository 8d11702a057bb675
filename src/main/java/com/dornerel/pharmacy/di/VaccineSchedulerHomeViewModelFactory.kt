/*
 * Creates a VaccineSchedulerHomeViewModel. Four of its inputs are resolved from the Koin scope and
 * one is a color read from PharmacyDataHelper, so the view model mixes injected services with
 * static helper state.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VaccineSchedulerHomeViewModelFactory :
    Function2<Scope, DefinitionParameters, VaccineSchedulerHomeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): VaccineSchedulerHomeViewModel {
        // bannersPrimaryColor is taken from getPrimaryTextColor() once, when the view model is
        // built, and androidApplication() requires Koin to have an Android context.
        return VaccineSchedulerHomeViewModel(
            featureToggleProvider = scope.get<FeatureToggleProvider>(),
            bannersPrimaryColor = PharmacyDataHelper.getPrimaryTextColor(),
            context = scope.androidApplication(),
            appointmentsRepository = scope.get<IAppointmentsRepository>(),
            dispatcherProvider = scope.get<DispatcherProvider>()
        )
    }
}
