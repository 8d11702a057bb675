/*
 * Koin definition for VaccinesListViewModel. It resolves four collaborators into locals and then
 * passes them to the constructor, so the dispatcher provider is resolved first but passed last.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.viewmodel.VaccinesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class VaccinesListViewModelDefinition : (Scope, DefinitionParameters) -> VaccinesListViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): VaccinesListViewModel {
        // Dependencies are resolved in this order, independent of the constructor's parameter order
        val dispatcherProvider = viewModel.get<DispatcherProvider>()
        val vaccinesRepository = viewModel.get<IVaccinesRepository>()
        val appointmentsRepository = viewModel.get<IAppointmentsRepository>()
        val featureToggleProvider = viewModel.get<FeatureToggleProvider>()
        // The constructor takes the two repositories, then feature toggles, then the dispatcher
        // provider. If that signature changes, only this argument list needs editing, and the
        // lookup order above can stay as it is.
        return VaccinesListViewModel(
            vaccinesRepository,
            appointmentsRepository,
            featureToggleProvider,
            dispatcherProvider
        )
    }
}
