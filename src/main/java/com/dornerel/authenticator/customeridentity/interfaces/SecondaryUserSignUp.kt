/*
 * Host-side actions for secondary sign-up: start it with an optional token and four flow flags, or
 * launch, log out or take the primary or guest paths.
 */
package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.token.model.OktaAccessToken

interface SecondaryUserSignUp {
    fun signUpSecondary(
        token: OktaAccessToken?,
        isMfaSsoFlow: Boolean,
        isUserNotExisted: Boolean,
        isEmailFlow: Boolean,
        isGuestFlow: Boolean
    )

    fun launchCIPrimaryUser()

    fun logoutCIPrimary()

    fun guestFlowCustomerIdentity()
}
