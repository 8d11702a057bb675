/*
 * Koin definition function that builds the grocery token fetcher around a TokenRepository taken
 * from the current scope.
 */
package com.dornerel.pharmacy.di

import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcher
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcherImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroceryTokenFetcherDefinition : Function2<Scope, DefinitionParameters, GroceryTokenFetcher> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): GroceryTokenFetcher {
        // TokenRepository must be bound in some loaded module, because scope.get throws when no
        // definition matches the requested type.
        val tokenRepository = scope.get<TokenRepository>()
        return GroceryTokenFetcherImpl(tokenRepository)
    }
}
