/*
 * Callbacks for how login ended: success, failure with an Error, existing-user sign-in, or back
 * press.
 */
package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.customeridentity.model.Error

interface IdentityLoginStatus {
    fun loginSuccess()
    fun loginFailed(reason: Error)
    fun existingUserSignIn()
    fun onBackPress()
}
