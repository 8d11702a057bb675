/*
 * Koin definition function that assembles the grocery token repository from three dependencies
 * resolved in the current scope: a clock, a dispatcher provider and the token fetcher.
 */
package com.dornerel.pharmacy.di

import com.dornerel.pharmacy.repository.GroceryTokenRepository
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcher
import com.dornerel.pharmacy.util.DispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroceryTokenRepositoryDefinition : Function2<Scope, DefinitionParameters, IGroceryTokenRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): IGroceryTokenRepository {
        // The clock and the dispatcher provider both come from the core module; if either is
        // missing, resolution throws before the repository is built.
        val timeProvider = scope.get<ICurrentTimeProvider>()
        val dispatcherProvider = scope.get<DispatcherProvider>()
        // Resolving the fetcher in turn resolves TokenRepository, so that binding is also required
        // here.
        val groceryTokenFetcher = scope.get<GroceryTokenFetcher>()
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return GroceryTokenRepository(timeProvider, dispatcherProvider, groceryTokenFetcher)
    }
}
