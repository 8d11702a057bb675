/*
 * Supplies Koin with a UnifiedDOBZipViewModel that needs only the bound dispatcher provider.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnifiedDOBZipViewModelFactory : Function2<Scope, DefinitionParameters, UnifiedDOBZipViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedDOBZipViewModel {
        // Only the dispatcher is injected; DefinitionParameters are unused.
        return UnifiedDOBZipViewModel(
            dispatcherProvider = scope.get<DispatcherProvider>()
        )
    }
}
