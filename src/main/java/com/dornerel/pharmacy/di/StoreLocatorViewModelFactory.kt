/*
 * Creates a StoreLocatorViewModel with the dispatcher provider, the Android application and the
 * appointments repository, all taken from the Koin scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoreLocatorViewModelFactory : Function2<Scope, DefinitionParameters, StoreLocatorViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoreLocatorViewModel {
        // The unnamed repository argument follows two named ones, which Kotlin accepts only when
        // those named arguments sit in their own positions, so the repository must be the third
        // constructor parameter.
        return StoreLocatorViewModel(
            dispatcherProvider = scope.get<DispatcherProvider>()
            , context = scope.androidApplication()
            , scope.get<IAppointmentsRepository>()
        )
    }
}
