/*
 * Runs the one-time-code step of an elevated-user flow, confirming either a phone number or an
 * email address. After the view is created, the layout is bound to three view models, the header
 * and subtitle texts are filled in, observers are registered and the page is tracked. A verify tap
 * builds a request with one contact preference and passes it to otpViewModel. The verify observer
 * then stores the confirmed contact in UserPreferences and moves the shared container flow
 * forward, or it shows an inline error or a dialog. The "change" link and the cancel popup return
 * to the previous screen through a fragment result. For a phone, that return happens only after
 * the reinstate call succeeds; for an email, it happens at once.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.model.Preference
import com.gg.uma.feature.progressiveprofiling.util.Utils as PPUtils
import com.gg.uma.feature.progressiveprofiling.util.Utils.PPApiCall
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailOTPVerificationBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.isNull
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.text.equals

class ElevatedUserPhoneEmailOTPVerificationFrag : BaseFragment(R.layout.fragment_elevated_user_phone_email_o_t_p_verification), DeeplinkProtocol {

    /**
     * Scoped to the parent fragment, so this screen shares userElevatedType, userElevatedValue and
     * the verified flags with the other screens under that parent. requireParentFragment throws if
     * this fragment has no parent.
     */
    private val containerViewModel: ElevatedUserContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val otpViewModel: ElevatedUserOTPVerificationViewModel by viewModels {
        ElevatedUserOTPVerificationViewModel.Factory()
    }

    /**
     * Created in onCreate through setUpViewModel. It must exist before onViewCreated, which puts
     * it into the binding and reads and writes it in init.
     */
    private lateinit var otpVerificationViewModel: PPOtpVerificationViewModel
    /**
     * Nullable because onDestroyView clears it. Every access uses safe calls, so any callback that
     * arrives after the view is gone does nothing to the UI.
     */
    private var binding: FragmentElevatedUserPhoneEmailOTPVerificationBinding? = null
    /**
     * Set to true only by the cancel popup's confirm button. It is sent in the fragment result and
     * then reset, so a later "change" tap reports false.
     */
    private var closeClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            elevatedUserContainerViewModel = containerViewModel
            elevatedUserOtpViewModel = otpViewModel
            ppOtpViewModel = otpVerificationViewModel
            fragment = this@ElevatedUserPhoneEmailOTPVerificationFrag
        }
        // init runs before setObserver so that factorId, customerId and the consent status are set
        // before any response can arrive.
        init()
        setObserver()
        callTrackState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun callTrackState() {
        // Tracking happens only when the "sf.nav" argument is present; without it, this screen
        // sends no page event.
        arguments?.getString("sf.nav")?.let { sfNav ->
            val screen = containerViewModel.getAnalyticsScreenName()
            val details = ConcurrentHashMap<String, Any>()
            details["sf.nav"] = containerViewModel.getSfNavForAnalytics(sfNav, screen)

            super.trackState(PagePath("shop", "elevated-exp", screen), details)
        }
    }

    private fun setUpViewModel() {
        otpVerificationViewModel =
            ViewModelProvider(this, PPOtpVerificationViewModel.Factory())[PPOtpVerificationViewModel::class.java]
    }

    private fun init() {
        arguments?.apply {
            // When an argument is missing, both values fall back to an empty string and are sent
            // that way in the verify request.
            otpVerificationViewModel.factorId = getString("factor_id", "") ?: ""
            otpViewModel.marketingConsentStatus = getString(Constants.MARKETING_CONSENT, "") ?: ""
        }
        context?.let {
            // customerId stays empty when no stored uuid exists, and it is passed as-is to the
            // verify and reinstate calls.
            otpVerificationViewModel.customerId = UserPreferences(it).safeCustUuID ?: ""
        }
        containerViewModel.screenName = "PHONE_EMAIL_OTP_VERIFICATION"
        focusCloseButton()
        // Update Header View Here
        containerViewModel.setHeaderUIModel(
            R.drawable.ic_elevated_phone_email_bg,
        )

        otpViewModel.userContactInfo = containerViewModel.userElevatedValue
        // Builds the formatted sentence containing the contact value, followed by a space and the
        // "change" text. If the change text is "Change", the string ends in " Change". The
        // spannable below makes the contact bold and that trailing word clickable.
        otpViewModel.userOtpSentInfo = String.format(
            getString(com.dornerel.andztp.R.string.auth_text_mfa_enter_verification_code),
            otpViewModel.userContactInfo
        ) + " " +
                getString(R.string.change_text)

        // Uses the text-message wording only when the type equals "user-phone". Any other type,
        // including null, gets the email wording.
        binding?.elevatedUserOtpLayout?.otpHeaderTitle?.text =
            if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE) {
                String.format(
                    getString(com.dornerel.andztp.R.string.and_auth_did_u_get_our_title),
                    getString(com.dornerel.andztp.R.string.and_auth_text_txt)
                )
            } else {
                String.format(
                    getString(com.dornerel.andztp.R.string.and_auth_did_u_get_our_title),
                    getString(com.dornerel.andztp.R.string.and_auth_email_txt)
                )
            }

        // The spannable is applied only while an activity is attached. Otherwise the subtitle
        // keeps whatever the layout binding set.
        otpViewModel.userOtpSentInfo?.let { otpInfo ->
            binding?.apply {
                activity?.let {
                    StringUtils.spannableOTPInfoText(
                        activity = it,
                        textSpannable = otpInfo,
                        textDesc = elevatedUserOtpLayout.otpHeaderSubtitle,
                        string1ToBold = otpViewModel.userContactInfo,
                        colorId1 = com.dornerel.andztp.R.color.neutral_high,
                        string2ToBold = getString(R.string.change_text),
                        colorId2 = com.obdaria.menu.R.color.uma_primary_1,
                        onClickCallBack = changeClickAction
                    )
                }
            }
        }

        // Registered only when ADA is enabled. Each false value emitted by announceResendEnable
        // triggers an announcement that the resend button is enabled.
        if (Utils.isAdaEnabled()) {
            otpVerificationViewModel.announceResendEnable.observe(viewLifecycleOwner) {
                if (it.not()) {
                    sendAccessibilityEvent(
                        getString(com.dornerel.andztp.R.string.resend_button_enable)
                    )
                }
            }
        }
    }

    /**
     * A property initialised at construction and passed to the subtitle spannable in init. A phone
     * goes through the reinstate call, and its observer pops back on success; an email pops back
     * immediately.
     */
    private val changeClickAction = object : StringUtils.OnClickCallBack {
        override fun onItemClick() {
            clearOtpEditText()
            if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
                callReinstateApi()
            else
                navigateToBackScreen()
        }
    }

    fun onOTPValidationClicked() {
        callVerifyOtpApi()
    }

    /**
     * Stops silently when there is no context. When the network is down, it shows the generic
     * dialog, whose retry calls this method again.
     */
    private fun callVerifyOtpApi() {
        context?.also {
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showGenericError()
                return
            }
        } ?: return
        // Blocks touches and flags the progress bar until the verify observer calls
        // enableDisableView() with its default of false.
        enableDisableView(true)

        // Sends the entered code, or an empty string when the field is gone, along with exactly
        // one preference. Its channel is "SMS" for a phone and "EMAIL" otherwise, and its consent
        // status comes from the arguments.
        val pPMobileVerifyList: ArrayList<Preference> = ArrayList()
        val pPMobileVerifyRequestBody = PPMobileVerifyRequestBody(
            getUserOtp().orEmpty(),
            pPMobileVerifyList.apply {
                add(
                    Preference(
                        if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
                            "SMS"
                        else
                            "EMAIL",
                        otpViewModel.marketingConsentStatus,
                        Constants.PREFERENCE_TYPE
                    )
                )
            }
        )
        // The last argument is true only when the mbox value equals the mbox_content_b string,
        // ignoring case.
        otpViewModel.verifyOtp(
            pPMobileVerifyRequestBody,
            otpVerificationViewModel.factorId,
            otpVerificationViewModel.customerId,
            containerViewModel.abTestingElevatedMboxValue.equals(getString(R.string.mbox_content_b), ignoreCase = true)
        )
    }

    /**
     * The wait timer starts before the resend call. Resend failures come back through the
     * isResendApiErrorMsg observer.
     */
    fun onResendCodeClicked() {
        hideKeyboard()
        binding?.elevatedUserOtpLayout?.editTextOtp?.apply {
            clear()
            clearFocus()
        }
        otpVerificationViewModel.setResendCodeAPIWaitTimer()
        otpVerificationViewModel.callResendApi()
    }

    /**
     * Announces only when ServerSideTagAgent reports accessibility enabled. A null or empty
     * message falls back to the current otpErrorMessage, so the default call reads out the inline
     * error.
     */
    fun sendAccessibilityEvent(accMsg: String? = null) {
        if (ServerSideTagAgent.isAccessibilityEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            if (accMsg.isNullOrEmpty()) {
                event.text.add(otpVerificationViewModel.otpErrorMessage)
            } else
                event.text.add(accMsg)
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).run {
                sendAccessibilityEvent(event)
            }
        }
    }

    /**
     * isIdentityVerified is set before onContinueButtonClicked, so the container sees the flag
     * when it advances.
     */
    private fun navigateToNextScreen() {
        clearOtpEditText()
        containerViewModel.isIdentityVerified = true
        containerViewModel.onContinueButtonClicked()
    }

    /**
     * The result key and bundle carry the change flag (always true) and the current closeClicked
     * value. The flag is reset after sending, and then the parent manager's back stack is popped.
     */
    private fun navigateToBackScreen() {
        setFragmentResult(
            "OTP_VERIFICATION_CHANGE_CLICK", bundleOf(
                "OTP_VERIFICATION_CHANGE_CLICK" to true,
                "NAV_ARG_CLOSE_CLICKED" to closeClicked
            )
        )
        closeClicked = false
        parentFragmentManager.popBackStack()
    }

    /**
     * Confirming sets closeClicked and then leaves the screen: a phone goes through reinstate, an
     * email goes straight back. Dismissing keeps the user here and resets closeClicked.
     */
    fun showCancelVerificationPopup() {
        val message = if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
            getString(R.string.pp_verify_your_new_number_txt)
        else
            getString(R.string.elevated_user_verify_your_new_email_txt)
        val subMessage = getString(
            if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
                R.string.pp_phone_number_will_not_saved_until_verified
            else
                R.string.elevated_user_email_will_not_saved_until_verified
        )
        displayAlertError(
            message,
            subMessage,
            DialogInterface.OnClickListener { _, _ ->
                closeClicked = true
                if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
                    callReinstateApi()
                else
                    navigateToBackScreen()
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                closeClicked = false
            },
            null,
            getString(R.string.pp_cancel_changes),
            if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE)
                getString(R.string.pp_verify_number)
            else
                getString(R.string.elevated_user_verify_email)
        )
    }

    /**
     * Always sends the "sms" channel. Callers here invoke it for the phone type, and
     * handleTryAgain invokes it as the retry for a failed reinstate.
     */
    private fun callReinstateApi() {
        otpViewModel.callReinstateApi(otpVerificationViewModel.customerId, "sms")
    }

    private fun setObserver() {
        // Each resend error re-enables the screen first. Codes on the inline list show the server
        // message under the field; all other codes open the dialog, whose retry resends.
        otpVerificationViewModel.isResendApiErrorMsg().observe(viewLifecycleOwner) {
            enableDisableView()
            if (PPUtils.isMatchingWithPPReSendOtpInlineCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
            } else {
                showGenericError(PPApiCall.RESEND_OTP)
            }
        }

        otpViewModel.phoneNumberReinstateLiveData.observe(viewLifecycleOwner) {
            // Success requires both the SUCCESS status and non-null data. Any other outcome opens
            // the dialog for PHONE_NUMBER_REINSTATE, whose dismiss button also navigates back.
            if (it.status === DataWrapper.STATUS.SUCCESS && !isNull(it.data)) {
                navigateToBackScreen()
            } else {
                showGenericError(PPApiCall.PHONE_NUMBER_REINSTATE)
            }
        }

        // Every verify result first re-enables touches, hides the progress bar and clears the
        // entered code, whether it succeeded or failed.
        otpViewModel.verifyOtpResponseLiveData.observe(viewLifecycleOwner) {
            enableDisableView()
            clearOtpEditText()
            if (!isNull(it.data) && it.status == DataWrapper.STATUS.SUCCESS) {
                // Compares the two lowercase strings, so "Success" matches the enum name
                // "SUCCESS". A missing status or profile makes this false.
                containerViewModel.isPointsAllocationStatusSuccess =
                    (it.data as? PPMobileVerifyOtpResponse)?.pointsAllocationStatus?.lowercase() ==
                            PPUtils.PointsAllocationStatus.SUCCESS.toString().lowercase()
                context?.also { contextNotNull ->
                    with(UserPreferences(contextNotNull)) {
                        // Stores the confirmed phone or email from the response profile, using an
                        // empty string when it is absent, and sets the matching verified flag.
                        if (containerViewModel.userElevatedType == USER_FACTOR_TYPE_PHONE) {
                            phoneNumber = (it.data as? PPMobileVerifyOtpResponse)?.profile?.primaryPhone.orEmpty()
                            isPhoneFactorVerified = true
                        } else {
                            email = (it.data as? PPMobileVerifyOtpResponse)?.profile?.email.orEmpty()
                            isEmailFactorVerified = true
                        }
                    }
                }
                navigateToNextScreen()
            } else if (PPUtils.isMatchingWithPPVerifyInlineCodes(it.errorCode)) {
                setInlineErrorMessage(getString(com.dornerel.andztp.R.string.auth_error_invalid_code))
            } else if (PPUtils.isMatchingWithPPVerifyInlineDisabledUserCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
            } else {
                showGenericError()
            }
        }
    }

    /**
     * Shows the inline error. clearOtpEditText later resets the flag but leaves the message in
     * place for the accessibility fallback.
     */
    private fun setInlineErrorMessage(message: String?) {
        otpVerificationViewModel.isMobileErrorShown.set(true)
        otpVerificationViewModel.otpErrorMessage = message
    }

    /**
     * Does nothing while the fragment is not visible, so an error arriving then is dropped. Try
     * again repeats the call identified by ppApiCall. Dismiss navigates back only for the
     * reinstate case.
     */
    private fun showGenericError(ppApiCall: PPApiCall = PPApiCall.VERIFY_OTP) {
        if (isVisible) {
            clearOtpEditText()
            com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                resources.getString(R.string.service_problem),
                resources.getString(R.string.techincal_difficulties_msg),
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    handleTryAgain(ppApiCall)
                },
                DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                    dialog.dismiss()
                    if (ppApiCall == PPApiCall.PHONE_NUMBER_REINSTATE) {
                        navigateToBackScreen()
                    }
                },
                null,
                Gravity.CENTER,
            )?.show()
        }
    }

    private fun hideKeyboard() {
        context?.apply {
            CoreUIUtils.hideKeyboard(this, binding?.elevatedUserOtpLayout?.editTextOtp)
        }
    }

    /**
     * The else branch covers PHONE_NUMBER_REINSTATE and any other value, all of which retry the
     * reinstate call.
     */
    private fun handleTryAgain(apiCall: PPApiCall) {
        when (apiCall) {
            PPApiCall.VERIFY_OTP -> callVerifyOtpApi()
            PPApiCall.RESEND_OTP -> otpVerificationViewModel.callResendApi()
            else -> callReinstateApi()
        }
    }

    /**
     * The default of false restores touches and hides the progress bar, and true blocks them. The
     * keyboard is hidden in both cases.
     */
    private fun enableDisableView(disableView: Boolean = false) {
        mainActivity?.also {
            Util.enableDisableScreenTouch(
                it,
                disableView
            )
        }
        otpVerificationViewModel.isProgressBarShown = disableView
        hideKeyboard()
    }

    private fun clearOtpEditText() {
        binding?.elevatedUserOtpLayout?.editTextOtp?.apply {
            clear()
            clearFocus()
        }
        otpVerificationViewModel.isMobileErrorShown.set(false)
    }

    /**
     * Returns null once the binding is cleared, and callVerifyOtpApi turns that into an empty
     * string.
     */
    private fun getUserOtp(): String? {
        return binding?.elevatedUserOtpLayout?.editTextOtp?.getText()
    }

    /**
     * The 100 ms delay runs in the fragment's lifecycleScope before accessibility focus moves to
     * the close button. The null binding check covers a view destroyed during the wait.
     */
    private fun focusCloseButton() {
        if (Utils.isAdaEnabled()) {
            lifecycleScope.launch {
                delay(100)
                binding?.ivClose?.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS , null)
                }
            }
        }
    }
    override fun getPushSection(): String = "magicalPush"

    companion object {
        val TAG = "ElevatedUserPhoneEmailOTPVerificationFrag"

        /**
         * Compared against containerViewModel.userElevatedType throughout. Any other value takes
         * the email branch.
         */
        private const val USER_FACTOR_TYPE_PHONE = "user-phone"
    }
}
