/*
 * Declares sign-in callbacks for logout, expired password, failure, option preparation and
 * success, where success passes the Okta tokens with the username and password.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Interface that defines callback actions for login fragment
 */
interface SignInActions { 
    fun onLogout()
    fun onPasswordExpired(username: String,
                                   existingPassword: String)

    fun onLoginFailed(error: String)

    fun onLoginFragmentPrepareOptions()
    fun onLoginSuccess(oktaUserTokens: OktaAccessToken, username: String,
        password: String)

}
