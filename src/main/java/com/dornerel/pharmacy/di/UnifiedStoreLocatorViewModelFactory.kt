/*
 * Builds a UnifiedStoreLocatorViewModel from the dispatcher provider, the Android application and
 * the appointments repository, all resolved from the Koin scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnifiedStoreLocatorViewModelFactory : Function2<Scope, DefinitionParameters, UnifiedStoreLocatorViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedStoreLocatorViewModel {
        // The trailing unnamed repository argument is legal only because both named arguments
        // before it are in their declared positions, which makes it the constructor's third
        // parameter.
        return UnifiedStoreLocatorViewModel(
            dispatcherProvider = scope.get<DispatcherProvider>()
            , context = scope.androidApplication()
            , scope.get<IAppointmentsRepository>()
        )
    }
}
