/*
 * Koin definition for MedicalQuestionnaireViewModel. It passes the Android Application, a
 * dispatcher provider and the vaccines repository, in that order.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MedicalQuestionnaireViewModelDefinition : (Scope, DefinitionParameters) -> MedicalQuestionnaireViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): MedicalQuestionnaireViewModel {
        return MedicalQuestionnaireViewModel(
            viewModel.androidApplication(),
            viewModel.get<DispatcherProvider>(),
            viewModel.get<IVaccinesRepository>()
        )
    }
}
