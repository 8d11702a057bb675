/*
 * Koin definition for UnifiedDateSelectionViewModel. It takes the vaccines and appointments
 * repositories, and it is the only definition here that gets no dispatcher provider.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.viewmodel.UnifiedDateSelectionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UnifiedDateSelectionViewModelDefinition : (Scope, DefinitionParameters) -> UnifiedDateSelectionViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): UnifiedDateSelectionViewModel {
        // The vaccines repository is resolved first, then the appointments repository, and both
        // must be registered in the scope.
        return UnifiedDateSelectionViewModel(
            viewModel.get<IVaccinesRepository>(),
            viewModel.get<IAppointmentsRepository>()
        )
    }
}
