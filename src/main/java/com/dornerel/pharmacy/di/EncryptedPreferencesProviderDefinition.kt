/*
 * Koin definition function that builds the encrypted preferences provider from the Android
 * Application held by the Koin context, and exposes it through IEncryptedPreferencesProvider.
 */
package com.dornerel.pharmacy.di

import com.dornerel.biometric.interfaces.IEncryptedPreferencesProvider
import com.dornerel.biometric.repository.EncryptedPreferencesProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EncryptedPreferencesProviderDefinition :
    Function2<Scope, DefinitionParameters, IEncryptedPreferencesProvider> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): IEncryptedPreferencesProvider {
        // androidApplication() throws when Koin was started without an Android context, so this
        // definition can only resolve after androidContext has been set.
        return EncryptedPreferencesProvider(
            scope.androidApplication()
        )
    }
}
