/*
 * Koin definition for UnifiedHepBRequirementsViewModel. Each call resolves a DispatcherProvider
 * and an IHepBAdditionalInfoRepository from the scope and constructs a new view model.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IHepBAdditionalInfoRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UnifiedHepBRequirementsViewModelDefinition :
    (Scope, DefinitionParameters) -> UnifiedHepBRequirementsViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): UnifiedHepBRequirementsViewModel {
        // A missing binding for either type throws from get, so the view model is never built with
        // only part of its dependencies.
        return UnifiedHepBRequirementsViewModel(
            viewModel.get<DispatcherProvider>(),
            viewModel.get<IHepBAdditionalInfoRepository>()
        )
    }
}
