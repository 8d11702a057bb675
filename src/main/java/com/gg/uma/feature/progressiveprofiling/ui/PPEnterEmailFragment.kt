/*
 * Collects an email address or phone number inside the progressive-profiling container and sends
 * the user to the next step. onViewCreated writes static flags on
 * ProgressiveProfilingBaseFragment, such as isPPFlow, isEmailVerificationFlow and
 * isMobileVerificationFlow, and the listeners, observers and analytics here read those flags
 * later, so the order of its steps matters. Each edit flows into the view model's emailEditText
 * and is validated there. LiveData results from the view model then either open the OTP,
 * email-details or rewards screen or show an inline error or dialog. Every forward navigation
 * hides this fragment and adds the next one to pp_fragment_container with a back-stack entry, so
 * Back returns here with the typed text intact.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPEnterEmailViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEnterEmailInfoBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.gg.uma.feature.progressiveprofiling.util.Utils as PPUtils

/**
 * The close button casts parentFragment to ProgressiveProfilingBaseFragment, so this fragment must
 * be hosted by that fragment, or the cast throws a ClassCastException.
 */
class PPEnterEmailFragment : BaseFragment(R.layout.fragment_enter_email_info) {
    private lateinit var binding: FragmentEnterEmailInfoBinding
    /**
     * Built from the app-wide context when the fragment is constructed, and kept apart from the
     * UserPreferences instance that the view model factory receives.
     */
    private val userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * The factory is resolved lazily on first access, and requireActivity and requireContext throw
     * until the fragment is attached, so the view model must not be touched before then.
     */
    private val viewModel: PPEnterEmailViewModel by viewModels {
        PPEnterEmailViewModel.Factory(
            requireActivity().application,
            UserPreferences(requireContext())
        )
    }

    companion object {
        /**
         * Argument key written onto the parent's arguments on close outside the sign-up flow: true
         * when the user had no phone number (the mobile form), false for the email form.
         */
        const val KEY_MOBILE_PP: String = "key_mobile_pp"
        fun getInstance(): PPEnterEmailFragment {
            return PPEnterEmailFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every later method reads binding, so none of them may run before this assignment.
        // Setting fragment and viewModel as layout variables lets layout expressions reach
        // onEmailFocusChange and the view model's observable fields.
        binding = FragmentEnterEmailInfoBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Center the title and description for the new sign-up flow
        if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
            binding.titleTextView.gravity = Gravity.CENTER
            binding.descriptionTextView.gravity = Gravity.CENTER
        } else {
            // Outside the new sign-up flow, the screen counts as shown both in preferences and in
            // a per-customer map keyed by the customer GUID.
            userPreferences.setProgressiveProfilingShown(true)
            // Mark progressive profiling as shown for this customer
            UserUtils.saveCustomerGUIDIsProgressiveProfileStatus(
                Settings.GetSingltone().getAppContext(),
                hashMapOf(userPreferences.safeCustGuID to true)
            )
        }
        // open keyboard on launch only if accessibility setting is off
        if (!Utils.isAccessibilityEnabled(context)) {
            showSoftKeyboard(binding.emailEditText.editTextView)
        }
        // The recycled flow prefills the stored phone number. The text watcher is only attached
        // later in setupListeners, so the view model field and the save button are set by hand
        // here, because no afterTextChanged fires for this setText.
        if (ProgressiveProfilingBaseFragment.isFromRecycledFlow) {
            binding.emailEditText.editTextView.setText(viewModel.getPhoneNumber())
            viewModel.emailEditText.set(viewModel.getPhoneNumber())
            viewModel.saveButtonEnabled.set(true)
        }
        // The shared flag is true for every flow except the recycled one.
        ProgressiveProfilingBaseFragment.isPPFlow = !ProgressiveProfilingBaseFragment.isFromRecycledFlow
        // Listeners are attached after the prefill above, so the prefill does not trigger
        // validation or clear an error.
        setupListeners()
        observeEnterEmailFlow()
        // The sign-up flow reports a modal view action, mobile or email. Every other flow tracks a
        // screen state through sendAnalytics.
        if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
            if (viewModel.isNewSignUpFlowForMobile) {
                AnalyticsReporter.reportAction(AnalyticsAction.SIGN_UP_FLOW_MODAL, AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "account-add-phone|view"))
            } else {
                AnalyticsReporter.reportAction(AnalyticsAction.SIGN_UP_FLOW_MODAL, AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, "account-add-email|view"))
            }
        } else {
            // isEmailVerificationFlow is only assigned further down, but this call passes
            // isTryAgain as false and so never reads that flag.
            sendAnalytics()
        }
        // Publishes the mobile-form choice and the mobile sign-up choice as shared static state on
        // ProgressiveProfilingBaseFragment.
        ProgressiveProfilingBaseFragment.isMobileProgressiveProfile = viewModel.isPhoneNumberEmpty
        ProgressiveProfilingBaseFragment.isMobilePPFlowFormSignUp = viewModel.isNewSignUpFlowForMobile
        // Focus is cleared before the text, so the focus change cannot act on the stale content.
        binding.emailEditText.imageStatusView.setOnClickListener {
            binding.emailEditText.editTextView.clearFocus()
            binding.emailEditText.clear()
        }
        observeResultListener()
        sendAppDLogs()
        // True only when the email-factor flag is on and the view model reports a non-mobile flow.
        // For example, with the flag on and checkForIsMobileProgressiveFlow false, the OTP path
        // sends linked_email and the try-again path may request an email OTP.
        ProgressiveProfilingBaseFragment.isEmailVerificationFlow = UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() && !viewModel.checkForIsMobileProgressiveFlow()

        // Mobile verification applies when the email factor flag is on, outside the recycled
        // number flow, and the user has no phone number or signs up with mobile
        ProgressiveProfilingBaseFragment.isMobileVerificationFlow =
            (UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled()
                    && !viewModel.isRecycledPhoneNumberFlow &&
                    (viewModel.isPhoneNumberEmpty || viewModel.isNewSignUpFlowForMobile))
    }


    /**
     * Registered on the activity's fragment manager under "request_key" and tied to
     * viewLifecycleOwner, so it is removed when the view is destroyed. Each result clears the
     * field, and a result whose try_different_number is true (a missing key reads as false) also
     * tracks the try-again state.
     */
    private fun observeResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle ->
                val isTryDifferentNumber =
                    bundle.getBoolean("try_different_number")
                if (isTryDifferentNumber) {
                    sendAnalytics(true)
                }
                binding.emailEditText.editTextView.text.clear()
            })
    }

    /**
     * The screen is chosen by isPhoneNumberEmpty: true gives PP_ENTER_MOBILE, false gives
     * PP_ENTER_EMAIL. The try-again nav value depends on isEmailVerificationFlow: email gives the
     * try-a-different-email link, otherwise try-a-different-number.
     */
    private fun sendAnalytics(isTryAgain: Boolean = false) {
        val analyticsScreen =
            if ((viewModel.isPhoneNumberEmpty)) AnalyticsScreen.PP_ENTER_MOBILE else AnalyticsScreen.PP_ENTER_EMAIL
        val data = if (isTryAgain) {
            AnalyticsReporter.mapWith(
                DataKeys.NAV,
                if (ProgressiveProfilingBaseFragment.isEmailVerificationFlow) {
                    "cta:progressive-profile: otp-verification-email|link|try-a-different-email"
                } else {
                    "cta:progressive-profile:otp-verification-mobile|link|try-a-different-number"
                }
            )
        } else {
            // Without the try-again link the state is tracked with an empty map, not null.
            HashMap<DataKeys, Any>()
        }
        AnalyticsReporter.trackState(analyticsScreen, data)
    }

    private fun observeEnterEmailFlow() {
        viewModel.run {
            // The update observers are property initializers, so they already exist when
            // onViewCreated registers them, even though they are declared below.
            observableUpdateEmail.observe(viewLifecycleOwner, dataWrapperObserver)
            updatePhoneNumberObservable.observe(viewLifecycleOwner, phoneNumberObserver)
            navigateToVerifyOtpLiveData.observe(viewLifecycleOwner) {
                isProgressBarShown.set(false)
                hideKeyboard()
                // Navigates only when the first value is true and the second is non-null.
                // Otherwise only the progress bar and keyboard are reset.
                if (it.first && !it.second.isNull()) {
                    val ppOtpVerificationFragment =
                        PPOtpVerificationFragment.getInstance()
                    val bundle = Bundle()
                    // The typed text goes under linked_phone unless the email verification flow is
                    // active, in which case it goes under linked_email.
                    if (!ProgressiveProfilingBaseFragment.isEmailVerificationFlow) {
                        bundle.putString(
                            "linked_phone",
                            binding.emailEditText.editTextView.text.toString()
                        )
                    } else {
                        bundle.putString(
                            "linked_email",
                            binding.emailEditText.editTextView.text.toString()
                        )
                    }
                    // The factor id and type both come from the first element of the factors list.
                    bundle.putString(
                        "factor_id",
                        it.second?.factors?.get(0)?.id
                    )
                    bundle.putString(
                        "factor_type",
                        it.second?.factors?.get(0)?.factorType
                    )
                    // Hide-then-add, rather than replace, keeps this fragment's view and typed
                    // text alive. The back-stack entry is named after this class.
                    val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
                    ppOtpVerificationFragment.arguments = bundle
                    transaction.hide(this@PPEnterEmailFragment)
                    transaction.add(
                        R.id.pp_fragment_container,
                        ppOtpVerificationFragment,
                        PPOtpVerificationFragment::class.java.simpleName
                    )
                    transaction.addToBackStack(this@PPEnterEmailFragment::class.java.simpleName)
                    transaction.commit()
                }
            }
            navigateToEmailDetailsLiveData.observe(viewLifecycleOwner) {
                isProgressBarShown.set(false)
                hideKeyboard()
                // Email details open only for a successful lookup with a non-null result, and
                // never in the sign-up or recycled flows, which always land on the error branch.
                // With an empty phone number, the typed text is sent as linked_phone and the
                // looked-up value as linked_email. Otherwise the two roles are swapped.
                if (it.first && !it.second.isNull() && !ProgressiveProfilingBaseFragment.isFromNewSignUpFlow && !ProgressiveProfilingBaseFragment.isFromRecycledFlow) {
                    val bundle = Bundle()
                    val ppEmailDetailsFragment =
                        PPEmailDetailsFragment.instance
                    if (viewModel.isPhoneNumberEmpty) {
                        bundle.putString(
                            "linked_phone",
                            binding.emailEditText.editTextView.text.toString()
                        )
                        bundle.putString(
                            "linked_email",
                            it.second
                        )
                        bundle.putString(
                            "logged_email",
                            viewModel.getEmail()
                        )
                    } else {
                        bundle.putString(
                            "linked_email",
                            binding.emailEditText.editTextView.text.toString()
                        )
                        bundle.putString(
                            "linked_phone",
                            it.second
                        )
                        bundle.putString(
                            "logged_mobile_number",
                            viewModel.getPhoneNumber()
                        )
                    }
                    val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
                    ppEmailDetailsFragment.arguments = bundle
                    transaction.hide(this@PPEnterEmailFragment)
                    transaction.add(
                        R.id.pp_fragment_container,
                        ppEmailDetailsFragment,
                        PPEmailDetailsFragment::class.java.simpleName
                    )
                    transaction.addToBackStack(this@PPEnterEmailFragment::class.java.simpleName)
                    transaction.commit()
                } else {
                    // The first label names the field and the second names its hint. Both use the
                    // phone strings when the number is empty or the flow is recycled, and the
                    // email-address string in every other case.
                    val logEmailOrMobileNumber =
                        if (viewModel.isPhoneNumberEmpty || viewModel.isRecycledPhoneNumberFlow) {
                            getString(R.string.mobile_phone_number).lowercase()
                        } else getString(R.string.txt_email_address).lowercase()
                    val logEmailOrPhone =
                        if (viewModel.isPhoneNumberEmpty || viewModel.isRecycledPhoneNumberFlow
                        ) {
                            getString(R.string.hint_phone_number).lowercase()
                        } else getString(R.string.txt_email_address).lowercase()
                    showErrorMessage(
                        String.format(
                            getString(
                                R.string.pp_search_api_error_msg,
                                logEmailOrMobileNumber,
                                logEmailOrPhone
                            )
                        )
                    )
                }
            }
            // Generic API errors show a plain alert titled with the error code. A null code or
            // message becomes an empty string.
            isErrorMsg.observe(viewLifecycleOwner) { errorValues ->
                isProgressBarShown.set(false)
                showApiErrorAlertDialog(
                    errorValues.errorCode ?: "",
                    errorValues.message ?: ""
                )
            }

            isOTPErrorMsg.observe(viewLifecycleOwner) {
                isProgressBarShown.set(false)
                // Codes matching either inline set show their message under the field, or the
                // technical-difficulties text when the message is null. Every other code opens a
                // retry dialog.
                if (PPUtils.isMatchingWithPPSendOtpInlineCodes(it.errorCode) || PPUtils.isMatchingWithEmailSearchInlineCodes(
                        it.errorCode
                    )
                ) {
                    if (it.message != null) {
                        showErrorMessage(it.message!!)
                    } else {
                        showErrorMessage(getString(R.string.techincal_difficulties_msg))
                    }
                    setAccessibilityForTextField()
                } else {
                    displayError(
                        getString(R.string.service_problem),
                        getString(R.string.techincal_difficulties_msg),
                        { _, _ ->  it.customErrorObject?.let { customErrorObject ->
                            handleTryAgain(customErrorObject.toString())
                        } ?: run {
                            handleTryAgain()
                        }
                        },
                        { dialog, _ -> dialog.dismiss() },
                        Gravity.CENTER
                    )
                }
            }
        }
    }

    // Announce the text field to accessibility services once it is laid out
    private fun setAccessibilityForTextField() {
        // Waits three seconds and then waits for layout. doOnLayout runs at once if the view is
        // already laid out with no pending layout request, otherwise on its next layout.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.emailEditText.doOnLayout {
                it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }, 3000)
    }

    /**
     * Non-mobile flows retry the email OTP only when given "isEmailOtp" while email verification
     * is active, and fall back to the email search otherwise. Mobile flows resend the phone OTP
     * with the current text through viewModel.doInIo.
     */
    private fun handleTryAgain(isEmailSendOtp : String = "") {
        if (!viewModel.checkForIsMobileProgressiveFlow()) {
            if (isEmailSendOtp == "isEmailOtp" && ProgressiveProfilingBaseFragment.isEmailVerificationFlow){
                viewModel.requestForEmailOtp()
            } else {
                viewModel.fetchEmailSearchResult()
            }
        } else {
            viewModel.doInIo {
                viewModel.requestForPPMobileOtp(binding.emailEditText.editTextView.text.toString())
            }
        }
    }

    /**
     * The only button dismisses the dialog. No retry is offered here.
     */
    private fun showApiErrorAlertDialog(errorCode: String, errorMsg : String) {
        val positiveButtonClick = { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(errorCode)
        builder.setMessage(errorMsg)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which ->
            positiveButtonClick(dialog, which)
        }.show()
    }

    private fun setupListeners() {
        binding.close.setOnClickListener {
            hideKeyboard()
            // Set before the parent closes, so the parent can tell the drawer was closed from this
            // button.
            ProgressiveProfilingBaseFragment.isDrawerClosedFromCTA = true
            if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
                if (viewModel.isNewSignUpFlowForMobile) {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.ADD_ACCOUNT_MODAL_CLICKS,
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_LINK,
                            "account-add-phone|close"
                        )
                    )

                } else {
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.ADD_ACCOUNT_MODAL_CLICKS,
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_LINK,
                            "account-add-email|close"
                        )
                    )
                }
            } else {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.PROGRESSIVE_PROFILE_ACTION, AnalyticsReporter.mapWith(
                        DataKeys.PP_ACTION_TYPE,
                        if (viewModel.isPhoneNumberEmpty) "progressive-profile:enter-mobile|close" else "progressive-profile:enter-email|close"
                    )
                )
            }
            (parentFragment as ProgressiveProfilingBaseFragment).run {
                val bundle = Bundle()
                if (ProgressiveProfilingBaseFragment.isFromNewSignUpFlow) {
                    if (viewModel.isNewSignUpFlowForMobile) {
                        bundle.putBoolean("key_mobile_sign_up", true)
                    } else {
                        bundle.putBoolean(
                            "key_mobile_sign_up",
                            false
                        )
                    }
                } else
                    if (viewModel.isPhoneNumberEmpty) {
                        bundle.putBoolean(KEY_MOBILE_PP, true)
                    } else {
                        bundle.putBoolean(KEY_MOBILE_PP, false)
                    }
                arguments = bundle
                close()
            }
        }
        (binding.emailEditText.editTextView as TextView).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Each edit pushes the full text to the view model and revalidates the save
                // button. A shown error is cleared on typing only in the email verification flow.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.emailEditText.set(editable.toString())
                    viewModel.validateSaveButton()
                    if (ProgressiveProfilingBaseFragment.isEmailVerificationFlow && viewModel.isEmailErrorShown.get() == true) {
                        viewModel.clearErrorMessage()
                    }
                }
            }
        )
        // Touches on the empty root area go to onTouchListener.
        binding.rootLayout.setOnTouchListener(onTouchListener)
    }

    private fun showSoftKeyboard(view: EditText) {
        view.requestFocus()
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard even though this call is not tied to a user tap.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * On ACTION_DOWN it hides the keyboard, drops focus and validates, so the error appears when
     * the user taps away. It returns true to consume that down event and false for every other
     * action.
     */
    val onTouchListener = View.OnTouchListener { _, event ->
        if (event?.action == MotionEvent.ACTION_DOWN) {
            Utils.hideKeyboard(requireContext(), binding.emailEditText.editTextView)
            binding.emailEditText.editTextView.clearFocus()
            viewModel.validateEmailOrPhoneAndShowErrorMessage()
            true
        } else false
    }

    /**
     * Clears a shown error as soon as the field regains focus. Losing focus does nothing here.
     */
    fun onEmailFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && viewModel.isEmailErrorShown.get() == true) {
            viewModel.clearErrorMessage()
        }
    }

    /**
     * Handles the email update result. On success it opens rewards with the typed email, the
     * stored phone number and isEmailProgressiveProfile set to true. Any other status shows the
     * service-problem dialog and logs the error code and message, with empty strings for null
     * values.
     */
    private val dataWrapperObserver = Observer<DataWrapper<String>> {
        viewModel.isProgressBarShown.set(false)
        hideKeyboard()
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            val bundle = Bundle()
            bundle.putString(
                "linked_email",
                binding.emailEditText.editTextView.text.toString()
            )
            bundle.putString("logged_mobile_number", viewModel.getPhoneNumber())
            bundle.putBoolean("isEmailProgressiveProfile", true)
            logDebug("PPEnterEmailFragment", "PP_EMAIL_UPDATE_SUCCES", true)
            navigateToPPRewardsAfterUpdateEmailPhoneNo(bundle)
        } else {
            showApiErrorAlertDialog(
                getString(R.string.pp_service_problem_title),
                getString(R.string.pp_service_problem_message)
            )
            logError(
                "PPEnterEmailFragment",
                "PP_EMAIL_UPDATE_FAILED:  ${it.errorCode ?: ""} error string: ${it.message ?: ""}",
                true
            )
        }
    }

    /**
     * Mirrors the email observer for a phone update: the stored email, the typed number and
     * isEmailProgressiveProfile set to false, with the same failure handling.
     */
    private val phoneNumberObserver = Observer<DataWrapper<Any>> {
        viewModel.isProgressBarShown.set(false)
        hideKeyboard()
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            val bundle = Bundle()
            bundle.putString(
                "linked_email",
                viewModel.getEmail()
            )
            bundle.putString("logged_mobile_number", binding.emailEditText.editTextView.text.toString())
            bundle.putBoolean("isEmailProgressiveProfile", false)
            logDebug("PPEnterEmailFragment", "PP_PHONE_UPDATE_SUCCES", true)
            navigateToPPRewardsAfterUpdateEmailPhoneNo(bundle)
        } else {
            showApiErrorAlertDialog(
                getString(R.string.pp_service_problem_title),
                getString(R.string.pp_service_problem_message)
            )
            logError(
                "PPEnterEmailFragment",
                "PP_PHONE_UPDATE_FAILED:  ${it.errorCode ?: ""} error string: ${it.message ?: ""}",
                true
            )
        }
    }

    private fun hideKeyboard() {
        Utils.hideKeyboard(requireContext(), binding.emailEditText.editTextView)
    }

    /**
     * Uses the same hide-and-add pattern as the other navigations, so Back from rewards returns to
     * this screen.
     */
    private fun navigateToPPRewardsAfterUpdateEmailPhoneNo(bundle: Bundle) {
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        val ppEmailRewardsFragment =
            PPEmailRewardsFragment.getInstance()
        ppEmailRewardsFragment.arguments = bundle
        transaction.hide(this@PPEnterEmailFragment)
        transaction.add(
            R.id.pp_fragment_container,
            ppEmailRewardsFragment,
            PPEmailRewardsFragment::class.java.simpleName
        )
        transaction.addToBackStack(this@PPEnterEmailFragment::class.java.simpleName)
        transaction.commit()
    }

    /**
     * Logs only for the mobile or email progressive-profile forms. The header is the mobile one
     * whenever the phone number is empty, even if isEmailProgressiveProfile is also true.
     */
    private fun sendAppDLogs() {
        if (viewModel.isPhoneNumberEmpty || viewModel.isEmailProgressiveProfile) {
            logDebug(
                "PPEnterEmailFragment",
                "PP-SHOWN :  ProgressiveType :  ${getString(
                    if ((viewModel.isPhoneNumberEmpty)) 
                        R.string.mobile_header 
                    else R.string.email_header
                )}",
                true
            )
        }
    }
}
