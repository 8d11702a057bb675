/*
 * Creates a Covid19InfoViewModel by resolving its Application, repository and dispatcher provider
 * from the Koin scope. The call-time DefinitionParameters are ignored.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Covid19InfoViewModelFactory : Function2<Scope, DefinitionParameters, Covid19InfoViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Covid19InfoViewModel {
        // androidApplication() only works if Koin was started with an Android context; otherwise
        // resolution fails before the view model is built.
        return Covid19InfoViewModel(
            scope.androidApplication(),
            scope.get<IExperienceFragmentRepository>(),
            dispatcherProvider = scope.get<DispatcherProvider>()
        )
    }
}
