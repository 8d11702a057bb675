/*
 * Translates a backend error code into analytics error data. Each public method covers one flow:
 * it compares the code against a chain of known codes and, through one of three private setters,
 * records a display medium (SCREEN, INLINE or ALERT) and a customer-facing description in this
 * singleton's mutable fields. The description comes from a string resource resolved through
 * OktaMfaDataHelper.context, from the caller's own text for a few codes, or from
 * TECHNICAL_DIFFICULTIES for anything unmatched. After the chain, a non-null code is stored in
 * errorId. The fields keep their values between calls, so readers see whatever the most recent
 * call wrote.
 */
package com.dornerel.authenticator.util

import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper

object AuthAppDynamicsTracker {

    const val TECHNICAL_DIFFICULTIES = "Sorry, we're having technical difficulties, please check back later."
    /**
     * Starts as SILENT and stays so until a setter runs; after that it holds SCREEN, INLINE or
     * ALERT from the latest call and is never reset here.
     */
    var mediumType: String = "SILENT"
    /**
     * Holds the text chosen by the latest call; it may become null when a screen-level branch
     * passes a null caller description through.
     */
    var customerErrorDescription: String? = ""
    var globalError: Boolean = false
    var EMAIL = "Email"
    var MOBILE = "Mobile"
    /**
     * Last non-null error code passed to any of the public methods; a later call with a null code
     * leaves it unchanged.
     */
    var errorId: String? = null

    /**
     * set analytics data for verify/resend OTP screen
     */
    fun setDynamicsForVerifyResendOtp(errorCode: String?, errorDesc: String?) {
        // A null or unknown code matches none of the branches and lands in the final else, giving
        // SCREEN with TECHNICAL_DIFFICULTIES. For CSMS0160 the caller's errorDesc is used
        // unchanged, so the description may be null.
        if (errorCode == Util.AuthApiResponseCode.CSMS0160.toString()) {
            setScreenErrorData(errorDesc)
        } else if (errorCode == Util.ResetPasswordErrorResponseCode.CSMS0148.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_reset_password))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_temporarily_locked))
        } else if (errorCode == "CSMS0139") {
            // CSMS0139, CSMS0120 and CSMS0043 are compared as string literals and shown inline,
            // e.g. errorCode "CSMS0120" gives mediumType INLINE with the invalid-code text.
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_resend_code))
        } else if (errorCode == "CSMS0120") {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_invalid_code))
        } else if (errorCode == "CSMS0043") {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_expired_code))
        } else if (errorCode == Util.AuthApiTechnicalDifficultyResponseCode.CSMS0138.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_service_down))
        } else {
            setScreenErrorData(TECHNICAL_DIFFICULTIES)
        }
        // Runs after the chain, so even an unknown code is recorded; a null code keeps the errorId
        // from an earlier call while mediumType and the description still change.
        errorCode?.let {
            errorId = it
        }
    }

    /**
     * set analytics data for account linking & signUp during old flow
     */
    fun setDynamicsForOldSignup(errorCode: String?, errorDesc: String?) {
        // CSMS0156 and CSMS0139 produce ALERT data in this flow; every other matched code produces
        // SCREEN data.
        if (errorCode == "CSMS0156") {
            setAlertErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_mobile_linked_more_accounts))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0170.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_unverified))
        } else if (errorCode == Util.B2bApiResponseCode.CSMS0237.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_b2b_error))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0139.toString()) {
            setAlertErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_multiple_otp))
        } else if (errorCode == Util.AuthApiTechnicalDifficultyResponseCode.CSMS0138.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_service_down))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0048.toString() ||
            errorCode == Util.AuthApiResponseCode.CSMS0160.toString()) {
            // CSMS0048 and CSMS0160 share the disabled-account text in this flow, whereas the
            // verify/resend flow passes the caller's description through for CSMS0160.
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_disabled))
        } else if (errorCode == Util.ResetPasswordErrorResponseCode.CSMS0148.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_reset_password))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0149.toString() ||
            errorCode == Util.AuthApiResponseCode.CSMS0207.toString()) {
            // For CSMS0149 or CSMS0207 the caller's errorDesc is kept as is and may be null.
            setScreenErrorData(errorDesc)
        } else {
            setScreenErrorData(TECHNICAL_DIFFICULTIES)
        }
        errorCode?.let {
            errorId = it
        }
    }

    /**
     * set analytics data for signIn during new flow
     */
    fun setDynamicsForSignInSignUp(errorCode: String?) {
        // Account-matching codes (CSMS0156, 0206, 0158, 0157, 0219, 0212, 0226) are shown inline;
        // account-state and service codes get SCREEN, and CSMS0139 alone gets ALERT.
        if (errorCode == Util.AuthApiResponseCode.CSMS0156.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_mobile_linked_more_accounts))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0206.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_associated))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0158.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_check_data))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0157.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_no_account_found))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0219.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_signup_linked_to_active_account))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0212.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_linked_to_more_accounts))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0226.toString()) {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_linked_to_active_account))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_temporarily_locked))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0170.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_unverified))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0048.toString() ||
            errorCode == Util.AuthApiResponseCode.CSMS0160.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_disabled))
        } else if (errorCode == Util.ResetPasswordErrorResponseCode.CSMS0148.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_reset_password))
        } else if (errorCode == Util.AuthApiTechnicalDifficultyResponseCode.CSMS0138.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_service_down))
        } else if (errorCode == Util.B2bApiResponseCode.CSMS0237.toString()) {
            // Uses auth_error_b2b, a different resource from the auth_error_b2b_error used for the
            // same code in the old signup flow.
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_b2b))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0207.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_trouble_signing_back))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0139.toString()) {
            setAlertErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_multiple_otp))
        } else if (errorCode == "CSMS0208") {
            // CSMS0208 is compared as a literal and maps to the not-verified text, distinct from
            // the unverified text used for CSMS0170.
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_not_verified))
        } else {
            setScreenErrorData(TECHNICAL_DIFFICULTIES)
        }
        errorCode?.let {
            errorId = it
        }
    }

    /**
     * set analytics data for the CI pharmacy account flow
     */
    fun setAnalyticsDataForCIFlow(errorCode: String?) {
        if (errorCode == "CSMS0179") {
            // The alert text joins the limit-reached title and its description with a single space
            // between them.
            setAlertErrorData(
                "${OktaMfaDataHelper.context.getString(R.string.auth_pharmacy_alert_account_limit_reached)}" +
                        " ${OktaMfaDataHelper.context.getString(R.string.auth_pharmacy_alert_account_limit_description)}"
            )
        } else if (errorCode == "CSMS0120") {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_invalid_code))
        } else if (errorCode == "CSMS0043") {
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_expired_code))
        } else if (errorCode == "CSMS0129" ||
            errorCode == "CSMS0183") {
            // Both CSMS0129 and CSMS0183 produce the same email alert.
            setAlertErrorData(OktaMfaDataHelper.context.getString(R.string.auth_pharmacy_email_alert_description))
        } else if (errorCode == "CSMS0160") {
            // Here CSMS0160 produces an inline deactivated-account message, unlike the SCREEN
            // treatment it gets in the other flows.
            setInlineErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_ci_account_deactivated))
        } else if (errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_account_temporarily_locked))
        } else if (errorCode == Util.ResetPasswordErrorResponseCode.CSMS0148.toString()) {
            setScreenErrorData(OktaMfaDataHelper.context.getString(R.string.auth_error_reset_password))
        } else {
            setScreenErrorData(TECHNICAL_DIFFICULTIES)
        }
        errorCode?.let {
            errorId = it
        }
    }

    /**
     * set mediumType as alert and customerErrorDescription
     */
    private fun setAlertErrorData(errorDesc: String) {
        // The alert and inline setters accept only non-null text because every caller passes a
        // resolved resource; the screen setter takes String? because some branches forward the
        // caller's possibly null description.
        mediumType = "ALERT"
        customerErrorDescription = errorDesc
    }

    /**
     * set mediumType as inline and customerErrorDescription
     */
    private fun setInlineErrorData(errorDesc: String) {
        mediumType = "INLINE"
        customerErrorDescription = errorDesc
    }

    /**
     * set mediumType as screen and customerErrorDescription
     */
    private fun setScreenErrorData(errorDesc: String?) {
        // Only the medium and the description are written here; errorId is set by the public
        // method after this returns.
        mediumType = "SCREEN"
        customerErrorDescription = errorDesc
    }
}
