/*
 * Supplies Koin with a PharmacyLandingViewModel wired to the bound dispatcher provider and
 * vaccines repository, ignoring any DefinitionParameters.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PharmacyLandingViewModelFactory : Function2<Scope, DefinitionParameters, PharmacyLandingViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PharmacyLandingViewModel {
        // Named arguments keep this call valid whatever order the constructor declares its two
        // parameters in.
        return PharmacyLandingViewModel(dispatcherProvider = scope.get<DispatcherProvider>()
                , vaccinesRepository = scope.get<IVaccinesRepository>())
    }
}
