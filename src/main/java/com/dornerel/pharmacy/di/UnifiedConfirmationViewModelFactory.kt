/*
 * Assembles a UnifiedConfirmationViewModel from five Koin bindings, including Banners from the
 * core UI module. No call-time DefinitionParameters are read.
 */
package com.dornerel.pharmacy.di

import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnifiedConfirmationViewModelFactory : Function2<Scope, DefinitionParameters, UnifiedConfirmationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedConfirmationViewModel {
        // The order here is fixed by position: Banners, experience fragment repository,
        // appointments repository, feature toggles, dispatcher provider. scope.get throws if any
        // of these types has no binding.
        return UnifiedConfirmationViewModel(
                scope.get<Banners>(),
                scope.get<IExperienceFragmentRepository>(),
                scope.get<IAppointmentsRepository>(),
                scope.get<FeatureToggleProvider>(),scope.get<DispatcherProvider>()
        )
    }
}
