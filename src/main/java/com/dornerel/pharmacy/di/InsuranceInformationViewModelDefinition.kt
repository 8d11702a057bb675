/*
 * Koin definition for InsuranceInformationViewModel. The view model receives the Android
 * Application object along with a dispatcher provider.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class InsuranceInformationViewModelDefinition : (Scope, DefinitionParameters) -> InsuranceInformationViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): InsuranceInformationViewModel {
        return InsuranceInformationViewModel(
            viewModel.androidApplication(),
            viewModel.get<DispatcherProvider>()
        )
    }
}
