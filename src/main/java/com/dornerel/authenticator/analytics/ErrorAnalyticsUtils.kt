/*
 * Turns API errors into analytics records in two ways: constructGlobalErrorConfigForAnalytics
 * wraps its arguments into an AdobeGlobalErrorTracking value, and setUpDataForAnalyticCall
 * forwards the error to an AuthAppDynamicsTracker setter chosen by API name. Both read shared
 * flags in OktaMfaDataHelper. The feature label depends on isLoginFlow, so that flag must hold the
 * current flow before a record is built. The AppDynamics path does nothing unless one of two
 * tracking flags is on.
 */
package com.dornerel.authenticator.analytics

import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.AuthAppDynamicsTracker

object ErrorAnalyticsUtils {
    private const val FEATURE_REGISTRATION = "Registration"
    private const val FEATURE_REAUTHORIZATION = "Reauthorization"
    private const val FEATURE_SIGN_IN = "SignIn"

    /**
     * Every argument is copied straight into the result except the feature, which getFeatureName
     * derives, e.g. customerIdentityFlow false with isLoginFlow true gives "SignIn".
     */
    fun constructGlobalErrorConfigForAnalytics(
        pageName: String,
        apiName: String,
        errorId: String? = null,
        globalError: Boolean,
        medium: String,
        errorMessage: String? = null,
        customerIdentityFlow: Boolean = false,
    ): AdobeGlobalErrorTracking {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = getFeatureName(customerIdentityFlow),
            apiName = apiName,
            medium = medium,
            errorId = errorId,
            globalError = globalError,
            errorMessage = errorMessage
        )
    }

    /**
     * The four cases are: CI and login gives Reauthorization, CI and not login gives Registration,
     * non-CI and not login gives Registration, and non-CI and login gives SignIn.
     */
    private fun getFeatureName(customerIdentityFlow: Boolean): String = if (customerIdentityFlow) {
        getCIFlowFeatureName()
    } else if (!OktaMfaDataHelper.isLoginFlow) {
        FEATURE_REGISTRATION
    } else {
        FEATURE_SIGN_IN
    }

    private fun getCIFlowFeatureName(): String = if (OktaMfaDataHelper.isLoginFlow)
        FEATURE_REAUTHORIZATION else FEATURE_REGISTRATION

    fun setUpDataForAnalyticCall(
        errorCode: String,
        errorMessage: String,
        apiName: String
    ) {
        // If both flags are off, the error is not recorded anywhere.
        if (OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled || OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            // The when has no else branch, so an apiName that matches no ApiName constant is
            // silently ignored.
            when (apiName) {
                ApiName.ANALYTICS_CI_PRIMARY_SEND_OTP,
                ApiName.ANALYTICS_CI_SECONDARY_SIGNUP,
                ApiName.ANALYTICS_CI_PRIMARY_RESEND_OTP,
                ApiName.ANALYTICS_CI_SECONDARY_RESEND_OTP,
                ApiName.ANALYTICS_CI_PRIMARY_VERIFY_OTP,
                ApiName.ANALYTICS_CI_SECONDARY_VERIFY_OTP,
                ApiName.ANALYTICS_CI_USER_LOOKUP -> AuthAppDynamicsTracker.setAnalyticsDataForCIFlow(
                    errorCode
                )

                // Only the old sign-up and the OTP verify/resend setters also receive
                // errorMessage.
                ApiName.ANALYTICS_MFA_SIGN_IN_SIGN_UP -> AuthAppDynamicsTracker.setDynamicsForOldSignup(
                    errorCode,
                    errorMessage
                )

                ApiName.ANALYTICS_MFA_RESEND,
                ApiName.ANALYTICS_MFA_NEW_RESEND,
                ApiName.ANALYTICS_MFA_NEW_VERIFY_OTP,
                ApiName.ANALYTICS_MFA_VERIFY_OTP -> AuthAppDynamicsTracker.setDynamicsForVerifyResendOtp(
                    errorCode,
                    errorMessage
                )

                // New sign-up and new sign-in both call the same setter, so the tracker cannot
                // tell them apart, and the message is dropped.
                ApiName.ANALYTICS_MFA_NEW_SIGNUP -> AuthAppDynamicsTracker.setDynamicsForSignInSignUp(
                    errorCode
                )

                ApiName.ANALYTICS_MFA_NEW_SIGN_IN -> AuthAppDynamicsTracker.setDynamicsForSignInSignUp(
                    errorCode
                )
            }
        }
    }
}
