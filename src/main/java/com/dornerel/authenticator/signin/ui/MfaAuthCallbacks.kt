/*
 * Declares the callback for a successful Okta MFA token result: a possibly null token, analytics
 * context and flow flags, with defaults for the last three parameters.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

public interface MfaAuthCallbacks {
    fun onOktaMfaTokenSuccess(
        token: OktaAccessToken?,
        analyticsMfaContextData: Map<String, Any?>,
        isMfaSsoFlow: Boolean,
        isUserNotExisted: Boolean,
        isEmailFlow: Boolean,
        isGuestFlow: Boolean,
        emailSMSOptChoiceAnalytics: java.util.HashMap<String, Boolean> = java.util.HashMap(),
        isFromRecycledPhoneFlow: Boolean = false,
        isNewAuthFlow: Boolean = false
    )
}
