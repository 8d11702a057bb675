/*
 * Holds fixed status strings for customer identity outcomes, covering user lookup, OTP send and
 * re-authentication, each with a success and a failure form, along with repository tag names.
 */
package com.dornerel.authenticator.customeridentity

object Constants {
    const val CI_LOOKUP_SUCCESS = "CI_USER_LOOKUP_SUCCESS"
    /**
     * Each FAILED string ends in a colon and each SUCCESS string does not. Any detail appended to
     * a failure string is joined to it exactly as given.
     */
    const val CI_LOOKUP_FAILED = "CI_USER_LOOKUP_FAILED :"
    const val CI_PRIMARY_OTP_SEND_SUCCESS = "CI_PRIMARY_AUTH_SENDOTP_SUCCESS"
    const val CI_PRIMARY_OTP_SEND_FAILED = "CI_PRIMARY_AUTH_SENDOTP_FAILED :"
    const val CI_SECONDARY_SIGNUP_SEND_SUCCESS = "CI_SECONDARY_SIGNUP_SENDOTP_SUCCESS"
    const val CI_SECONDARY_SIGNUP_SEND_FAILED = "CI_SECONDARY_SIGNUP_SENDOTP_FAILED:"
    const val CI_PRIMARY_OTP_VERIFY_SUCCESS = "CI_PRIMARY_USER_RE-AUTH_SUCCESS"
    const val CI_PRIMARY_OTP_VERIFY_FAILED = "CI_PRIMARY_USER_RE-AUTH_FAILED :"
    const val CI_SECONDARY_OTP_VERIFY_SUCCESS = "CI_SECONDARY_USER_RE-AUTH_SUCCESS"
    const val CI_SECONDARY_OTP_VERIFY_FAILED = "CI_SECONDARY_USER_RE-AUTH_FAILED:"
    /**
     * The TAG values are repository class names stored as plain strings.
     */
    const val TAG_RE_REAUTHORIZATION_REPOSITORY = "ReauthorizationRepositoryImpl"
    const val TAG_VERIFY_SECONDARY_USER_REPOSITORY = "VerifySecondaryUserRepositoryImpl"
    const val TAG_SIGN_UP_REPOSITORY = "SignUpRepositoryImpl"
    const val TAG_VALIDATION_REPOSITORY = "ValidationRepositoryImpl"
}
