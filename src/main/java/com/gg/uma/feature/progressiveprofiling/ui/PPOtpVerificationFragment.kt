/*
 * Shows a one-time-code screen that confirms a phone number or email address during progressive
 * profiling, with an optional marketing-consent checkbox. onViewCreated builds the view model,
 * fills the labels from the fragment arguments and registers observers. Verify, resend and
 * reinstate calls go through the view model, and their LiveData results return to the observers
 * here. A success is routed by flags held on ProgressiveProfilingBaseFragment's companion.
 * isFlowVerifiedOrReinstate gates onBackClicked: until a verify or reinstate outcome arrives, back
 * starts a reinstate call instead of leaving. Results reach callers through the activity's
 * fragment manager under ARG_REQUEST_KEY.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyOtpResponse
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isEmailVerificationFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isFromPhoneNumberUsedInStore
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isFromRecycledFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isFromSincerelyHealthFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.launchPointsAllocationBottomSheet
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isStoreMobileVerified
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPpOtpVerificationBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * This will handle the verify mobile screen view and business logic
 * @constructor Creates instance of verify mobile fragment
 */


class PPOtpVerificationFragment :
    BaseFragment(
        R.layout.fragment_pp_otp_verification,
        BannerUtils.getString(R.string.pp_verify_number_txt)
    ), DeeplinkProtocol {
    /**
     * Set in onCreateView; any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPpOtpVerificationBinding
    /**
     * Created in onViewCreated and scoped to this fragment through ViewModelProvider(this, ...),
     * so it survives configuration changes but not removal of the fragment.
     */
    internal lateinit var viewModel: PPOtpVerificationViewModel
    /**
     * Captured once in onViewCreated and later passed to launchPointsAllocationBottomSheet after a
     * successful verify.
     */
    private var isAddIdentityFlow = false
    /**
     * Stays false until a verify succeeds, the recycled flow ends, or a reinstate result or its
     * dismissed error arrives; onBackClicked reads it to choose between calling reinstate and
     * really leaving.
     */
    private var isFlowVerifiedOrReinstate = false
    /**
     * Returned unchanged by getPushSection.
     */
    private val pushSection = "magicalpush"

    companion object {
        /**
         * Returns an instance with no arguments; callers set ARG_LINKED_PHONE or ARG_LINKED_EMAIL,
         * ARG_FACTOR_ID and ARG_FACTOR_TYPE, and any missing key reads as an empty string.
         */
        fun getInstance(): PPOtpVerificationFragment = PPOtpVerificationFragment()
        const val ARG_LINKED_PHONE: String = "linked_phone"
        const val ARG_LINKED_EMAIL: String = "linked_email"
        const val ARG_TRY_DIFFERENT_NUMBER: String = "try_different_number"
        const val ARG_FACTOR_ID: String = "factor_id"
        const val ARG_FACTOR_TYPE: String = "factor_type"
        const val ARG_NAVIGATION_FROM_PP_OTP_SCREEN = "navigationFromPPOtpScreen"
        /**
         * Milliseconds makeAnalyticalCallAfterDelay waits before checking that the close dialog is
         * still showing.
         */
        const val DELAY: Long = 100
        const val ARG_OTP_VERIFICATION_SUCCESS = "otp_verification_success"
        const val ARG_POINT_STATUS = "point_status"
        const val ARG_CANCEL_CHANGES = "cancel_changes"
        /**
         * Single key for every fragment result posted here; the bundle holds
         * ARG_TRY_DIFFERENT_NUMBER, ARG_CANCEL_CHANGES, or ARG_OTP_VERIFICATION_SUCCESS with
         * ARG_POINT_STATUS.
         */
        const val ARG_REQUEST_KEY = "request_key"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the code field is laid
        // out above the keyboard rather than covered by it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPpOtpVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragment = this
        viewModel =
            ViewModelProvider(
                this,
                PPOtpVerificationViewModel.Factory(
                    userPreferences = UserPreferences(context)
                )
            )[PPOtpVerificationViewModel::class.java]
        binding.viewModel = viewModel
        // The view model's email flag picks which argument holds the contact and the default
        // consent: phone starts at decline and email at accept, until the checkbox listener below
        // overrides it.
        if (!viewModel.isFromEmailVerificationFlow) {
            viewModel.marketingConsentStatus = Constants.MARKETING_CONSENT_DECLINE
            viewModel.userContactInfo.set(arguments?.getString(ARG_LINKED_PHONE, "") ?: "")
        } else {
            viewModel.marketingConsentStatus = Constants.MARKETING_CONSENT_ACCEPT
            viewModel.userContactInfo.set(arguments?.getString(ARG_LINKED_EMAIL, "") ?: "")
        }

        // Falls back to an empty customer id when the fragment has no context.
        val custUuid = context?.let {
            val voice = UserPreferences(it)
            voice.safeCustUuID
        } ?: ""
        viewModel.customerId = custUuid

        viewModel.factorId = arguments?.getString(ARG_FACTOR_ID, "") ?: ""
        // Only a factor type of exactly "email" selects the email "try different" labels; any
        // other value, including a missing one, uses the phone labels. This check is separate from
        // the view model's email flag used above.
        if ((arguments?.getString(ARG_FACTOR_TYPE, "") ?: "") == "email") {
            viewModel.userTypeValue.set(getString(com.dornerel.andztp.R.string.auth_text_mfa_email_links))
            viewModel.userTypeValueDesc.set(BannerUtils.getString(com.dornerel.andztp.R.string.auth_try_diff_email_content_desc))
        } else {
            viewModel.userTypeValue.set(getString(R.string.pp_try_a_different_number))
            viewModel.userTypeValueDesc.set(BannerUtils.getString(R.string.pp_try_a_different_number_desc))
        }
        isAddIdentityFlow = viewModel.isAddPhoneNumberOrAddEmailFlow()
        // In the isFromSincerelyHealthFlow case a leading newline puts the contact on its own
        // line; the same string is passed as the span target, so the highlighted part includes it.
        val textToSpan = if (isFromSincerelyHealthFlow) {
            "\n${viewModel.userContactInfo.get()}"
        } else {
            viewModel.userContactInfo.get()
        }
        // orEmpty guards against the observable contact being null.
        StringUtils.spannableDisclaimerText(
            requireActivity(),
            BannerUtils.getString(R.string.pp_sent_otp_message, textToSpan.orEmpty()),
            binding.descriptionTextView,
            null,
            textToSpan,
            com.dornerel.andztp.R.color.colorPrimaryVariant
        )

        binding.editTextOtp.setOnUmaEventChangeListener(object :
            UMAOtpEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // not required
            }

            override fun onEditorActionListener(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?,
                isEnable: Boolean,
            ) {
                // Either a hardware Enter key or the keyboard's Done action submits the code, the
                // same as onVerifyOtpClicked.
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    onVerifyOtpClicked()
                }
            }
        })

        // Only a false value triggers the announcement; true values are ignored.
        viewModel.announceResendEnable.observe(viewLifecycleOwner, Observer { isEnable ->
            if (!isEnable) {
                sendAccessibilityEvent(getString(com.dornerel.andztp.R.string.resend_button_enable))
            }
        })

        // Observers are registered before the analytics calls and before any user action, so no
        // verify result can arrive unobserved.
        observeMobileOtpVerifyFlow()

        // Screen analytics take the first matching case: store phone flow, then email flow outside
        // isFromSincerelyHealthFlow, then isFromSincerelyHealthFlow split by factor type,
        // otherwise the mobile OTP state.
        if (isFromPhoneNumberUsedInStore) {
            trackActionForOtp()
        } else if (isEmailVerificationFlow && !isFromSincerelyHealthFlow) {
            AnalyticsReporter.trackState(AnalyticsScreen.PP_ENTER_EMAIL_OTP_VERIFICATION)
        } else if (isFromSincerelyHealthFlow) {
            val factorType = arguments?.getString(ARG_FACTOR_TYPE, "") ?: ""
            if (factorType == "email") {
                callSHTrackState("verify-email")
            } else {
                callSHTrackState("verify-phone")
            }

        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.PP_ENTER_MOBILE_OTP_VERIFICATION)
        }
        observePhoneNumberReinstateFlow()

        // Consent text, learn-more toggle and checkbox are wired only when the view model says
        // consent is shown; otherwise marketingConsentStatus keeps the default set above.
        if (viewModel.showMarketingConsent) {
            activity?.let { activity ->
                StringUtils.spannableDisclaimerText(
                    activity = activity,
                    textSpannable = viewModel.marketingConsentDescription,
                    textDesc = binding.marketCommunicationConsentText,
                    colorId = com.dornerel.andztp.R.color.colorPrimaryVariant,
                    onClickCallBack = getLearnMoreClickAction()

                )
            }
            viewModel.setContentDescForCollapsedLearnMore()
            binding.marketCommunicationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.marketingConsentStatus = if (isChecked) {
                    Constants.MARKETING_CONSENT_ACCEPT
                } else {
                    Constants.MARKETING_CONSENT_DECLINE
                }

                // Checking expands the description only in the phone flow. Unchecking leaves the
                // description's visibility as it is and only resets the content description to
                // collapsed.
                if (isChecked && !viewModel.isFromEmailVerificationFlow) {
                    binding.marketCommunicationConsentDescText.visibility = View.VISIBLE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                    viewModel.setContentDescForExpandedLearnMore()
                } else {
                    viewModel.setContentDescForCollapsedLearnMore()
                }
            }
        }
    }

    private fun callSHTrackState(subSection3: String) {
        // Builds a four-part page path whose last segment is the caller's value, for example
        // "verify-email" when the factor type is email.
        val pagePath = PagePath("shop", "account", "sincerely-health", subSection3)
        val dataMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        dataMap["sf.action"] = "screenLoad"
        dataMap["sf.feature"] = "sincerely-health|account|ACIP-344377|ACIP-307739"
        AdobeAnalytics.trackStateWithMap(pagePath, dataMap)
    }

    /**
     * Toggles the learn-more description: visible becomes gone with the plain arrow, anything else
     * becomes visible with the selected arrow, and the content description is updated to match.
     */
    private fun getLearnMoreClickAction(): StringUtils.OnClickCallBack {
        return object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                if (binding.marketCommunicationConsentDescText.visibility == View.VISIBLE) {
                    binding.marketCommunicationConsentDescText.visibility = View.GONE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_icon_carrot)
                    viewModel.setContentDescForCollapsedLearnMore()
                } else {
                    viewModel.setContentDescForExpandedLearnMore()
                    binding.marketCommunicationConsentDescText.visibility = View.VISIBLE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                }
            }
        }
    }

    private fun observePhoneNumberReinstateFlow() {
        // A success with non-null data sets the flag first, so onBackClicked takes an exit branch
        // instead of calling reinstate again. On failure, Try again repeats the reinstate call,
        // while dismissing sets the flag and leaves anyway.
        viewModel.getPhoneNumberReinstateLiveData().observe(viewLifecycleOwner) { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS && isNull(response.data)
                    .not()
            ) {
                isFlowVerifiedOrReinstate = true
                onBackClicked()
            } else {
                displayError(
                    getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ ->
                        handleTryAgain(Utils.PPApiCall.PHONE_NUMBER_REINSTATE)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        isFlowVerifiedOrReinstate = true
                        onBackClicked()
                    },
                    Gravity.CENTER
                )
            }
        }
    }

    private fun trackActionForOtp() {
        // mapWith is asserted non-null; the same view-model value is used as both the action name
        // and the modal link.
        val dataMap =
            AnalyticsReporter.mapWith(DataKeys.ACTION, "modalView")!!
        dataMap[DataKeys.MODAL_LINK] =
            viewModel.getDialogViewAnalyticsData(ProgressiveProfilingBaseFragment.isEmailVerificationFlow)
        dataMap[DataKeys.SF_SHEER_ID] = "no-value"
        AdobeAnalytics.trackAction(
            viewModel.getDialogViewAnalyticsData(
                isEmailVerificationFlow = ProgressiveProfilingBaseFragment.isEmailVerificationFlow
            ), dataMap
        )
    }

    private fun observeMobileOtpVerifyFlow() {
        // pair.first is the success flag and pair.second the verify response.
        viewModel.getNavigateToRewardsLiveData().observe(
            viewLifecycleOwner
        ) { pair ->
            isFlowVerifiedOrReinstate = isFromRecycledFlow || pair.first && isNull(pair.second)
                .not()
            context?.let { CoreUIUtils.hideKeyboard(context = it, binding.editTextOtp) }
            // The recycled flow closes the parent whatever the result; the cast throws
            // ClassCastException if the parent is not a ProgressiveProfilingBaseFragment.
            if (isFromRecycledFlow) {
                (parentFragment as ProgressiveProfilingBaseFragment).close()
            } else if (pair?.first == true && isNull(pair.second).not()) {
                // The companion's launchPointsAllocationBottomSheet is written before
                // handlePostOtpVerification because the isFromSincerelyHealthFlow branch there
                // puts it into its result bundle; with the feature flag off, that field keeps
                // whatever value it already held.
                if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                    launchPointsAllocationBottomSheet =
                        viewModel.launchPointsAllocationBottomSheet(pair.second, isAddIdentityFlow)
                    viewModel.updateIdentityVerificationStatus(pair.second?.profile)
                }
                handlePostOtpVerification(pair.second)
                // After routing, the verified value is cached in preferences: the primary phone in
                // the phone flow or the lowercased email in the email flow, and an empty string
                // when the profile lacks it.
                context?.let { ctx ->
                    if (viewModel.isFromEmailVerificationFlow.not()) {
                        UserPreferences(ctx).phoneNumber = pair.second?.profile?.primaryPhone ?: ""
                    } else {
                        UserPreferences(ctx).email =
                            pair.second?.profile?.email?.lowercase() ?: ""
                    }

                }
            } else {
                // A result that is neither recycled nor a success with data is logged without an
                // error id and shown as a retryable dialog that repeats the verify.
                trackError("", getString(R.string.techincal_difficulties_msg))
                displayError(
                    getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ ->
                        handleTryAgain(Utils.PPApiCall.VERIFY_OTP)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    Gravity.CENTER
                )
            }
        }

        // Verify errors: invalid-code codes show a fixed invalid-code text, disabled-user codes
        // show the server's message, and all others get the retry dialog. In every case the
        // entered code is cleared afterwards.
        viewModel.isErrorMsg().observe(viewLifecycleOwner) {
            context?.let { CoreUIUtils.hideKeyboard(context = it, binding.editTextOtp) }
            if (Utils.isMatchingWithPPVerifyInlineCodes(it.errorCode)) {
                setInlineErrorMessage(getString(com.dornerel.andztp.R.string.auth_error_invalid_code))
                trackError(it.errorCode, it.message)
            } else if (Utils.isMatchingWithPPVerifyInlineDisabledUserCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
                trackError(it.errorCode, it.message)
            } else {
                trackError("", getString(R.string.techincal_difficulties_msg))
                displayError(
                    getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ ->
                        handleTryAgain(Utils.PPApiCall.VERIFY_OTP)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    Gravity.CENTER
                )
            }
            clearOtpEditText()
        }

        // Resend errors with inline codes show the server message in place; others get a dialog
        // whose retry repeats the resend. Unlike verify errors, the input is not cleared and
        // nothing is logged.
        viewModel.isResendApiErrorMsg().observe(viewLifecycleOwner) {
            if (Utils.isMatchingWithPPReSendOtpInlineCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
            } else {
                displayError(
                    getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ ->
                        handleTryAgain(Utils.PPApiCall.RESEND_OTP)
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    Gravity.CENTER
                )
            }
        }
    }

    private fun handlePostOtpVerification(response: PPMobileVerifyOtpResponse?) {
        // Store phone flow takes priority: it marks the store mobile as verified and exits through
        // navigateToProfileDetailsPage.
        if (isFromPhoneNumberUsedInStore) {
            isStoreMobileVerified = true
            navigateToProfileDetailsPage()
        } else if (isFromSincerelyHealthFlow) {
            // For isFromSincerelyHealthFlow the caller gets a success result with the points
            // status, then onBackClicked exits; the observer has already set
            // isFlowVerifiedOrReinstate, so no reinstate call is made.
            activity?.supportFragmentManager?.setFragmentResult(
                ARG_REQUEST_KEY,
                bundleOf(
                    ARG_OTP_VERIFICATION_SUCCESS to true,
                    ARG_POINT_STATUS to launchPointsAllocationBottomSheet
                )
            )
            onBackClicked()
        } else {
            // The default path passes the lowercased email, the formatted phone, the email-flow
            // flag and a marker of this screen to the rewards screen.
            val bundle = Bundle()
            bundle.putString(
                ARG_LINKED_EMAIL,
                response?.profile?.email?.lowercase()
            )
            bundle.putString(
                "logged_mobile_number",
                com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(response?.profile?.primaryPhone)
            )

            bundle.putBoolean("isEmailProgressiveProfile", viewModel.isFromEmailVerificationFlow)
            bundle.putBoolean(ARG_NAVIGATION_FROM_PP_OTP_SCREEN, true)
            navigateToPPRewardsAfterVerifyPhoneNo(
                bundle
            )
        }
    }

    private fun clearOtpEditText() {
        binding.editTextOtp.clearFocus()
        binding.editTextOtp.clear()
    }

    /**
     * Sets the global Constants.isStorePhoneNoUpdated before leaving; since
     * isFlowVerifiedOrReinstate is already true, onBackClicked closes the parent.
     */
    private fun navigateToProfileDetailsPage() {
        Constants.isStorePhoneNoUpdated = true
        onBackClicked()
    }

    /**
     * Setting the observable shows the inline error. otpErrorMessage is a plain field that
     * sendAccessibilityEvent also reads when it gets no message.
     */
    private fun setInlineErrorMessage(msg: String?) {
        viewModel.isMobileErrorShown.set(true)
        viewModel.otpErrorMessage = msg
    }

    /**
     * The transaction hides this fragment instead of replacing it, so its view and state remain
     * and reappear when the back stack entry is popped.
     */
    private fun navigateToPPRewardsAfterVerifyPhoneNo(bundle: Bundle) {
        (parentFragmentManager.beginTransaction())
            .run {
                val ppEmailRewardFragment = PPEmailRewardsFragment.getInstance()
                ppEmailRewardFragment.arguments = bundle
                hide(this@PPOtpVerificationFragment)
                add(R.id.pp_fragment_container, ppEmailRewardFragment, "PPEmailRewardsFragment")
                addToBackStack("PPEnterEmailFragment")
                commit()
            }
    }

    /**
     * Maps each retry kind to the matching repeat call; other PPApiCall values do nothing.
     */
    private fun handleTryAgain(ppApiCall: Utils.PPApiCall) {
        when (ppApiCall) {
            Utils.PPApiCall.VERIFY_OTP -> {
                onVerifyOtpClicked()
            }

            Utils.PPApiCall.RESEND_OTP -> {
                viewModel.callResendApi()
            }

            Utils.PPApiCall.PHONE_NUMBER_REINSTATE -> {
                viewModel.callReinstateApi()
            }

            else -> {}
        }
    }

    /**
     * Back Click
     *
     */
    fun onBackClicked() {
        // Three outcomes: before any verify or reinstate outcome, back only starts reinstate and
        // the reinstate observer calls this again; outside the store phone and
        // isFromSincerelyHealthFlow flows it pops and posts a try-different result; otherwise it
        // closes the parent.
        if (!isFlowVerifiedOrReinstate) {
            viewModel.callReinstateApi()
        } else if (isFromPhoneNumberUsedInStore.not() &&
            !isFromSincerelyHealthFlow
        ) {
            parentFragmentManager.popBackStack()
            activity?.supportFragmentManager?.setFragmentResult(
                ARG_REQUEST_KEY,
                bundleOf(ARG_TRY_DIFFERENT_NUMBER to true)
            )
        } else {
            (parentFragment as ProgressiveProfilingBaseFragment).close()
        }
    }

    private fun makeAnalyticalCallAfterDelay(dialog: AlertDialog) {
        // Runs on the main looper after DELAY and logs the modal view only if the dialog is still
        // showing, so a dialog dismissed within that time is not counted.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (dialog.isShowing) {
                val dataMap = com.dornerel.mcommerce.android.util.AnalyticsReporter.mapWith(
                    DataKeys.ACTION, "modalView"
                )!!
                dataMap[DataKeys.MODAL_LINK] = viewModel.getAnalyticTagBasedOnVerificationType(
                    isEmailVerificationFlow = isEmailVerificationFlow,
                    isFromPhoneNumberUsedInStore = isFromPhoneNumberUsedInStore
                )
                AdobeAnalytics.trackAction(
                    viewModel.getAnalyticTagBasedOnVerificationType(
                        isEmailVerificationFlow = isEmailVerificationFlow,
                        isFromPhoneNumberUsedInStore = isFromPhoneNumberUsedInStore
                    ), dataMap
                )
            }
        }, DELAY)
    }

    /**
     * Close Click
     *
     */
    fun onCloseClicked() {
        // Close analytics depend on the flow: the store phone flow logs a modal click named for
        // email or phone, email flow logs the email close action, and other flows log the mobile
        // close unless isFromSincerelyHealthFlow is set.
        if (isFromPhoneNumberUsedInStore) {
            trackModalClick(if (isEmailVerificationFlow) "profile-enter-email-verification-code|close" else "profile-enter-verification-code|close")
        } else {
            if (isEmailVerificationFlow) {
                addAnalyticsForAlertDialog(
                    "progressive-profile:otp-verification-email|close"
                )
            } else if (!isFromSincerelyHealthFlow) {
                addAnalyticsForAlertDialog("progressive-profile:otp-verification-mobile|close")
            }
        }

        // Confirms leaving before the new value is verified. The first listener posts
        // ARG_CANCEL_CHANGES and calls onBackClicked, which may still start a reinstate first; the
        // second only dismisses so the user keeps verifying. Titles and button text follow the
        // view model's email flag.
        val alert = displayAlertError(
            getString(
                if (!viewModel.isFromEmailVerificationFlow)
                    R.string.pp_verify_your_new_number_txt
                else R.string.elevated_user_verify_your_new_email_txt
            ),
            getString(
                if (!viewModel.isFromEmailVerificationFlow)
                    R.string.pp_phone_number_will_not_saved_until_verified
                else R.string.elevated_user_email_will_not_saved_until_verified
            ),
            { _, _ ->
                if (!isFromSincerelyHealthFlow) {
                    addAnalyticsForAlertDialog(
                        viewModel.getAlertDialogCancelActionBasedOnVerificationType(
                            isEmailVerificationFlow = isEmailVerificationFlow,
                            isFromPhoneNumberUsedInStore = isFromPhoneNumberUsedInStore
                        )
                    )
                }
                activity?.supportFragmentManager?.setFragmentResult(
                    ARG_REQUEST_KEY,
                    bundleOf(ARG_CANCEL_CHANGES to true)
                )
                onBackClicked()
            },
            { dialog, _ ->
                if (!isFromSincerelyHealthFlow) {
                    addAnalyticsForAlertDialog(
                        viewModel.getAlertDialogVerifyActionBasedOnVerificationType(
                            isEmailVerificationFlow = isEmailVerificationFlow,
                            isFromPhoneNumberUsedInStore = isFromPhoneNumberUsedInStore
                        )
                    )
                }
                dialog.dismiss()
            },
            null,
            getString(R.string.pp_cancel_changes),
            getString(
                if (!viewModel.isFromEmailVerificationFlow)
                    R.string.pp_verify_number
                else R.string.elevated_user_verify_email
            )
        )
        // The delayed modal-view log is skipped for isFromSincerelyHealthFlow, as are the button
        // analytics above.
        if (!isFromSincerelyHealthFlow) {
            makeAnalyticalCallAfterDelay(alert)
        }
    }

    private fun trackModalClick(linkName: String?) {
        // mapWith is asserted non-null; a null linkName is stored as is under MODAL_LINK.
        val dataMap =
            com.dornerel.mcommerce.android.util.AnalyticsReporter.mapWith(
                DataKeys.ACTION,
                "modalClick"
            )!!
        dataMap[DataKeys.MODAL_LINK] = linkName
        dataMap[DataKeys.SF_SHEER_ID] = "no-value"
        AdobeAnalytics.trackAction(
            "modalClick", dataMap
        )

    }

    /**
     * The email flow logs its forward-arrow action and a checked consent box logs the consent link
     * before the code is sent. The code is passed as entered; length and format are not checked
     * here.
     */
    fun onVerifyOtpClicked() {

        if (isEmailVerificationFlow) {
            addAnalyticsForAlertDialog(
                "progressive-profile:otp-verification-email|forward-arrow"
            )
        }

        if (binding.marketCommunicationCheckbox.isChecked)
            trackModalClick(viewModel.getAnalyticsForMarketingConsent(ProgressiveProfilingBaseFragment.isEmailVerificationFlow))

        viewModel.verifyPPMobileOtp(binding.editTextOtp.getText())
    }

    /**
     * The resend action is logged for every flow except isFromSincerelyHealthFlow. The input is
     * cleared and the wait timer starts before the resend call goes out.
     */
    fun onResendCodeClicked() {
        if (!isFromSincerelyHealthFlow) {
            addAnalyticsForAlertDialog(
                "progressive-profile:otp-verification-email|Resend-code-cta"
            )
        }
        context?.let { CoreUIUtils.hideKeyboard(context = it, view) }
        binding.editTextOtp.clear()
        binding.editTextOtp.clearFocus()
        viewModel.setResendCodeAPIWaitTimer()
        viewModel.callResendApi()
    }

    fun sendAccessibilityEvent(accMsg: String? = null) {
        // Does nothing unless accessibility is enabled; requireContext throws if the fragment is
        // detached.
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(requireContext())) {
            val event = AccessibilityEvent.obtain()
            event.eventType =
                AccessibilityEvent.TYPE_ANNOUNCEMENT  // For screen reader announcement
            // An explicit non-empty message wins; otherwise the last inline error from
            // setInlineErrorMessage is announced.
            if (accMsg.isNullOrEmpty().not()) {
                event.text.add(accMsg)
            } else {
                event.text.add(viewModel.otpErrorMessage)
            }
            val accessibilityManager =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(event)
        }

    }

    fun onTryDiffOptionClicked() {
        // The result is posted before onBackClicked, so it is sent even when back only starts a
        // reinstate call.
        requireActivity().supportFragmentManager.setFragmentResult(
            ARG_REQUEST_KEY,
            bundleOf(ARG_TRY_DIFFERENT_NUMBER to true)
        )
        onBackClicked()
        if (isEmailVerificationFlow.not())
            tryDifferentNumberAnalytics()
    }

    private fun tryDifferentNumberAnalytics() {
        // Logged only for phone verification, as a state with the user message naming the
        // try-different-number link.
        val path = PagePath("shop", "account", "store-phone")
        val dataMap = ConcurrentHashMap<String, Any>()
        dataMap["sf.usermessages"] =
            "enter-verification-code|try-a-different-number"
        trackState(path, dataMap)
    }

    /**
     * Sends the given action with linkName as the modal link; addAnalyticsForAlertDialog passes an
     * empty link for unlisted actions.
     */
    private fun trackAction(actionValue: String, linkName: String) {
        AdobeAnalytics.trackAction(
            actionValue,
            AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, linkName)
        )
    }

    private fun trackError(errorId: String?, errorMsg: String?) {
        // Both values must be non-null; an empty id is left out. For example, trackError("", msg)
        // sends only the message as "profile-edit|" followed by msg, the feature tag for email or
        // phone, and the fixed "no-value".
        if (errorId != null && errorMsg != null) {
            val dataMap =
                HashMap<DataKeys, Any>()
            if (errorId.isNotNullOrEmpty()) {
                dataMap[DataKeys.ERROR_ID] = errorId
            }
            dataMap[DataKeys.ERROR_MESSAGE] =
                "profile-edit|$errorMsg"
            dataMap[DataKeys.ERROR_FEATURE] =
                if (isEmailVerificationFlow) "contactinfoemail-error" else "contactinfophone-error"
            dataMap[DataKeys.SF_SHEER_ID] = "no-value"
            AdobeAnalytics.trackAction(
                "error",
                dataMap
            )
        }
    }

    private fun addAnalyticsForAlertDialog(action: String) {
        // Two member-tab actions are sent as modal clicks, four dialog actions as a "modalClick"
        // action with the action as link, and anything else, such as
        // "progressive-profile:otp-verification-mobile|close", becomes the action name with an
        // empty link.
        when (action) {
            "verify-your-email-member-tab|cancel-changes",
            "verify-your-email-member-tab|verify-email" -> trackModalClick(
                action
            )
            "verify-your-email|cancel-changes",
            "verify-your-mobile-number|cancel-changes",
            "verify-your-mobile-number|verify-number",
            "verify-your-email|verify-email" -> trackAction(
                "modalClick",
                action
            )

            else -> {
                trackAction(action, "")
            }
        }
    }

    /**
     * Implements DeeplinkProtocol with the fixed pushSection value.
     */
    override fun getPushSection(): String {
        return pushSection
    }
}
