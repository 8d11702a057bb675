/*
 * Resolves four dependencies from the Koin scope and passes them to a new
 * ShopperInformationViewModel. Any DefinitionParameters are ignored.
 */
package com.dornerel.pharmacy.di

import android.app.Application
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopperInformationViewModelFactory :
    Function2<Scope, DefinitionParameters, ShopperInformationViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopperInformationViewModel {
        // All arguments are positional, so their order must match the constructor: dispatcher,
        // Application, repository, toggles. The Application here is fetched as an ordinary scope
        // binding, not via androidApplication().
        return ShopperInformationViewModel(
           scope.get<DispatcherProvider>(),
            scope.get<Application>(),scope.get<IAppointmentsRepository>(),
            scope.get<FeatureToggleProvider>()
        )
    }
}
