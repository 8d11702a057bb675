/*
 * Builds a Covid19EligibleViewModel from the Koin scope. The object has the Function2 shape of
 * Scope and DefinitionParameters that Koin expects for a definition, so a module can pass it in
 * where it would otherwise pass a lambda.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Covid19EligibleViewModelFactory: Function2<Scope, DefinitionParameters, Covid19EligibleViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Covid19EligibleViewModel {
        val dispatcherProvider = scope.get<DispatcherProvider>()
        val experienceFragmentRepository = scope.get<IExperienceFragmentRepository>()
        // Arguments are positional, repository first and then dispatcher provider, and the
        // DefinitionParameters go unused.
        return Covid19EligibleViewModel(
            experienceFragmentRepository,dispatcherProvider
        )

    }

}
