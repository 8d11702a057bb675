/*
 * Koin definition function that produces the hepatitis B additional info repository behind the
 * IHepBAdditionalInfoRepository interface.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.HepBAdditionalInfoRepository
import com.dornerel.pharmacy.repository.IHepBAdditionalInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HepBAdditionalInfoRepositoryDefinition :
    Function2<Scope, DefinitionParameters, IHepBAdditionalInfoRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): IHepBAdditionalInfoRepository {
        // Neither the scope nor the parameters are read, so each call returns a new instance with
        // no injected dependencies.
        return HepBAdditionalInfoRepository()
    }
}
