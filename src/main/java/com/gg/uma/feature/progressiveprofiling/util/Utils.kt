/*
 * Collects the progressive-profiling helpers into one singleton: server error-code checks,
 * alert-dialog builders, A/B-test lookups and small text formatters. Each isMatching check turns
 * enum constants into their names and tests whether an error code is one of them. A null code
 * always gives false. The A/B flow is two-layered: the raw fetchers pass a variant string to a
 * callback, and getReferralProgramMboxValue and getPhase2PointsAllocationStatus wrap them to turn
 * that string into a Boolean. isNotSkipped reads skippedSteps, a public mutable set that any
 * caller can add to or replace.
 */
package com.gg.uma.feature.progressiveprofiling.util

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.appcompat.app.AlertDialog
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.LinkedHashSet

/**
 * As an object, its fields live for the whole process, so skippedSteps and the lazy preferences
 * are shared by every caller.
 */
object Utils {

    const val TECHNICAL_DIFFICULTIES = "Sorry, we're having technical difficulties, please check back later."

    /**
     * Fetched on first access and then reused. Within this file, only isProfilePercentReached
     * reads it.
     */
    val deliveryTypePreferences: DeliveryTypePreferences by lazy {
        DeliveryTypePreferences.getDeliveryTypePreferences()
    }

    const val IDENTITY_PROFILE = "Identity-Profile"

    /**
     * getPointsAllocationStatusSuccess compares against the lowercase name, so it only matches the
     * exact string "success".
     */
    enum class PointsAllocationStatus {
        SUCCESS, FAILURE
    }

    /**
     * The constant names are the error codes themselves, and toString returns the name. Matches
     * are therefore exact and case-sensitive. CSMS0160 and CSMS0149 appear in three of the enums.
     */
    enum class PPVerifyOTPApi {
        CSMS0213, CSMS0120, CSMS0160, CSMS0149
    }

    enum class PPSendOTPApi {
        CSMS0183, CSMS0207, CSMS0238, CSMS0139, CSMS0189, CSMS0241, CSMS0160, CSMS0149
    }

    enum class PPResendOTPApi {
        CSMS0139, CSMS0160, CSMS0149
    }

    enum class PhoneSearchAPI {
        IAUC0217, IAUC0142, IAUC0089
    }

    enum class EmailSearchAPI {
        IAUC0223, IAUC0196, IAUC0197
    }

    /**
     * Three checks split these 25 constants: 17 inline codes, 3 technical-difficulty codes and 8
     * accept-invite codes. IAUC0265, IAUC0270 and IAUC0273 belong to both the inline and
     * accept-invite lists.
     */
    enum class SendInviteAPI {
        IAUC0265, IAUC0267, IAUC0268, IAUC0270, IAUC0271,
        IAUC0272, IAUC0273, IAUC0278, IAUC0280, IAUC0284,
        IAUC0285, IAUC0286, IAUC0287, IAUC0288, IAUC0290,
        IAUC0296, IAUC0305, IAUC0037, IAUC0274, IAUC0126, IAUC0269,
        IAUC0277, IAUC0276, IAUC0279, IAUC0289
    }

    enum class RemoveMemberAPICodes {
        IAUC0261, IAUC0263, IAUC0264
    }

    enum class PPApiCall {
        VERIFY_OTP, RESEND_OTP, PHONE_SEARCH, SEND_OTP, PHONE_NUMBER_REINSTATE
    }

    /**
     * The LinkedHashSet keeps insertion order and ignores duplicates. Because the field is a var,
     * assigning a new set drops all earlier skips.
     */
    var skippedSteps: MutableSet<String> = LinkedHashSet()

    const val TAG_PP = "Progressive_Profile"
    const val PP_PHONE_UPDATE_SUCCES = "PP_PHONE_UPDATE_SUCCES"
    /**
     * Each FAILED or FAILD constant ends in ": ", while the SUCCESS ones do not.
     */
    const val PP_PHONE_UPDATE_FAILED = "PP_PHONE_UPDATE_FAILED: "

    const val PP_PHONE_SEARCH_ASSOCIATED_ACCOUNT = "PP_PHONE_SEARCH_ASSOCIATED_ACCOUNT"
    const val PP_PHONE_SEARCH_SUCCESS = "PP_PHONE_SEARCH_SUCCESS"
    const val PP_PHONE_SEARCH_FAILD = "PP_PHONE_SEARCH_FAILD: "

    //Email search event
    const val PP_EMAIL_SEARCH_ASSOCIATED_ACCOUNT = "PP_EMAIL_SEARCH_ASSOCIATED_ACCOUNT"
    const val PP_EMAIL_SEARCH_SUCCESS = "PP_EMAIL_SEARCH_SUCCESS"
    const val PP_EMAIL_SEARCH_FAILD = "PP_EMAIL_SEARCH_FAILD: "

    //Email update event
    const val PP_EMAIL_UPDATE_SUCCES = "PP_EMAIL_UPDATE_SUCCES"
    const val PP_EMAIL_UPDATE_FAILED = "PP_EMAIL_UPDATE_FAILED: "

    const val PP_ERROR = "PP-PROFILE-ERROR"
    const val PP_TYPE = "ProgressiveType : "
    const val PP_SHOWN = "PP-SHOWN : "

    const val X_ABS_USER_EXP_JOURNEY = "x-abs-user-exp-journey"

    const val TAG_INSTORE = "Phone_Number_Used_In_Store"

    const val TAG_PROFILE_COMPLETION = "User_Profile_Completion"


    /**
     * A null code skips the let block and falls to the elvis, giving false. The list is rebuilt on
     * every call. Example: "CSMS0207" gives true, but "csms0207" gives false because contains uses
     * exact equality.
     */
    fun isMatchingWithPPSendOtpInlineCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                PPSendOTPApi.CSMS0207.toString(),
                PPSendOTPApi.CSMS0183.toString(),
                PPSendOTPApi.CSMS0139.toString(),
                PPSendOTPApi.CSMS0189.toString(),
                PPSendOTPApi.CSMS0241.toString(),
                PPSendOTPApi.CSMS0238.toString(),
                PPSendOTPApi.CSMS0160.toString(),
                PPSendOTPApi.CSMS0149.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * Only CSMS0213 and CSMS0120 count here. CSMS0160 and CSMS0149 go to the disabled-user check
     * below, so the two verify checks never both match one code.
     */
    fun isMatchingWithPPVerifyInlineCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                PPVerifyOTPApi.CSMS0213.toString(),
                PPVerifyOTPApi.CSMS0120.toString()
            ).contains(code)
        } ?: false
    }

    fun isMatchingWithPPVerifyInlineDisabledUserCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                PPVerifyOTPApi.CSMS0160.toString(),
                PPVerifyOTPApi.CSMS0149.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * Accepts all three resend codes. CSMS0160 and CSMS0149 also match both the send-OTP and
     * verify disabled-user checks.
     */
    fun isMatchingWithPPReSendOtpInlineCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                PPResendOTPApi.CSMS0139.toString(),
                PPResendOTPApi.CSMS0160.toString(),
                PPResendOTPApi.CSMS0149.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * Accepts all three PhoneSearchAPI constants; any other string, including an empty one, gives
     * false.
     */
    fun isItMatchingWithPhoneSearchApiInlineErrorCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                PhoneSearchAPI.IAUC0089.toString(),
                PhoneSearchAPI.IAUC0142.toString(),
                PhoneSearchAPI.IAUC0217.toString()
            ).contains(code)
        } ?: false
    }

    fun isMatchingWithEmailSearchInlineCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                EmailSearchAPI.IAUC0223.toString(),
                EmailSearchAPI.IAUC0196.toString(),
                EmailSearchAPI.IAUC0197.toString()
            ).contains(code)
        } ?: false
    }

    fun isMatchingWithSendInviteAPIInlineCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                SendInviteAPI.IAUC0265.toString(),
                SendInviteAPI.IAUC0267.toString(),
                SendInviteAPI.IAUC0268.toString(),
                SendInviteAPI.IAUC0270.toString(),
                SendInviteAPI.IAUC0271.toString(),
                SendInviteAPI.IAUC0272.toString(),
                SendInviteAPI.IAUC0273.toString(),
                SendInviteAPI.IAUC0278.toString(),
                SendInviteAPI.IAUC0280.toString(),
                SendInviteAPI.IAUC0284.toString(),
                SendInviteAPI.IAUC0285.toString(),
                SendInviteAPI.IAUC0286.toString(),
                SendInviteAPI.IAUC0287.toString(),
                SendInviteAPI.IAUC0288.toString(),
                SendInviteAPI.IAUC0290.toString(),
                SendInviteAPI.IAUC0296.toString(),
                SendInviteAPI.IAUC0305.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * These three codes are kept out of the inline list, so a code matches at most one of the
     * inline and technical-difficulty checks.
     */
    fun isMatchingWithSendInviteAPITechnicalDifficultiesCodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                SendInviteAPI.IAUC0037.toString(),
                SendInviteAPI.IAUC0274.toString(),
                SendInviteAPI.IAUC0126.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * Reuses SendInviteAPI constants. Five of them appear in no other list, and three overlap with
     * the inline check, so both checks can be true for one code.
     */
    fun isMatchingWithAcceptInviteAPICodes(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                SendInviteAPI.IAUC0265.toString(),
                SendInviteAPI.IAUC0273.toString(),
                SendInviteAPI.IAUC0277.toString(),
                SendInviteAPI.IAUC0270.toString(),
                SendInviteAPI.IAUC0276.toString(),
                SendInviteAPI.IAUC0279.toString(),
                SendInviteAPI.IAUC0269.toString(),
                SendInviteAPI.IAUC0289.toString()
            ).contains(code)
        } ?: false
    }

    fun isMatchingWithRemoveMemberCode(errorCode: String?): Boolean {
        return errorCode?.let { code ->
            listOf(
                RemoveMemberAPICodes.IAUC0261.toString(),
                RemoveMemberAPICodes.IAUC0263.toString(),
                RemoveMemberAPICodes.IAUC0264.toString()
            ).contains(code)
        } ?: false
    }

    /**
     * Logs the fixed text "PP-PROFILE-ERROR ProgressiveType : " with no caller data appended.
     */
    fun sendAppDLogsForProgressiveFlow() {
        logDebug("Utils", "$PP_ERROR $PP_TYPE", true)
    }

    fun displayAlertError(
        errorTitle: String?,
        errorDesc: String?,
        tryAgainListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnClickListener?,
        showListener: DialogInterface.OnShowListener?,
        gravity: Int,
        retryText: String? = null,
        dismissText: String? = null
    ): AlertDialog {
        // The retry button goes in the first button slot and the dismiss button in the third, with
        // null in the two slots between. A slot also gets null when its listener is null. The
        // gravity argument is not passed on.
        val alert = com.dornerel.mcommerce.android.util.Utils.showAlertMessageDialog(
            errorTitle,
            errorDesc,
            getRetryDialogButton(tryAgainListener, retryText),
            null,
            getDismissDialogButton(dismissListener, dismissText),
            null,
            showListener
        )
        return alert
    }

    private fun getRetryDialogButton(
        listener: DialogInterface.OnClickListener?,
        retryText: String? = null
    ): DialogButton? {
        // A null listener yields no button even if retryText is given. With a listener but no
        // text, the label falls back to the tryagain_placeholder string.
        return listener?.let {
            DialogButton(retryText ?: BannerUtils.getString(R.string.tryagain_placeholder), listener)
        }
    }

    private fun getDismissDialogButton(
        listener: DialogInterface.OnClickListener?,
        dismissText: String? = null
    ): DialogButton? {
        return listener?.let {
            // The fallback label comes from the pharmacy module's resources rather than the app's
            // R.
            DialogButton(dismissText ?: BannerUtils.getString(com.dornerel.pharmacy.R.string.dismiss), listener)
        }

    }

    /**
     * Uses exact string match, so a screen never added, or added with different case, counts as
     * not skipped.
     */
    fun isNotSkipped(screen: String): Boolean {
        return !skippedSteps.contains(screen)
    }

    /**
     * Example: label "Name:" with a null value gives "Name: ", bold over indices 0 to 5. The bold
     * covers only the label, not the space or the value. With SPAN_EXCLUSIVE_EXCLUSIVE, text
     * inserted later at either edge is not bolded.
     */
    fun getBoldFormattedText(label: String, value: String?): SpannableStringBuilder {
        val fullText = "$label ${value ?: ""}"
        val spannable = SpannableStringBuilder(fullText)

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            label.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }


    /**
     * Fetches the Adobe Target ¨MultiVariateTest¨ value for the elevated first-time user flow.
     */
    fun getIsElevatedUserABTestValue(callback: (String) -> Unit) {
        // The var is assigned only inside the callback, and the result is delivered solely through
        // callback. Any response subtype other than PrefetchElevatedUserFlow, or a null
        // abTestValue, yields "".
        var isElevatedUserMboxValue = ""
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    isElevatedUserMboxValue =
                        if (responseV2 is ABTestingResponseV2.PrefetchElevatedUserFlow) {
                            responseV2.abTestValue.orEmpty()
                        } else {
                            ""
                        }
                    callback(isElevatedUserMboxValue)
                }
            }
        )
    }

    /**
     * Fetches the Adobe Target ¨MultiVariateTest¨ value for referral program flow.
     */
    fun getIsHHReferralProgramABTestValue(callback: (String) -> Unit) {
        // Same shape as the elevated-user fetch, but keyed on the referral campaign id and the
        // PrefetchHHReferralProgram subtype.
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_HH_REFERRAL_PROGRAM.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    val isHHReferralProgramMboxValue =
                        if (responseV2 is ABTestingResponseV2.PrefetchHHReferralProgram) {
                            responseV2.abTestValue.orEmpty()
                        } else {
                            ""
                        }
                    callback(isHHReferralProgramMboxValue)
                }
            }
        )
    }

    /**
     * The result is true only when the variant is non-empty and equals mbox_content_b, ignoring
     * case. An empty or mismatched variant gives false.
     */
    fun getReferralProgramMboxValue(callback: (Boolean) -> Unit) {
        // The callback is held until the A/B response arrives and is then invoked with the result.
        getIsHHReferralProgramABTestValue { mboxValue ->
            val result = mboxValue.isNotNullOrEmpty() &&
                mboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_b),
                    ignoreCase = true
                )
            callback(result)
        }
    }

    /**
     * Because && short-circuits, a disabled flag returns false without reading the string
     * resource.
     */
    fun getPhase2PointsAllocationStatus(callback:(Boolean) -> Unit){
        // As in getReferralProgramMboxValue, the callback is held until the A/B response arrives.
        // The feature flag is read when the A/B response arrives, not when this is called. The
        // result is true only with the flag on and the variant equal to mbox_content_b, ignoring
        // case.
        getIsElevatedUserABTestValue{ mboxValue ->
            val result = UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()
                && mboxValue.isNotEmpty()
                &&
                mboxValue.equals(
                    BannerUtils.getString(R.string.mbox_content_b),
                    ignoreCase = true
                )
            callback(result)
        }
    }
    /**
     * All three conditions must hold: status is true, the flag is on when this is called, and
     * completion is exactly 100. Example: 99 percent gives false even with status and flag both
     * true.
     */
    fun shouldShowPointsAllocationBottomSheet(
        status: Boolean,
        userPreferences: UserPreferences
    ): Boolean {
        return (status && UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) && isProfilePercentReached(userPreferences)
    }


    /**
     * The comparison is case-sensitive against "success", so "SUCCESS" or "Success" gives false.
     * An empty string also gives false.
     */
    fun getPointsAllocationStatusSuccess(status: String): Boolean {
        return if (status.isNotNullOrEmpty()) {
            status == PointsAllocationStatus.SUCCESS.toString().lowercase()
        } else {
            false
        }
    }

    /**
     * Compares for equality with 100, so only a complete profile qualifies.
     */
    fun isProfilePercentReached(userPreferences: UserPreferences): Boolean {
        return userPreferences.getUserProfileCompletionPercentage(
            deliveryTypePreferences
        ) == 100
    }


    /**
     * Keeps the last five characters and turns hyphens into slashes. Example: "1990-07-15" becomes
     * "07-15" and then "07/15". Input of five characters or fewer is returned unchanged, so
     * "07-15" keeps its hyphen. If an exception is caught, it is logged and the value as it stood
     * is returned.
     */
    fun getDisplayDateOfBirth(date: String): String {
        var dobOfUser: String = date
        try {
            if (!TextUtils.isEmpty(dobOfUser)) {
                if (dobOfUser.length > 5) {
                    dobOfUser = dobOfUser.takeLast(5).replace("-", "/")
                }
            }
        } catch (e: Exception) {
            LogAdapter.debug("error", e.message.toString())
        }
        return dobOfUser
    }

    /**
     * Same trimming as getDisplayDateOfBirth, but hyphens are removed: "1990-07-15" becomes
     * "0715". Short or empty input is returned unchanged.
     */
    fun getDisplayDateOfBirthWithoutSlash(date: String): String {
        var dobOfUser: String = date
        try {
            if (!TextUtils.isEmpty(dobOfUser)) {
                if (dobOfUser.length > 5) {
                    dobOfUser = dobOfUser.takeLast(5).replace("-", "")
                }
            }
        } catch (e: Exception) {
            LogAdapter.debug("error", e.message.toString())
        }
        return dobOfUser
    }

    /**
     * A null flag counts as false. joinToString uses ", ", so both true gives "uma-email-verified,
     * uma-phone-verified", and neither gives "".
     */
    fun getImpressionInfo(isEmailVerified: Boolean?, isPhoneVerified: Boolean?): String {
        val list = mutableListOf<String>()
        if (isEmailVerified == true) {
            list.add("uma-email-verified")
        }
        if (isPhoneVerified == true) {
            list.add("uma-phone-verified")
        }
        return list.joinToString()
    }

    /**
     * The four METHOD_ suffixes match four of the five PPApiCall values; PHONE_NUMBER_REINSTATE
     * has no suffix.
     */
    const val SUCCESS = "_Success"
    const val FAILED = "_Failed"
    const val METHOD_VERIFY_OTP = "_Verify_OTP"
    const val METHOD_RESEND_OTP = "_ReSend_OTP"
    const val METHOD_PHONE_SEARCH = "_Phone_Search"
    const val METHOD_SEND_OTP = "_Send_OTP"
}
