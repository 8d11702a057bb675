/*
 * Builds a ConfirmationViewModel for Koin. The class is itself a function from a scope and
 * definition parameters to the view model, so it can stand wherever a definition lambda is
 * expected. Each call pulls five collaborators from the given scope and hands them to a new view
 * model.
 */
package com.dornerel.pharmacy.di

import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ConfirmationViewModelDefinition : (Scope, DefinitionParameters) -> ConfirmationViewModel {
    /**
     * The Scope argument, named viewModel here, is what every get call below reads from.
     */
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ConfirmationViewModel {
        // Dependencies are resolved in this order, independent of the constructor's parameter order
        val featureToggleProvider = viewModel.get<FeatureToggleProvider>()
        val dispatcherProvider = viewModel.get<DispatcherProvider>()
        val banners = viewModel.get<Banners>()
        val experienceFragmentRepository = viewModel.get<IExperienceFragmentRepository>()
        val appointmentsRepository = viewModel.get<IAppointmentsRepository>()
        // If any of the five types cannot be resolved, the failure happens before the constructor
        // runs.
        return ConfirmationViewModel(
            banners,
            experienceFragmentRepository,
            appointmentsRepository,
            featureToggleProvider,
            dispatcherProvider
        )
    }
}
