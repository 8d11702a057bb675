/*
 * Holds compile-time constants shared by the authenticator: string keys, error codes with the CSMS
 * prefix, password-reset action and subsection names, and timing and length limits. Every value is
 * a plain literal, so any code that compares against these constants depends on the exact strings.
 */
package com.dornerel.authenticator.util

object Constants {
    /**
     * Error codes are matched as exact strings, so a change here must still match the codes they
     * are checked against.
     */
    const val DEACTIVATE_ACCOUNT_ERROR = "CSMS0160"
    const val DUPLICATE_ACCOUNT_ERROR = "CSMS0129"
    const val ERROR_INVALID_ACCOUNT = "CSMS0179"
    const val STATE_TOKEN = "state-token"
    const val USER_ID = "user-id"
    const val OKTA_ID = "okta_id"
    const val EMAIL_ID = "email-id"
    const val STATUS = "status"
    const val SCREEN_SCORLL_DELAY_TIME = 200L
    /**
     * The length caps are character counts: 40 for an email and 14 for a mobile number.
     */
    const val MAX_LENGTH_EMAIL = 40
    const val MAX_LENGTH_MOBILE_NUMBER = 14
    const val SCREEN_TRACK_ACTION_DELAY_TIME = 100L

    // Password reset constants
    const val PW_RESET_EMAIL_SENT_ACTION = "passwordemailsent"
    /**
     * Each action name is paired with a hyphenated subsection name, except
     * PW_EMAIL_SENT_AGAIN_ACTION, which has no subsection of its own.
     */
    const val PW_RESET_EMAIL_SUBSECTION2 = "password-email-sent"
    const val FORGOT_PW_ACTION = "passwordreset"
    const val FORGOT_PW_SUBSECTION2 = "password-reset"
    const val PW_EMAIL_SENT_AGAIN_ACTION = "passwordemailsent-2"
    const val PW_LINK_EXPIRED_ACTION = "passwordresetexpired"
    const val PW_LINK_EXPIRED_SUBSECTION2 = "password-link-expired"

    /**
     * This is a plain Int with no unit attached; its meaning depends on the expiry check that
     * reads it.
     */
    const val TOKEN_EXPIRY_TIME_GAP = 5

    const val RESPONSE_SUCCESS = "SUCCESS"

    const val SIGNUP_USER_OBJECT_OPTIONAL = "signup-user-object-optional"
    const val USER_EXISTS = "user-exists"

    const val USER_PHONE = "user-phone"
    const val IS_EMAIL_EXISTS = "email-exists"

    // Customer care number
    const val CUSTOMER_CARE_NO = "5555550100"

    // Delay Timer for Success Screen Display
    const val SSO_SUCCESS_SCREEN_DISPLAY_TIME = 3000L

    // Bundle Keys
    const val BUNDLE_EMAIL = "email"
    const val BUNDLE_SMS = "sms"

    // Sign Up Verification Methods
    const val SIGN_UP_OTP_VERIFICATION_EMAIL = "email"
    /**
     * These values equal BUNDLE_EMAIL and BUNDLE_SMS, so either pair of constants matches the same
     * strings.
     */
    const val SIGN_UP_OTP_VERIFICATION_SMS = "sms"

    // Invalid OTP entered
    const val AUTH_INVALID_OTP = "CSMS0120"

    const val AUTH_RESEND_OTP = "CSMS0139"

    /**
     * These are single-letter values; string comparison with == is case-sensitive.
     */
    const val CHAR_A = "A"
    const val CHAR_Y = "Y"
    const val CHAR_D = "D"

    const val IS_FROM = "is_from"

    const val USER_OTP_INFO_CLICK = "user_otp_info_click"
    const val USER_OTP_INFO_CLICK_EMAIL = "user_otp_info_click_email"
    const val DUPLICATE_ACCOUNT_PHONE_NUMBER = "CSMS0183"

    /**
     * The fragment-name constants are string literals, so renaming a class does not update them
     * and they must be kept in step by hand.
     */
    const val LETS_CONFIRM_FRAGMENT = "LetsConfirmFragment"

    // Recycling Phone
    const val RECYCLE_PHONE_PENDING_ACTIVATION = "recycled-phone-pending-activation"
    const val RECYCLED_PHONE_LOGIN_FLOW = "recycled-phone-login-flow"

    const val PROFILE_EMAIL_VALUE = "profile-email-value"
    const val PROFILE_LOGIN = "profile-login"
    const val USER_VALUE = "user-value"
    const val USER_TYPE = "user-type"


    const val USER_EMAIL = "user-email"
    const val SIGN_UP_VALUE = "SIGN_UP"
    const val USER_SIGN_IN = "SIGN_IN"
    const val NEW_SIGN_FLOW = "new_sign_flow"

    // Auth Related constants
    const val EXPIRES_AT = "expires-at"
    const val FACTOR_ID = "factor-id"
    const val MFA_CHALLENGE = "MFA_CHALLENGE"

    // In Store Constants
    const val IN_STORE_AVSI = "in_store_avsi"

    // VONS constants
    const val VONS_BANNER = "vons"

    const val OTP_PROMPT_FRAGMENT = "OtpPromptFragment"
    const val SIGN_IN_SIGNUP_CUSTOMER_IDENTITY_FRAGMENT = "SignInSignUpCustomerIdentityFragment"
    const val SECONDARY_LOGIN_CUSTOMER_IDENTITY_FRAGMENT = "SecondaryLoginFragment"

    /**
     * This is the same code as AUTH_INVALID_OTP, so a check against either constant matches the
     * same value.
     */
    const val SECONDARY_INVALID_OTP = "CSMS0120"
    const val SECONDARY_RESEND_OTP = "CSMS0043"

    const val MFA_MOBILE_NOT_ENROLLED_ERROR_CODE = "CSMS0208"

    // New landing screen constants
    const val VERIFY_SCENARIO = "VERIFY_SCENARIO"
    const val IS_FROM_SECONDARY_LOGIN_SCREEN = "IS_FROM_SECONDARY_LOGIN"

    // Learn more module keys
    const val LEARN_MORE_CLICK = "learn_more_click"
    const val MODULE_CONFIG = "module_config"
    const val NEW_LANDING_SCREEN = "new_landing_screen"
    const val OPT_IN_SMS = "opt_in_sms"
    const val OPT_IN_EMAIL = "opt_in_email"

    /**
     * Like the other delays, this is a Long; at 50 it is the shortest delay in this object.
     */
    const val PERFORM_ACCESSIBILITY_DELAY = 50L
    const val OTP_VALIDATION_PHARMACY_FRAGMENT = "OtpValidationCustomerIdentityFragment"
    const val TEMP_PHONE = "temp_phone"
    const val TEMP_EMAIL = "temp_email"
}
