/*
 * Koin definition function that produces the experience fragment repository, exposed only through
 * its IExperienceFragmentRepository interface.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.ExperienceFragmentRepository
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExperienceFragmentRepositoryDefinition :
    Function2<Scope, DefinitionParameters, IExperienceFragmentRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): IExperienceFragmentRepository {
        // Neither argument is read, so every call creates a new instance with no dependencies
        // injected from the scope.
        return ExperienceFragmentRepository()
    }
}
