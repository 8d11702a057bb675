/*
 * Koin definition that creates a new CovidWebSchedulerViewModel on every invocation. Its only
 * dependency is the DispatcherProvider resolved from the supplied scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CovidWebSchedulerViewModelDefinition : (Scope, DefinitionParameters) -> CovidWebSchedulerViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): CovidWebSchedulerViewModel {
        return CovidWebSchedulerViewModel(
            viewModel.get<DispatcherProvider>()
        )
    }
}
