/*
 * Koin definition that produces a D365VaccineSchedulerViewModel from the scope's
 * DispatcherProvider and IAppointmentsRepository.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.D365VaccineSchedulerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class D365VaccineSchedulerViewModelDefinition :
    (Scope, DefinitionParameters) -> D365VaccineSchedulerViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): D365VaccineSchedulerViewModel {
        // Kotlin evaluates these arguments left to right, so the dispatcher provider is resolved
        // before the repository.
        return D365VaccineSchedulerViewModel(
            viewModel.get<DispatcherProvider>(),
            viewModel.get<IAppointmentsRepository>()
        )
    }
}
