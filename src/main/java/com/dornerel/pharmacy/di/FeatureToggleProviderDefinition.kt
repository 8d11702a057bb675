/*
 * Koin definition function that produces the feature toggle provider implementation behind the
 * FeatureToggleProvider interface.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeatureToggleProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeatureToggleProviderDefinition : Function2<Scope, DefinitionParameters, FeatureToggleProvider> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): FeatureToggleProvider {
        // The scope and parameters are ignored, so the result carries no injected dependencies.
        return FeatureToggleProviderImpl()
    }
}
