/*
 * Base fragment that gives customer identity screens shared helpers: back navigation, display text
 * built from user details stored in PharmacyPreferences, error dialogs, an accessibility check,
 * analytics page naming kept in OktaMfaDataHelper, and lifecycle instrumentation. The two
 * error-dialog methods show a dialog and register a fragment result listener under the same
 * request key. The flags in the returned bundle pick which overridable hook runs, so subclasses
 * override callApiAgain, callStartOver or callTryDiffOption to react.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.ui.ErrorDialogFragment
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.coreui.util.CoreUIUtils

open class BaseCustomerIdentityFragment : Fragment() {
    /**
     * True hides the keyboard and does a system back; false pops the back stack up to and
     * including the entry named "LetsConfirmFragment", so that screen is removed as well.
     */
    fun onBackBtnClicked(isNavigatePopBackFragment : Boolean ){
        if(isNavigatePopBackFragment){
        context?.let { CoreUIUtils.hideKeyboard(it,view) }
        activity?.onBackPressed()
        }
        else {
           activity?.supportFragmentManager?.popBackStack("LetsConfirmFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Details of 26 or more characters are replaced by an empty string in the description, so a
     * 30-character email leaves the placeholder blank. Without a context, toString on the null
     * result returns the text "null".
     */
    fun getTitleStringValue(): String {
        val userDetails = getUserDetails()
        return getContext()?.getString(
            R.string.lets_confirm_account_description_one,
            if (userDetails!=null && userDetails.length >= 26)
                ""
            else
               getUserDetails()
        ).toString()
    }

    /**
     * Order of preference is first name, then email, then the phone formatted as a US number, and
     * an empty string when none is stored.
     */
    fun getUserDetails(): String? {
        val pharmacyPreferences = PharmacyPreferences(context)
        var userDetails = if (!pharmacyPreferences.userFirstName.isNullOrEmpty()) {
            pharmacyPreferences.userFirstName
        } else if (!pharmacyPreferences.userEmail.isNullOrEmpty()) {
            pharmacyPreferences.userEmail
        } else {
            if (!pharmacyPreferences.userPhone.isNullOrEmpty()) {
                pharmacyPreferences.userPhone?.let { StringUtils.formatNumber(it, "US") }
            } else
                ""
        }
        return userDetails
    }

    /**
     * Returns the email only when userType is "email" and the formatted phone only when userType
     * is "sms"; otherwise it returns "", for example when userType is "sms" but no phone is
     * stored.
     */
    fun getPrimaryEmailOrPhone(): String? {
        val pharmacyPreferences = PharmacyPreferences(context)
        if (!pharmacyPreferences.userEmail.isNullOrEmpty()) {
            if (!pharmacyPreferences.userType.isNullOrEmpty() && pharmacyPreferences.userType == "email") {
                return pharmacyPreferences.userEmail
            }
        }

        if (!pharmacyPreferences.userPhone.isNullOrEmpty()) {
            if (!pharmacyPreferences.userType.isNullOrEmpty() && pharmacyPreferences.userType == "sms") {
                return pharmacyPreferences.userPhone?.let {
                    StringUtils.formatNumber(
                        it,
                        "US"
                    )
                }
            }

        }
        return ""
    }


    /**
     * The listener is registered after the dialog is shown, under the same key the dialog is
     * created with. A later call with the same key replaces the earlier listener.
     */
    fun navigateToErrorScreen(requestKey : String, buttonName : String, isStartOverEnabled : Boolean ) {
        activity?.apply {
            val fragmentManager: FragmentManager? = supportFragmentManager
            if (fragmentManager != null) {
                // Passes null for the dialog's third argument, unlike the grocery variant, which
                // forwards descText.
                val errorDialogFragment = ErrorDialogCustomerIdentityFragment.newInstance(
                    requestKey,
                    buttonName,
                    null,
                    isStartOverEnabled
                )
                errorDialogFragment.show(fragmentManager, "ErrorDialogFragment")
                setFragmentCallbackListener(requestKey)

            }
        }
    }

    fun navigateToGroceryErrorScreen(
        requestKey : String,
        buttonName : String,
        descText : String? = null,
        isFromPharmacy: Boolean = false
    ) {
        activity?.apply {
            val fragmentManager: FragmentManager? = supportFragmentManager
            if (fragmentManager != null) {
                val errorDialogFragment = ErrorDialogFragment.newInstance(
                    requestKey,
                    buttonName,
                    descText,
                    isFromPharmacy
                )
                errorDialogFragment.show(fragmentManager, "ErrorDialogFragment")
                setFragmentCallbackListener(requestKey)

            }
        }
    }


    /**
     * Flags are checked in this order: try_again, start_over, try_different, then password_reset.
     * The first true flag runs its hook and returns, so a bundle with both try_again and
     * start_over only retries.
     */
    private fun setFragmentCallbackListener(requestKey: String) {
        setFragmentResultListener(requestKey) { _, bundle ->
            if (bundle.getBoolean("try_again")) {
                callApiAgain(requestKey)
                return@setFragmentResultListener
            }
            if (bundle.getBoolean("start_over")) {
                callStartOver()
                return@setFragmentResultListener
            }

            if (bundle.getBoolean("try_different")) {
                callTryDiffOption()
                return@setFragmentResultListener
            }

            if (bundle.getBoolean("password_reset")) {
                activity?.let {
                    // Opens the forgot-password page under the module host URL; nothing happens if
                    // there is no activity or no hostUrl.
                    OktaMfaDataHelper.moduleData?.hostUrl?.let { url ->
                        val forgetPassword = "$url/account/forgot-password.html"
                        StringUtils.openWebPage(
                            forgetPassword, it
                        )
                    }
                }
            }
        }
    }

    /**
     * The default hooks do nothing, so a dialog result is ignored unless a subclass overrides the
     * matching method.
     */
    open fun callApiAgain(requestKey : String) {
    }

    open fun callStartOver(){

    }
     open fun callTryDiffOption(){}

     /**
      * True only when accessibility is on and touch exploration is on too, as with a screen
      * reader. A missing context gives false.
      */
     fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * Does nothing unless network error tracking is enabled. Any other page name updates only
     * pageNameForErrorAnalytics and leaves isLoginFlow as it was. The OTP pages count as login
     * only outside the secondary-user flow.
     */
    fun setPageNameForErrorAnalytics(pageName: String, apiName: String = "",isSecondaryUserFlow : Boolean = false) {
        if(OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled) {
            OktaMfaDataHelper.pageNameForErrorAnalytics = pageName
            when (pageName) {
                "CICreateAccount" -> {
                    OktaMfaDataHelper.isLoginFlow = false
                }

                "CILogin" -> {
                    OktaMfaDataHelper.isLoginFlow = true
                }

                "CIMobileOTPVerification", "CIEmailOTPVerification" -> {
                    if(!isSecondaryUserFlow)
                        OktaMfaDataHelper.isLoginFlow = true
                    else
                        OktaMfaDataHelper.isLoginFlow = false
                }
            }
        }
    }

    /**
     * Each lifecycle override notifies InstrumentationCallbacks before calling super.
     */
    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

}
