/*
 * Koin definition function that supplies the vaccine display strategy, exposed through
 * VaccineDisplayStrategyContract.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.strategy.VaccineDisplayStrategy
import com.dornerel.pharmacy.strategy.VaccineDisplayStrategyContract
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VaccineDisplayStrategyDefinition : Function2<Scope, DefinitionParameters, VaccineDisplayStrategyContract> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): VaccineDisplayStrategyContract {
        // The scope and parameters are unused, so every call builds a new strategy with no
        // dependencies injected.
        return VaccineDisplayStrategy()
    }
}
