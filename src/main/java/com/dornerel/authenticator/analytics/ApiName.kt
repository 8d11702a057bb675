/*
 * Holds the API name strings that ErrorAnalyticsUtils.setUpDataForAnalyticCall matches to pick
 * which AuthAppDynamicsTracker call records an error.
 */
package com.dornerel.authenticator.analytics

object ApiName {
    /**
     * In setUpDataForAnalyticCall these MFA names fall into three groups: old sign-in/sign-up, OTP
     * resend and verify, and new sign-up or sign-in.
     */
    const val ANALYTICS_MFA_SIGN_IN_SIGN_UP = "MFASignInSignUp"
    const val ANALYTICS_MFA_VERIFY_OTP = "MFAVerifyOTP"
    const val ANALYTICS_MFA_RESEND = "MFAResendOTP"
    const val ANALYTICS_MFA_NEW_SIGNUP = "MFANewSignup"
    const val ANALYTICS_MFA_NEW_SIGN_IN = "MFANewSignIn"
    const val ANALYTICS_MFA_NEW_RESEND = "MFANewResendOTP"
    const val ANALYTICS_MFA_NEW_VERIFY_OTP = "MFANewVerifyOTP"

    /**
     * Every CI name goes to the same CI-flow tracker call, which gets only the error code.
     */
    const val ANALYTICS_CI_USER_LOOKUP = "CIUserLookup"
    const val ANALYTICS_CI_SECONDARY_VERIFY_OTP = "CISecondaryVerifyOTP"
    const val ANALYTICS_CI_SECONDARY_RESEND_OTP = "CISecondaryResendOTP"
    const val ANALYTICS_CI_SECONDARY_SIGNUP = "CISecondarySignup"
    const val ANALYTICS_CI_PRIMARY_SEND_OTP = "CIPrimarySendOtp"
    const val ANALYTICS_CI_PRIMARY_RESEND_OTP = "CIPrimaryResendOtp"
    const val ANALYTICS_CI_PRIMARY_VERIFY_OTP = "CIPrimaryVerifyOtp"
}
