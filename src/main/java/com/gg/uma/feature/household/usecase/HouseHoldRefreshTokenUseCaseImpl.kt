/*
 * Fetches an access token through the token repository and keeps related state in step with the
 * outcome. It snapshots the session token, picks a client map (the caller's, else the MFA or
 * standard one from the repository's preferences) and hands the request to the repository. On
 * success it reads the hid claim from the token's raw JWT and stores it as the preference hhid
 * when it is non-empty and differs from the stored value. On failure it writes the snapshot back
 * into UserSession.token. The repository's result is returned unchanged either way.
 */
package com.gg.uma.feature.household.usecase

import com.obdaria.core.analytics.audit.logDebug
import com.auth0.android.jwt.JWT
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class HouseHoldRefreshTokenUseCaseImpl(
    private val tokenRepository: TokenRepository,
    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
) : HouseHoldRefreshTokenUseCase {

    override suspend fun getAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap?
    ): BaseNetworkResult<OktaAccessToken> {
        logDebug(
            TAG,
            "Refresh AccessToken Called From House Hold",
            true
        )
        // Captured before the repository call so that the failure branch can restore it.
        val currentAccessToken = UserSession.token
        val defaultClientMap = clientMap ?: if (tokenRepository.getIsMfaUser()) {
            tokenRepository.oktaMfaPreferences.mfaClientMap
        } else {
            tokenRepository.oktaPreferences.clientMap
        }
        val renewedAccessToken = tokenRepository.getAccessToken(
            forceRenew,
            defaultClientMap,
            null
        )
        if (renewedAccessToken.error == null) {
            // A token with no hid claim yields an empty string, and no token yields null, so
            // neither overwrites the stored hhid.
            val newHHID = renewedAccessToken.outputContent?.rawValue?.let {
                JWT(it).getClaim("hid").asString() ?: ""
            }
            if (isNotNullOrEmpty(newHHID) && userPreferences.hhid != newHHID) {
                logDebug(TAG, "New HHID updated in user preferences", true)
                userPreferences.hhid = newHHID
            }
        } else {
            UserSession.token = currentAccessToken
            logDebug(TAG, "Refresh Access Token Failed, Retained the existing accessToken. ", true)
        }
        return renewedAccessToken
    }

    companion object {
        private const val TAG = "HouseHoldRefreshTokenUseCaseImpl"
    }
}
