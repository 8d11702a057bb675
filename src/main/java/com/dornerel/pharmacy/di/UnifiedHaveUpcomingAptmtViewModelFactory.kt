/*
 * Returns a fresh UnifiedHaveUpcomingAptmtViewModel for each Koin request.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.viewmodel.UnifiedHaveUpcomingAptmtViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnifiedHaveUpcomingAptmtViewModelFactory : Function2<Scope, DefinitionParameters, UnifiedHaveUpcomingAptmtViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedHaveUpcomingAptmtViewModel {
        // The constructor takes no arguments, so nothing is resolved from the scope or parameters.
        return UnifiedHaveUpcomingAptmtViewModel()
    }
}
