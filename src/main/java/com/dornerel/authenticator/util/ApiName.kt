package com.dornerel.authenticator.util

/**
 * Names of the MFA calls, split between the old and new APIs. The old API uses one name for
 * sign-in and sign-up, and the new API uses two.
 */
object ApiName {
    // API names for old MFA Api's

    const val MFA_OLD_SIGN_IN_SIGNUP: String = "mfaOldSignInSignUp"
    const val MFA_OLD_RESEND: String = "mfaOldResend"
    const val MFA_OLD_VERIFY_OTP: String = "mfaOldVerifyOTP"

    // API names for new MFA Api's

    const val MFA_NEW_SIGN_IN: String = "mfaNewSignIn"
    const val MFA_NEW_SIGNUP: String = "mfaNewSignup"
    const val MFA_NEW_RESEND: String = "mfaNewResend"
    const val MFA_NEW_VERIFY_OTP: String = "mfaNewVerifyOTP"
}
