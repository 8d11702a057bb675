/*
 * Moves a refresh token saved in legacy loyalty preferences into this TokenRepository, along with
 * an Okta client map rebuilt from the app's OktaPreferences. It then clears the legacy token, so
 * the move happens at most once per stored token.
 */
package com.dornerel.mcommerce.android.repository

import android.content.Context
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.mcommerce.android.preferences.LegacyLoyaltyOktaPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.util.Settings

class EcommTokenRepository(context: Context) : TokenRepository(context) {

    var legacyLoyaltyOktaPreferences: LegacyLoyaltyOktaPreferences =
        LegacyLoyaltyOktaPreferences(context)

    /**
     * Returns true only when a non-blank legacy token was found and moved. A null or blank token
     * returns false and leaves the legacy preferences unchanged.
     */
    fun syncTokenAndConfiguration(): Boolean {
        legacyLoyaltyOktaPreferences.refreshToken?.let {
            if (!it.isNullOrBlank()) {
                setRefreshToken(legacyLoyaltyOktaPreferences.refreshToken)
                val oktaPreferences = OktaPreferences(Settings.GetSingltone().getAppContext())
                // The sixth ClientMap argument is always false here. The other values are copied
                // from the app-level Okta settings.
                val deltaClientMap = ClientMap(oktaPreferences.oktaHostName,
                    oktaPreferences.oktaUri,
                    oktaPreferences.oktaAuthnUrl,
                    oktaPreferences.clientId,
                    oktaPreferences.clientSecret,
                    false,
                )
                // Stored in the token repository's own preferences, not the legacy app ones
                this.oktaPreferences.setClientMap(deltaClientMap)
                // Clearing the legacy token makes later calls return false instead of overwriting
                // the token this repository now holds.
                legacyLoyaltyOktaPreferences.refreshToken = null
                return true
            } else
                return false
        }
        return false
    }
}
