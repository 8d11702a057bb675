/*
 * Defines string constants used as screen and subsection names for analytics tracking in the
 * sign-in, sign-up, one-time-code and account-confirmation flows. They are plain top-level
 * constants with no behavior, so any code that reads them gets the literal text. Many share a
 * "household|" prefix followed by a subsection label, and others use a "secondary:" prefix, so
 * related values group by their leading segment.
 */
package com.dornerel.authenticator.oktamfa.utils

const val CUSTOMER_IDENTITY_HOME = "household"
const val OTP_EMAIL_VERIFICATION_SIGN_IN = "otp-email-verification"
const val OTP_PHONE_VERIFICATION_SIGN_IN = "otp-mobile-verification"
const val OTP_NEW_EMAIL = "otp-new-email"
const val OTP_EXISTING_EMAIL = "otp-existing-email"
const val OTP_NEW_PHONE = "otp-new-phone"
const val OTP_EXISTING_PHONE = "otp-existing-phone"
const val CUSTOMER_IDENTITY_REGISTRATION_SUBSECTION = "secondary:registration"
const val CUSTOMER_IDENTITY_CONFIRMATION_SUBSECTION = "confirmation-user-household"
/**
 * The part after the pipe names the subsection under the shared "household" segment, which also
 * appears alone as CUSTOMER_IDENTITY_HOME.
 */
const val CUSTOMER_IDENTITY_ACCOUNT_EXCEEDED_SUBSECTION = "household|additional-accounts"
const val CUSTOMER_IDENTITY_ERROR_TRY_AGAIN_SUBSECTION = "household|try-again"
const val CUSTOMER_IDENTITY_ERROR_START_OVER_SUBSECTION = "household|start-over"
const val CUSTOMER_IDENTITY_EMAIL_ALREADY_ASSOCIATED_SUBSECTION =
    "household|email-already-associated"
const val CUSTOMER_IDENTITY_MOBILE_ALREADY_ASSOCIATED_SUBSECTION =
    "household|mobile-already-associated"
const val CUSTOMER_IDENTITY_EMAIL_RESEND_SUBSECTION = "household|email:resend-code"
const val CUSTOMER_IDENTITY_MOBILE_RESEND_SUBSECTION = "household|mobile:resend-code"
const val CUSTOMER_IDENTITY_MOBILE_DIFFERENT_EMAIL_SUBSECTION =
    "household|email:try-different-email-address"
const val CUSTOMER_IDENTITY_MOBILE_DIFFERENT_NUMBER_SUBSECTION =
    "household|mobile:try-different-number"
const val CUSTOMER_IDENTITY_ACCT_CREATION_SUCCESS_SUBSECTION =
    "household|account-creation-successful"
const val CUSTOMER_IDENTITY_PRIMARY_ACCOUNT_CONFIRMED_SUBSECTION = "household|account-confirmed"
const val CUSTOMER_IDENTITY_CONFIRMING_ACCT_SUBSECTION = "household|confirming-your-account"
const val CUSTOMER_IDENTITY_API_FAILURE_SUBSECTION = "household|api-failure"
const val CUSTOMER_IDENTITY_OTP_FAILURE_SUBSECTION = "household|otp-failure"
const val CUSTOMER_IDENTITY_REAUTHORIZE_EMAIL_SUBSECTION = "reauthorize-email"
const val CUSTOMER_IDENTITY_REAUTHORIZE_MOBILE_SUBSECTION = "reauthorize-mobile"
const val CUSTOMER_IDENTITY_ONBOARD_EMAIL_SUBSECTION = "secondary:onboard-email"
const val CUSTOMER_IDENTITY_CODE_EMAIL_SUBSECTION = "secondary:code-email"
/**
 * The primary code-email and code-mobile values are the secondary ones without the "secondary:"
 * prefix, so changing one does not change the other.
 */
const val CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL_SUBSECTION = "code-email"
const val CUSTOMER_IDENTITY_CODE_MOBILE_SUBSECTION = "secondary:code-mobile"
const val CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE_SUBSECTION = "code-mobile"
const val CUSTOMER_IDENTITY_ONBOARD_MOBILE_SUBSECTION = "secondary:onboard-mobile"
const val GUEST_MODE = "guest"
const val ACCOUNT = "account"

const val SIGNUP_MOBILE = "sign_up_mobile"
const val SIGNUP_EMAIL = "sign_up_email"
const val FIND_YOUR_ACCOUNT = "lets-find-your-account"
/**
 * Holds a %s placeholder, so it must go through String.format or a similar call with one argument;
 * for example "demo" gives "sign-in-to-demo-business".
 */
const val SIGN_IN_TO_B2B_BUSINESS = "sign-in-to-%s-business"

// okta mfa
const val MFA_HOME = "home"
const val MFA_SUBSECTION = "mfa"
const val EMAIL = "email"
const val MOBILE = "mobile"
