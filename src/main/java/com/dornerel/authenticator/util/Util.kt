/*
 * Classifies server error codes, wraps a few Android view and window services, and builds the B2B
 * web address. Error codes arrive as strings and are compared with the names of the enum constants
 * declared here, each check method owning its own fixed subset, and a null code never matches. The
 * URL builder combines a feature flag and environment data read from OktaMfaDataHelper.
 */
package com.dornerel.authenticator.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper

object Util {

    var isInstabugMfaFlowActive:Boolean = false
    const val INSTABUG_MFA_LOGIN: String = "MFA-Login"
    /**
     * Constants are used only through toString(), which for an enum gives the constant name, so
     * each name must equal the server's code text exactly.
     */
    enum class AuthApiResponseCode {
        CSMS0206, CSMS0149, CSMS0156, CSMS0157, CSMS0158, CSMS0160,
        CSMS0226, CSMS0212, CSMS0219, CSMS0048, CSMS0207,
        CSMS0170,CSMS0139
    }
    enum class CountryCodes(val countryCode: String) {
        US("US")
    }
    /**
     * CSMS0138 also appears in AuthApiTechnicalDifficultyResponseCode, so one code can belong to
     * both groups.
     */
    enum class VerifyOTPApiResponseCode {
        CSMS0223, CSMS0152, CSMS0138
    }
    enum class ResetPasswordErrorResponseCode {
        CSMS0148
    }
    enum class B2bApiResponseCode {
        CSMS0237
    }
    enum class AuthApiTechnicalDifficultyResponseCode {
        CSMS0153,CSMS0202,CSMS0203,CSMS0138,CSMS09990,CSMS09998,CSMS09999,CODE_423
    }
    /**
     * The run block is skipped for null, which falls through to false; matching is case-sensitive,
     * so "CSMS0152" gives true and "csms0152" false.
     */
    fun isMatchingWithVerifyOtpResponseCode(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(
                VerifyOTPApiResponseCode.CSMS0223.toString(),
                VerifyOTPApiResponseCode.CSMS0152.toString(),
                VerifyOTPApiResponseCode.CSMS0138.toString()
            )
            errorCodes.contains(errorCode)
        } ?: false
    }

    fun isMatchingWithResponseCode(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(
                AuthApiResponseCode.CSMS0206.toString(),
                AuthApiResponseCode.CSMS0156.toString(),
                AuthApiResponseCode.CSMS0157.toString(),
                AuthApiResponseCode.CSMS0158.toString(),
                AuthApiResponseCode.CSMS0226.toString()
            )
            errorCodes.contains(errorCode)
        } ?: false
    }

    /**
     * Accepts the five codes of isMatchingWithResponseCode plus CSMS0212 and CSMS0219, so anything
     * true there is true here.
     */
    fun isMatchingWithSignUpResponseCode(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(
                AuthApiResponseCode.CSMS0206.toString(),
                AuthApiResponseCode.CSMS0156.toString(),
                AuthApiResponseCode.CSMS0157.toString(),
                AuthApiResponseCode.CSMS0158.toString(),
                AuthApiResponseCode.CSMS0226.toString(),
                AuthApiResponseCode.CSMS0212.toString(),
                AuthApiResponseCode.CSMS0219.toString()
            )
            errorCodes.contains(errorCode)
        } ?: false
    }

    /**
     * Only CSMS0160 and CSMS0048 count; constants such as CSMS0149 or CSMS0170 are matched by none
     * of these methods.
     */
    fun checkForDeactivateAcc(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(
                AuthApiResponseCode.CSMS0160.toString(),
                AuthApiResponseCode.CSMS0048.toString()
            )
            errorCodes.contains(errorCode)
        } ?: false
    }

    fun isMatchingWithB2bResponseCode(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(B2bApiResponseCode.CSMS0237.toString())
            errorCodes.contains(errorCode)
        } ?: false
    }

    fun isMatchingResetPasswordResponseCode(errorCode: String?): Boolean {
        return errorCode?.run {
            val errorCodes = listOf(ResetPasswordErrorResponseCode.CSMS0148.toString())
            errorCodes.contains(errorCode)
        } ?: false
    }

    fun showKeyboard(context: Context, v: View?) {
        try {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // A view without a window token is not attached, so the request is skipped; any
            // exception from the service lookup or cast is swallowed and the keyboard stays
            // hidden.
            if (v != null && v.windowToken != null) imm.showSoftInput(
                v,
                InputMethodManager.SHOW_IMPLICIT
            )
        } catch (ignored: java.lang.Exception) {
        }
    }

    fun isAccessibilityEnabled(context:Context?):Boolean{
        val manager:AccessibilityManager? =  context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Both the service and touch exploration must be on; a null context or missing service
        // yields false.
        return manager?.isEnabled == true && manager?.isTouchExplorationEnabled == true
    }

    /**
     * Passing true sets FLAG_NOT_TOUCHABLE so the window stops receiving touches; false, the
     * default, clears it.
     */
    fun enableDisableScreenTouch(activity: Activity, enable:Boolean = false){
        if(enable) activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        ) else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun setMaxLengthForEditText(phoneNumber: String?): Int {
        // A 14-character string accepted by StringUtils.isPhoneNumber yields 14; anything else,
        // including null, yields 40.
        return if (phoneNumber != null && StringUtils.isPhoneNumber(phoneNumber) && phoneNumber.length == 14) 14 else 40
    }

    fun getB2bUrlForWebView() :String{
        // With the redirect flag off a fixed banner is used; with it on, a missing user or banner
        // name becomes an empty string.
        val bannerName:String = if(OktaMfaDataHelper.isUMARedirectToB2BWebEnabled){
            OktaMfaDataHelper.oktaUserData?.bannerName?: ""
        } else "vons"
        return when (OktaMfaDataHelper.envType) {
            Environment.QA1.toString() -> {"https://business-qa1.${bannerName}.com"}
            Environment.QA2.toString() -> {"https://business-qa2.${bannerName}.com"}
            Environment.QA3.toString() -> {"https://business-qa3.${bannerName}.com"}
            Environment.DEV1.toString() -> {"https://business-dev1.${bannerName}.com"}
            Environment.DEV2.toString() -> {"https://business-dev2.${bannerName}.com"}
            Environment.STAGING.toString() -> {"https://business-stage.${bannerName}.com"}
            else -> {"https://business.${bannerName}.com"}
        }
    }
}
