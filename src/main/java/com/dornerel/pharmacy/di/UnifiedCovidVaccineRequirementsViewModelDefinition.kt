/*
 * Koin definition for UnifiedCovidVaccineRequirementsViewModel, built from the scope's
 * DispatcherProvider and IVaccinesRepository.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.UnifiedCovidVaccineRequirementsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UnifiedCovidVaccineRequirementsViewModelDefinition :
    (Scope, DefinitionParameters) -> UnifiedCovidVaccineRequirementsViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): UnifiedCovidVaccineRequirementsViewModel {
        // Whatever the scope holds for each type is passed straight through. If those bindings are
        // singletons, this view model shares those instances with the other definitions.
        return UnifiedCovidVaccineRequirementsViewModel(
            viewModel.get<DispatcherProvider>(),
            viewModel.get<IVaccinesRepository>(),
        )
    }
}
