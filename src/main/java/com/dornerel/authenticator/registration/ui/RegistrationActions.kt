/*
 * Callback contract a registration screen's host implements for sign-up success, the error
 * screen's sign-in choice, and post-registration sign-in results.
 */
package com.dornerel.authenticator.registration.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

interface RegistrationActions {
    fun onRegistrationSuccess(email: String, password: String)
    fun onRegistrationErrorSignInClicked()
    fun onPostRegistrationSignInSuccess(token: OktaAccessToken?, email: String?, password: String?)
    fun onPostRegistrationSignInFail(email: String?, message: String?)
}
