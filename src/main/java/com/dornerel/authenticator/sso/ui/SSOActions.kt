/*
 * Declares four callbacks: account chosen, chosen and logged in with a token and username, login
 * failed, or guest chosen.
 */
package com.dornerel.authenticator.sso.ui

import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.token.model.OktaAccessToken

interface SSOActions {
    fun onAccountSelected(app: AppsAccount)
    fun onAccountSelectedAndLoggedIn(token: OktaAccessToken, username: String)
    fun onLoginFailed()
    fun onContinueAsGuestSelected()
}
