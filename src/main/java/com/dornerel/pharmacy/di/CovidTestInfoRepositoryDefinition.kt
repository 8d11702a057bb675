/*
 * Koin definition function that produces the COVID test info repository, exposed only through its
 * ICovidTestInfoRepository interface.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.CovidTestInfoRepository
import com.dornerel.pharmacy.repository.ICovidTestInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CovidTestInfoRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ICovidTestInfoRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ICovidTestInfoRepository {
        // The scope and parameters are unused, so each call returns a fresh instance built with no
        // injected dependencies.
        return CovidTestInfoRepository()
    }
}
