/*
 * Koin definition that builds a Covid19TestModalInfoViewModel from a DispatcherProvider and an
 * ICovidTestInfoRepository, both looked up in the scope passed to invoke.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.ICovidTestInfoRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19TestModalInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class Covid19TestModalInfoViewModelDefinition :
    (Scope, DefinitionParameters) -> Covid19TestModalInfoViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): Covid19TestModalInfoViewModel {
        // Arguments are evaluated left to right, so the dispatcher provider is resolved first.
        return Covid19TestModalInfoViewModel(
            viewModel.get<DispatcherProvider>(),
            viewModel.get<ICovidTestInfoRepository>()
        )
    }
}
