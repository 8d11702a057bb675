/*
 * Tracks sign-in state: being logged in depends on the refresh token stored by TokenRepository,
 * while companion fields hold the current access and partner tokens in memory for the whole
 * process, and logOut clears both layers.
 */
package com.dornerel.authenticator.util

import android.content.Context
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.PartnerAccessToken

class UserSession {

    /**
     * Reads storage rather than the companion refreshToken field, so it stays true after a logOut
     * called with isFromCIFlow set.
     */
    fun isLoggedIn(context: Context): Boolean =
        TokenRepository(context).getRefreshToken() != null

    companion object {
        @JvmStatic
        var refreshToken: String? = null
        @JvmStatic
        var token: OktaAccessToken? = null
        @JvmStatic
        var partnerTokenMap: MutableMap<String, PartnerAccessToken?> = mutableMapOf()
        @JvmStatic
        var suppressAuthLogout = false

        private var userSession: UserSession? = null

        @JvmStatic
        val isTokenExpired: Boolean
            get() = token?.isExpired ?: true

        @JvmStatic
        fun clearToken() {
            token = null
            suppressAuthLogout = false
        }

        @JvmStatic
        val instance: UserSession
            get() = userSession ?: UserSession()
    }

    fun logOut(context: Context, isFromCIFlow: Boolean = false) {
        // The stored refresh token is kept when isFromCIFlow is true.
        if(!isFromCIFlow) TokenRepository(context).clearRefreshToken()
        SSOAccountRepository(context).localSSOAccount = null
        clearToken()
        partnerTokenMap = mutableMapOf()
    }
}
