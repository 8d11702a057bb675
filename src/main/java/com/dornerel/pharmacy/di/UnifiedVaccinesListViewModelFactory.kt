/*
 * Gives Koin a way to build a UnifiedVaccinesListViewModel from three scope bindings, so the
 * list's data source and display rules both come from whatever the module registers.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.strategy.VaccineDisplayStrategyContract
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.viewmodel.UnifiedVaccinesListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnifiedVaccinesListViewModelFactory : Function2<Scope, DefinitionParameters, UnifiedVaccinesListViewModel>{
    /**
     * Named arguments decouple this call from constructor order. scope.get fails at creation time
     * if the repository, the dispatcher or the strategy is not bound, and DefinitionParameters are
     * never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnifiedVaccinesListViewModel {
        // The list is backed by IAppointmentsRepository, named d365AppointmentsRepository, and its display rules
        // come from whichever VaccineDisplayStrategyContract Koin binds.
        return UnifiedVaccinesListViewModel(
            d365AppointmentsRepository = scope.get<IAppointmentsRepository>()
            , dispatcherProvider = scope.get<DispatcherProvider>()
            , vaccineDisplayStrategy = scope.get<VaccineDisplayStrategyContract>()
        )
    }
}
