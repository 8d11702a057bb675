/*
 * An open base fragment that the sign-in and sign-up screens extend to share navigation, dialogs,
 * logging and error analytics. Error dialogs are shown on the activity's support fragment manager,
 * and their answers come back through a fragment result listener keyed by the same request key,
 * which dispatches to overridable hooks. The navigation helpers build argument bundles and add a
 * B2B redirect or recycled-phone sign-in fragment into a caller-supplied container. Several
 * helpers write global state in OktaMfaDataHelper and ApiLoggerConfig, and the page name stored
 * there is later read when error analytics are sent, so screens should set it when they become
 * visible.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.authenticator.R
import com.dornerel.authenticator.analytics.ErrorAnalyticsUtils
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.model.getFactorEmail
import com.dornerel.authenticator.oktamfa.model.getFactorIdForEmail
import com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment
import com.dornerel.authenticator.oktamfa.ui.ErrorDialogFragment
import com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils

/**
 * This fragment will be used to write common methods for the fragments.
 */
open class OktaMfaBaseFragment : AndAuthBaseFragment() {

    /**
     * Method to navigate to Error screens.
     */
    fun navigateToErrorScreen(
        requestKey: String,
        buttonName: String,
        descText: String? = null
    ) {
        val ft: FragmentManager?
        activity?.let {
            // When the fragment is detached, activity is null and nothing happens: no dialog is
            // shown and no result listener is registered.
            ft = it.supportFragmentManager
            ft?.let { supportManager ->
                val dialogFragment =
                    ErrorDialogFragment.newInstance(
                        requestKey,
                        buttonName,
                        descText
                    )
                // The tag "ErrorDialogFragment" lets the fragment manager find the shown dialog by
                // name later.
                dialogFragment.show(supportManager, "ErrorDialogFragment")
                // The listener is registered under the same requestKey the dialog was built with,
                // so a result posted for that key reaches this fragment.
                setFragmentCallbackListner(requestKey)
            }
        }

    }

    fun setFragmentCallbackListner(requestKey: String) {
        // The fragment-ktx helper registers on this fragment's parent fragment manager and is tied
        // to this fragment's lifecycle. Registering again with the same key replaces the earlier
        // listener. The branches below are checked in order and only the first true flag runs. A
        // missing key reads as false, so a bundle with none of the four flags does nothing.
        setFragmentResultListener(requestKey) { _, bundle ->

            when {
                bundle.getBoolean("try_again") -> {
                    callApiAgain(requestKey)
                }

                bundle.getBoolean("start_over") -> {
                    callStartOver()
                }

                bundle.getBoolean("try_different") -> {
                    callTryDiffOption()
                }

                bundle.getBoolean("password_reset") -> {
                    // If moduleData or its hostUrl is null, no page opens. The path is appended
                    // as-is, so a hostUrl that already ends in a slash produces a double slash.
                    OktaMfaDataHelper.moduleData?.hostUrl?.let {
                        val resetPwdUrl = it + "/account/forgot-password.html"
                        StringUtils.openWebPage(
                            resetPwdUrl,
                            requireActivity()
                        )
                    }
                }
            }
        }
    }

    /**
     * Default no-op hooks that subclasses override to react to dialog choices; requestKey tells
     * the override which request failed.
     */
    open fun callApiAgain(requestKey: String) {}

    open fun callStartOver() {}

    open fun callTryDiffOption() {}

    /**
     * Removes all fragments and pops the whole back stack.
     */
    fun clearStack() {
        // Each attached fragment is removed in its own committed transaction, and the whole back
        // stack is popped afterwards. Both commits and the pop are queued, not executed
        // immediately. The loop walks a list read before any removal runs, and it also removes
        // this fragment if it is attached to the same manager.
        val ft: FragmentManager?
        activity?.let {
            ft = it.supportFragmentManager
            ft?.let { supportManager ->
                val fts: List<Fragment> = supportManager.fragments
                for (fragment in fts) {
                    supportManager.beginTransaction().remove(fragment).commit()
                }
                supportManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * The isEmailOrPhone value is stored under "user-type" and isFrom under "is_from" for the
     * redirect screen to read.
     */
    fun navigateToB2BScreen(
        isEmailOrPhone: String,
        isFrom: String,
        containerVal: ViewGroup?,
        currentFragment: String,
        isNewLandingScreen: Boolean = false
    ) {
        val b2bRedirectFragment = B2bRedirectFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("is_from", isFrom)
        bundle.putString("user-type", isEmailOrPhone)
        bundle.putBoolean("new_landing_screen", isNewLandingScreen)
        b2bRedirectFragment.arguments = bundle

        // Without a container nothing is added, because the container's id is the target view for
        // the new fragment.
        if (containerVal != null) {
            activity?.let { it.addFragment(b2bRedirectFragment,
                "B2bRedirectFragment",
                currentFragment,
                containerVal.id)
            }
        }
    }

    companion object {
        fun showAlertDialog(
            context: Context?,
            title: String = "",
            message: String = "",
            positiveButton: String,
            negativeButton: String?,
            clickListener: AlertDialogClickListener?
        ) {
            // Any dialog previously stored in the shared CoreUIUtils slot is dismissed first, so
            // at most one dialog is tracked there. This happens even when context is null, in
            // which case the old dialog closes and no new one appears.
            CoreUIUtils.alertDialog?.dismiss()
            context?.let {
                // The ContextThemeWrapper applies AlertDialogTheme to the dialog without changing
                // the caller's context.
                CoreUIUtils.alertDialog = AlertDialog.Builder(
                    ContextThemeWrapper(
                        it,
                        R.style.AlertDialogTheme
                    )
                )
                    .create()
                CoreUIUtils.alertDialog?.apply {
                    setTitle(title)
                    setMessage(message)
                    // Tapping a button dismisses the dialog before the listener runs; with a null
                    // listener the tap only dismisses.
                    setButton(DialogInterface.BUTTON_POSITIVE, positiveButton) { di, _ ->
                        di.dismiss()
                        clickListener?.onClickPositiveButton()
                    }
                    // A null negativeButton leaves the dialog with a single positive button.
                    if (negativeButton != null) {
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            negativeButton
                        ) { di, _ ->
                            di.dismiss()
                            clickListener?.onClickNegativeButton()
                        }
                    }
                }?.show()
            }
        }

        /**
         * Shows the shared dialog with only an OK button and no listener, so tapping OK just
         * closes it.
         */
        fun showNetworkAlertDialog(context: Context?) {
            context?.let {
                showAlertDialog(
                    context,
                    context.getString(R.string.auth_network_problem),
                    context.getString(R.string.auth_no_internet_connection),
                    context.getString(android.R.string.ok) ?: "",
                    null,
                    null
                )
            }
        }
    }

    /**
     * For each of the three known SSO status codes, the supplied errorMessage is logged when it is
     * present; otherwise a fixed message is used. The first two codes log at debug level and the
     * AEM error logs at error level. Any other code, including null, logs nothing.
     */
    fun captureSSOAppDLogs(errorMessage: String?, errorCode:String?, tag: String){
        when(errorCode){
            SSOErrorMessages.SSO_APP_NOT_ENABLED.status-> errorMessage?.let { logDebug(tag,
                it, true) }?:logDebug(tag, "App is not enabled for SSO", true)
            SSOErrorMessages.SSO_NO_ACCOUNTS_FOUND.status-> errorMessage?.let { logDebug(tag,
                it, true) }?:logDebug(tag, "No SSO accounts found", true)
            SSOErrorMessages.SSO_AEM_ERROR.status-> errorMessage?.let { logError(tag, it, true) }?:logError(tag,
                "MFA Get SSO Accounts failed", true)
        }
    }

    protected fun navigateToOktaMfaRecycledPhoneSignInFragment(
        data: SignInResponse?,
        isPhoneNumber: Boolean,
        containerVal: ViewGroup?,
        isPendingActivation: Boolean = false,
        currentFragment: String,
        phoneNumber: String = ""
        , errorId: String = "",
        initiateAnalyticCall : Boolean = false
    ) {
        // Error analytics are sent only when the tracking feature flag is on and the caller asks
        // for it; the page comes from the name stored earlier by setPageNameForErrorAnalytics.
        if(OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled && initiateAnalyticCall) {
            initiateErrorAnalytics(
                errorId,
                errorMessage = getString(R.string.auth_error_account_not_verified),
                apiName = "MFANewSignIn",
                page = OktaMfaDataHelper.pageNameForErrorAnalytics
            )
        }
        // With null data, most keys hold null, but "user-type" and "profile-email-value" fall back
        // to empty strings.
        val bundle = Bundle().apply {
            putString(
                "state-token",
                data?.stateToken
            )
            // The factor id and the email details both come from the email factor in the
            // response's factor list.
            putString(
                "factor-id",
                data?.factors?.getFactorIdForEmail()
            )
            putString("expires-at", data?.expiresAt)
            putString("user-id", data?.userId)

            putString(
                "user-type",
                data?.factors?.getFactorEmail()?.factorType ?: ""
            )
            // During pending activation, "user-value" is the phoneNumber argument. Otherwise it is
            // the userId, formatted as a US number when isPhoneNumber is true and passed through
            // unchanged when it is false.
            if (isPendingActivation) putString(
                "user-value",
                phoneNumber
            ) else putString(
                "user-value",
                if (isPhoneNumber) StringUtils.formatNumber(
                    data?.userId ?: "",
                    Util.CountryCodes.US.toString()
                ) else data?.userId
            )
            // These values are fixed for every call and mark the target screen as an existing-user
            // sign-in on the new flow and new landing screen.
            putString("user-exists", "SIGN_IN")
            putString("profile-login", data?.userId)
            putBoolean("signup-user-object-optional", true)
            putString(
                "profile-email-value",
                data?.factors?.getFactorEmail()?.email ?: ""
            )
            putBoolean("new_sign_flow", true)
            putBoolean("new_landing_screen", true)
            putString("okta_id", data?.oktaId)
            putBoolean("recycled-phone-pending-activation", isPendingActivation)
        }
        // The bundle becomes the new fragment's arguments; this fragment keeps its own.
        val oktaMfaRecycledPhoneSignInFragment = OktaMfaRecycledPhoneSignInFragment.newInstance()
        oktaMfaRecycledPhoneSignInFragment.arguments = bundle
        // Without a container nothing is added, although the analytics call above has already
        // fired.
        if (containerVal != null) {
            activity?.let { it.addFragment(oktaMfaRecycledPhoneSignInFragment,
                "OktaMfaRecycledPhoneSignInFragment",
                currentFragment,
                containerVal.id)
            }

        }
    }
    /**
     * The model is built by ErrorAnalyticsUtils from the arguments, in the order page, apiName,
     * errorId, globalError, medium, errorMessage. Four of its fields are then copied into the
     * tracking map. The medium only reaches the event through that model, not as its own key.
     */
    fun initiateErrorAnalytics(
        errorId: String,
        errorMessage: String?,
        apiName: String = "MFANewSignIn",
        page: String,
        globalError: Boolean = false,
        medium: String = "SCREEN"
        ) {
        val errorAnalyticModel =
            ErrorAnalyticsUtils.constructGlobalErrorConfigForAnalytics(page,apiName,errorId,globalError,medium,errorMessage )
        val data = HashMap<String, Any?>()
        // Every event sent here carries action "error" and is tracked under the action name
        // "error".
        data["sf.action"] = "error"
        data["sf.globalerror"] = errorAnalyticModel.globalError
        data["sf.errorid"] =errorAnalyticModel.errorId
        data["sf.errormessage"] = errorAnalyticModel.errorMessage
        data["sf.errorfeature"] = errorAnalyticModel.featureName
        trackAction("error",data)
    }

    /**
     * Method to return banner specific landing image list
     * return Default Image list if banner specific list not available
     */
    fun getLandingImagesList(): List<OktaMfaSignUpCarouselData> {
        context?.run {
            // The banner checks run in order, and the first match picks the list. The checks
            // return nullable Booleans, so comparing with true treats null as no match. A context
            // matching no banner gets the default list.
            val carouselImages = when {
                BannerNameUtils.isKingsBanner(this) == true ||
                        BannerNameUtils.isBalduccisBanner(this) == true -> getNoMealsImageList()
                BannerNameUtils.isAndronicosBanner(this) == true -> getNoMealsNoStoreNoDeliveryImageList()
                BannerNameUtils.isJewelOscoBanner(this) == true -> getNoGasImageList()
                BannerNameUtils.isHaggenBanner(this) == true -> getNoStoreNoDeliveryImageList()
                else -> getDefaultImageList()
            }
            carouselImages?.let {
                return carouselImages
            }
        }
        // Fallback to Default Image
        return getDefaultImageList()
    }

    /**
     * Four slides; the variants below are built from these by swapping or dropping slides.
     */
    private fun getDefaultImageList() = listOf(
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_1,
            getString(R.string.auth_carousel_image_one_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_2,
            getString(R.string.auth_carousel_image_two_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_3,
            getString(R.string.auth_carousel_image_three_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_4,
            getString(R.string.auth_carousel_image_four_v2_desc)
        )
    )

    /**
     * Same as the default list, except the second slide is replaced with the no-gas image and
     * text.
     */
    private fun getNoGasImageList() = listOf(
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_1,
            getString(R.string.auth_carousel_image_one_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_no_gas,
            getString(R.string.auth_carousel_image_no_gas_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_3,
            getString(R.string.auth_carousel_image_three_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_4,
            getString(R.string.auth_carousel_image_four_v2_desc)
        )
    )

    /**
     * Keeps the first two default slides and adds the no-store, no-delivery slide, giving three
     * slides in all.
     */
    private fun getNoMealsNoStoreNoDeliveryImageList() = listOf(
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_1,
            getString(R.string.auth_carousel_image_one_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_2,
            getString(R.string.auth_carousel_image_two_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_no_store_no_delivery,
            getString(R.string.auth_carousel_image_no_store_no_delivery_desc)
        )
    )

    /**
     * Keeps the first two default slides and adds the no-store-mode slide, giving three slides in
     * all.
     */
    private fun getNoMealsImageList() = listOf(
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_1,
            getString(R.string.auth_carousel_image_one_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_2,
            getString(R.string.auth_carousel_image_two_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_no_store_mode,
            getString(R.string.auth_carousel_image_no_store_desc)
        )
    )

    /**
     * Four slides, starting with a banner-specific first image and text; the third slide is the
     * no-store, no-delivery one.
     */
    private fun getNoStoreNoDeliveryImageList() = listOf(
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_1_haggen,
            getString(R.string.auth_carousel_image_one_v2_haggen_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_2,
            getString(R.string.auth_carousel_image_two_v2_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_no_store_no_delivery,
            getString(R.string.auth_carousel_image_no_store_no_delivery_desc)
        ),
        OktaMfaSignUpCarouselData(
            R.drawable.ic_auth_carousal_v2_4,
            getString(R.string.auth_carousel_image_four_v2_desc)
        )
    )
    /**
     * Method to set name of the screen which is being displayed in the API logger config
     * used for error analytics
     */
    fun setCurrentlyVisiblePageName(pageName:String){
        // ApiLoggerConfig.pageName is a single global value shared by all screens, so the most
        // recent caller's name is the one used.
        ApiLoggerConfig.pageName = pageName
    }

    /**
     * Method to set name of the screen which is being displayed when some error occur on current screen
     * used for error analytics
     */
    fun setPageNameForErrorAnalytics(pageName:String, userExists:Boolean = false){
        // With the tracking flag off, neither the page name nor the login-flow flags change.
        if(OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.pageNameForErrorAnalytics = pageName
            // The known page names also set whether the user is in a login flow. The two OTP
            // screens take that value from userExists, and "lets-get-started" additionally clears
            // fromNewLanding. Any other name updates only the stored page name.
            when(pageName){
                "CreateAccount"->OktaMfaDataHelper.isLoginFlow = false
                "Welcomeback" -> OktaMfaDataHelper.isLoginFlow = true
                "lets-get-started"->{
                    OktaMfaDataHelper.fromNewLanding = false
                    OktaMfaDataHelper.isLoginFlow = true
                }
                "EmailOTPVerification" ->OktaMfaDataHelper.isLoginFlow = userExists
                "MobileOTPVerification" -> OktaMfaDataHelper.isLoginFlow = userExists
            }
        }

    }
}
