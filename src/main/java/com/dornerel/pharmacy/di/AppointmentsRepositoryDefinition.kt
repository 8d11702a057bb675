/*
 * Koin definition function that produces the appointments repository, exposed only through its
 * IAppointmentsRepository interface.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.D365AppointmentsRepository
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentsRepositoryDefinition : Function2<Scope, DefinitionParameters, IAppointmentsRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): IAppointmentsRepository {
        // Neither the scope nor the parameters are read, so the repository gets no injected
        // dependencies; each call returns a new instance.
        return D365AppointmentsRepository()
    }
}
