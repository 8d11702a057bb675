/*
 * Runs a sign-in screen where the user types an email address or a US phone number, sends it
 * through SignInViewModel and routes on the reply. onCreateView builds the binding and view model
 * and fills the input from the "temp_phone" and "temp_email" arguments before wiring listeners;
 * every later method reads binding and signInViewModel, so none can run before it. Continue
 * disables the form and observes the LiveData returned by postSignDetails. oktaSignInObserver then
 * re-enables the form and either opens OktaMfaOTPValidationFragment with the reply's token and
 * factor data or picks an error screen, dialog or inline message by error code. Every child screen
 * is added into the container kept from onCreateView.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.model.getFactorId
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.SignInViewModel
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.authenticator.util.getAppDLogConstant
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.CoreUIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignInFragment : OktaMfaBaseFragment() {

    private lateinit var signInViewModel: SignInViewModel
    lateinit var binding: AndAuthSigninFragmentBinding
    /**
     * Container handed to onCreateView; its id is the target of each addFragment call, and while
     * it is null the create-account and OTP navigations do nothing.
     */
    private var containerVal: ViewGroup? = null
    /**
     * Name of the screen that opened this one, read from the "is_from" argument; onBackBtnClick
     * decides how far to pop from it.
     */
    private var isFrom: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        containerVal = container
        binding =
            AndAuthSigninFragmentBinding.inflate(inflater, container, false)

        // Scoped to this fragment through ViewModelProvider, so the typed value and error state
        // outlive configuration changes; the Factory gets the context and a new OktaMfaRepository.
        signInViewModel = ViewModelProvider(
            this, SignInViewModel.Factory(
                requireContext(), OktaMfaRepository()
            )
        ).get(SignInViewModel::class.java)
        // Both objects are handed to the binding so the layout's binding expressions can refer to
        // the public click handlers and the view model's observable fields.
        binding.fragment = this
        binding.viewModel = signInViewModel
        arguments?.let {
            isFrom = it.getString("is_from")
            // Missing extras become empty strings rather than null, so these observable fields
            // always hold a string.
            signInViewModel.phone.set(it.getString("temp_phone") ?: "")
            signInViewModel.emailAddress.set(it.getString("temp_email") ?: "")
        }
        initView()
        setAccessibilityForUIElements()
        setTryDifferentEmailResultListener()
        setPageNameForErrorAnalytics("Welcomeback")
        return binding.root
    }

    private fun initView() {
        // Formats typed digits in US phone style as the user types; the second watcher below then
        // works on the formatted text.
        binding.emailPhoneEditText.editTextView.addTextChangedListener(
            PhoneNumberFormattingTextWatcher("US")
        )

        (binding.emailPhoneEditText.editTextView as TextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // On every edit the text is classified as phone or not, mirrored into the view model
            // and given a fresh length cap from Util.setMaxLengthForEditText. The cap comes from
            // the current text, so it is recomputed on each change. The Continue button state is
            // re-evaluated last, after the mirrored value is up to date.
            override fun afterTextChanged(s: Editable?) {
                signInViewModel.isPhoneNumber.set(StringUtils.isPhoneNumber(s.toString()))
                signInViewModel.emailPhoneEditText.set(s.toString())
                s?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        Util.setMaxLengthForEditText(
                            s.toString()
                        )
                    )
                )
                signInViewModel.validateContinueButton()
            }
        })
        // Any touch-down on the background counts as finishing input: the keyboard hides, focus
        // leaves the field and validation runs.
        binding.rootLayout.setOnTouchListener(onTouchListener)
        // Only the Done action is handled and consumed; any other IME action returns false and
        // falls back to default handling.
        binding.emailPhoneEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkEditTextField()
                return@setOnEditorActionListener true
            }
            false
        }
        // The status icon drops focus and then empties the field.
        binding.emailPhoneEditText.imageStatusView.setOnClickListener {
            binding.emailPhoneEditText.editTextView.clearFocus()
            binding.emailPhoneEditText.clear()
        }

        analyticsTrackState()
    }

    /**
     * Consumes ACTION_DOWN so the rest of the gesture is not delivered here; a null event or any
     * other action returns false.
     */
    private val onTouchListener = View.OnTouchListener { _: View?, event: MotionEvent? ->
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                checkEditTextField()
                return@OnTouchListener true
            }
        }
        false
    }

    /**
     * Sends the screen-state event again each time the fragment becomes visible after being
     * hidden, on top of the one sent from initView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            analyticsTrackState()
        }
    }

    /**
     * params is null when there is no "sf.nav" argument; otherwise it is a one-entry map holding
     * that value under the same key.
     */
    private fun analyticsTrackState() {
        OktaMfaDataHelper.trackState(
            screen = AnalyticsScreen.OKTA_MFA_SIGN_IN,
            params = arguments?.getString("sf.nav")?.let {
                mutableMapOf("sf.nav" to it)
            }
        )
    }


    /**
     * Same steps as the Done key and the background tap: hide the keyboard, clear focus and
     * validate. Accessibility focus then returns to the input after 4000 ms if validation left an
     * error showing.
     */
    private fun checkEditTextField() {
        CoreUIUtils.hideKeyboard(
            requireContext(),
            binding.emailPhoneEditText.editTextView as View
        )
        binding.emailPhoneEditText.editTextView.clearFocus()
        signInViewModel.validateEmailOrPhoneAndShowErrorMessage()
        setAccessibilityForEditText(ACCESSIBILITY_EDIT_TEXT_DELAY)
    }

    /**
     * Acts only when accessibility is enabled and isErrorShown is already true at call time; the
     * flag is not re-checked after the delay.
     */
    private fun setAccessibilityForEditText(requiredDelay: Long) {
        context?.let {
            if (Util.isAccessibilityEnabled(it)) {
                if (signInViewModel.isErrorShown.get() == true) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Give the error message time to be read before moving focus back to the input
                        delay(requiredDelay)
                        binding.emailPhoneEditText.editTextView.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED
                        )
                    }
                }
            }
        }
    }

    /**
     * From the landing screen one entry is popped. From create-account or B2B everything down to
     * and including the "SignUpSignInLandingFragment" entry is popped. Any other value, including
     * null, leaves the back stack as it is.
     */
    fun onBackBtnClick() {
        when (isFrom) {
            "SignUpSignInLandingFragment" -> parentFragmentManager.popBackStack()
            "CreateAccountFragment" -> popBackToLandingScreen()
            "B2bRedirectFragment" -> popBackToLandingScreen()
        }
    }

    /**
     * Without a network the alert is shown and no request is made; if the context is null the
     * check is skipped and the request still goes out. The observer is bound to viewLifecycleOwner
     * so it stops with the view, and the form stays disabled until the observer runs.
     */
    fun onContinueBtnClick() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showNetworkAlertDialog(it)
                return
            }
        }
        logDebug(getEmailOrPhone().getAppDLogConstant("SIGN_IN", true), "startTransaction", true)
        signInViewModel.postSignDetails(OktaMfaDataHelper.signupConfig)
            .observe(viewLifecycleOwner, oktaSignInObserver)
        signInViewModel.isProgressBarShown = true
        disableAllFieldsForUser()
    }

    /**
     * After 100 ms, moves accessibility focus to the back button; if the button has not been laid
     * out yet or has a layout pending, the event waits for its next layout pass.
     */
    private fun setAccessibilityForUIElements() {
        val delayMillis = ACCESSIBILITY_DELAY
        val updateTask = object : Runnable {
            override fun run() {
                with(binding.imgBack) {
                    if (!isLaidOut || isLayoutRequested) {
                        doOnNextLayout { it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                    } else {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(updateTask, delayMillis)
    }

    /**
     * The create-account screen learns that it was opened from here and gets the analytics
     * navigation string for the link.
     */
    fun onCreateAccount() {
        val createAccountFragment = CreateAccountFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("is_from", TAG)
        bundle.putString("sf.nav", "cta:mfa:lets-find-your-account|link|create-account")
        createAccountFragment.arguments = bundle
        containerVal?.let {
            activity?.addFragment(
                createAccountFragment,
                "CreateAccountFragment",
                TAG,
                it.id
            )
        }
    }

    /**
     * Builds the OTP screen's arguments from the sign-in reply. factor-id is null when the reply
     * or its factors are null; otherwise getFactorId picks it for the reply's factor type.
     * user-value is the US-formatted number for phone input or the lowercased user id for email,
     * and an empty string when there is no user id.
     */
    private fun navigateToOtpScreen(data: SignInResponse?) {
        // The OTP screen gets its own bundle; this fragment keeps its arguments (is_from, sf.nav).
        val args = Bundle()
        with(PharmacyPreferences(this.context)) {
            args.putString("state-token", data?.stateToken)
            args.putString(
                "factor-id", data?.let { d -> d.factors?.let { it.getFactorId(d.factorType) } }
            )
            args.putString("expires-at", data?.expiresAt)
            args.putString("user-id", data?.userId)
            args.putString("user-type", data?.factorType)
            args.putString("in_store_avsi", data?.avsi)
            args.putString(
                "user-value",
                if (signInViewModel.isPhoneNumber.get() == true) {
                    StringUtils.formatNumber(
                        data?.userId ?: "", Util.CountryCodes.US.toString()
                    )
                } else data?.userId?.lowercase() ?: ""
            )
            args.putString("user-exists", "SIGN_IN")
            args.putString("profile-login", data?.userId)
            args.putBoolean("signup-user-object-optional", true)
            args.putBoolean("new_sign_flow", true)
            args.putString("okta_id", data?.oktaId)
            args.putBoolean("new_landing_screen", true)

            // The same normalized value is saved to PharmacyPreferences as the phone or the email,
            // together with the factor type.
            if (signInViewModel.isPhoneNumber.get() == true) {
                setUserPhone(StringUtils.formatNumber(data?.userId ?: "", Util.CountryCodes.US.toString()))
            } else {
                setUserEmail(data?.userId?.lowercase() ?: "")
            }
            setUserType(data?.factorType ?: null)
        }
        // The input is emptied before the OTP screen is added, so the field is blank when the user
        // comes back here.
        clearEditText()
        val otpFragment = OktaMfaOTPValidationFragment.newInstance()
        otpFragment.arguments = args
        containerVal?.let {
            activity?.addFragment(
                otpFragment,
                "OktaMfaOTPValidationFragment",
                SignInFragment.TAG,
                it.id
            )
        }
    }

    /**
     * Yields the key passed to getAppDLogConstant for log tags and to navigateToB2BScreen.
     */
    private fun getEmailOrPhone(): String {
        return if (signInViewModel.isPhoneNumber.get() == true)
            "user-phone"
        else "email"
    }

    /**
     * Clears the input only when the result string equals the auth_take_over_welcome_back text; a
     * missing value or any other value is ignored.
     */
    private fun setTryDifferentEmailResultListener() {
        setFragmentResultListener(TRY_DIFF_EMAIL_REQUEST_KEY) { _, bundle ->
            val tryDiffEmail = bundle.getString(TRY_DIFF_EMAIL)
            tryDiffEmail?.let {
                if (it == getString(R.string.auth_take_over_welcome_back)) {
                    clearEditText()
                }
            }
        }
    }

    /**
     * Retry runs the whole Continue flow again, including the network check and the form lock.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        onContinueBtnClick()
    }

    override fun callStartOver() {
        super.callStartOver()
        clearEditText()
    }

    /**
     * The form is re-enabled first on every reply. A reply counts as a failure if its status is
     * FAILED, the top-level errorCode is non-empty or the response carries any errors; otherwise
     * it goes to the OTP screen. The when below takes the first branch that matches, so a CSMS0208
     * code in the response body wins over every top-level code. A code nobody matches falls to the
     * last branch, which suggests the other kind of identifier: phone input yields auth_try_email
     * and email input yields auth_try_mobile.
     */
    private val oktaSignInObserver = Observer<DataWrapper<SignInResponse>> { dataWrapper ->
        enableAllFieldsForUser()

        if (dataWrapper.status?.equals(DataWrapper.STATUS.FAILED) == true || !dataWrapper.errorCode.isNullOrEmpty() || !dataWrapper.data?.errors.isNullOrEmpty() || !dataWrapper.data?.errors?.getOrNull(0)?.errorCode.isNullOrEmpty() || !dataWrapper.data?.errors?.getOrNull(
                0
            )?.message.isNullOrEmpty()
        ) {
            when {
                (dataWrapper.data?.errors?.getOrNull(0)?.errorCode?.isNotEmpty() == true && dataWrapper.data?.errors?.getOrNull(
                    0
                )?.errorCode == "CSMS0208") -> {
                    navigateToOktaMfaRecycledPhoneSignInFragment(
                        dataWrapper.data,
                        signInViewModel.isPhoneNumber.get() == true,
                        containerVal,
                        currentFragment = TAG,
                        errorId = "CSMS0208"
                    )
                }

                Util.isMatchingResetPasswordResponseCode(dataWrapper.errorCode) -> {
                    navigateToErrorScreen(
                        "signup_requestKey_password_failure",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        signInViewModel.emailPhoneEditText.get().toString()
                    )
                }
                Util.checkForDeactivateAcc(dataWrapper.errorCode) -> {
                    navigateToErrorScreen(
                        "deactivate_account",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        signInViewModel.emailPhoneEditText.get().toString()
                    )
                }

                dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0207.toString() -> {
                    navigateToOktaMfaRecycledPhoneSignInFragment(
                        dataWrapper.data,
                        signInViewModel.isPhoneNumber.get() == true,
                        containerVal,
                        true,
                        TAG,
                        signInViewModel.emailPhoneEditText.get().toString()
                    )
                }

                dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0139.toString() -> {
                    context?.let { context ->
                        showAlertDialog(
                            context,
                            context.getString(R.string.error),
                            context.getString(R.string.auth_error_multiple_otp),
                            context.getString(android.R.string.ok),
                            null,
                            null
                        )
                    }
                }

                dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0149.toString() -> {
                    navigateToErrorScreen(
                        "locked_account",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        signInViewModel.emailPhoneEditText.get().toString()
                    )
                }

                // Codes matched here stay on this screen as an inline message, and screen readers
                // get 7000 ms to read it before focus returns to the field.
                Util.isMatchingWithResponseCode(dataWrapper.errorCode) -> {
                    signInViewModel.showErrorMessage(dataWrapper.message ?: "")
                    setAccessibilityForEditText(ACCESSIBILITY_EDIT_TEXT_DELAY_FOR_ERROR)
                }

                // The B2B screen is opened and the input cleared, so returning shows an empty
                // field.
                Util.isMatchingWithB2bResponseCode(dataWrapper.errorCode) -> {
                    navigateToB2BScreen(getEmailOrPhone(), TAG, containerVal, TAG, true)
                    clearEditText()
                }

                else -> {
                    val errorMsg = if (signInViewModel.isPhoneNumber.get() == true) {
                        R.string.auth_try_email
                    } else {
                        R.string.auth_try_mobile
                    }
                    navigateToErrorScreen(
                        "signup_requestKey",
                        getString(errorMsg)
                    )
                }
            }
            // The failure is logged here only while the code-issue tracking flag is off; the
            // analytics error action below is sent for every failure.
            if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
                logError(
                    getEmailOrPhone().getAppDLogConstant("SIGN_IN", isAPICallFailed = true),
                    "failedTransaction:errorCode : ${dataWrapper.errorCode}, errorString : ${dataWrapper.message}",
                    true
                )
            }
            signInViewModel.analyticsTrackErrorAction(dataWrapper.errorCode, dataWrapper.message)
        } else {
            logDebug(getEmailOrPhone().getAppDLogConstant("SIGN_IN", isAPICallEnded = true), "endTransaction", true)
            navigateToOtpScreen(dataWrapper.data)
        }
    }

    /**
     * Undoes each step of disableAllFieldsForUser: progress flag, the activity-wide touch state
     * (called without the true flag), the input and the save button.
     */
    private fun enableAllFieldsForUser() {
        signInViewModel.isProgressBarShown = false
        Util.enableDisableScreenTouch(requireActivity())
        binding.emailPhoneEditText.editTextView.isEnabled = true
        signInViewModel.saveButtonEnabled.set(true)
    }

    /**
     * Locks the screen for the duration of the request, with the touch helper called with true;
     * only enableAllFieldsForUser reverses it.
     */
    private fun disableAllFieldsForUser() {
        signInViewModel.isProgressBarShown = true
        Util.enableDisableScreenTouch(requireActivity(), true)
        binding.emailPhoneEditText.editTextView.isEnabled = false
        signInViewModel.saveButtonEnabled.set(false)
    }

    /**
     * Re-enables on destroy, so the activity-wide touch state set during a pending request is
     * reset even if the reply never reaches this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        enableAllFieldsForUser()
    }

    /**
     * Clears the view model's error as well as the text, so no stale message stays next to an
     * empty field.
     */
    private fun clearEditText() {
        signInViewModel.clearErrorMessage()
        binding.emailPhoneEditText.editTextView.text?.clear()
    }

    private fun popBackToLandingScreen() {
        parentFragmentManager.popBackStack(
            "SignUpSignInLandingFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Delays are in milliseconds. The longer error delay gives a server message more reading time
     * than a local validation message.
     */
    companion object {
        const val TAG = "SignInFragment"
        const val ACCESSIBILITY_DELAY = 100L
        const val ACCESSIBILITY_EDIT_TEXT_DELAY = 4000L
        const val ACCESSIBILITY_EDIT_TEXT_DELAY_FOR_ERROR = 7000L
        const val TRY_DIFF_EMAIL_REQUEST_KEY = "try_different_email_request_key"
        const val TRY_DIFF_EMAIL = "try_diff_email"

        /**
         * Returns a fragment with no arguments, so isFrom stays null and onBackBtnClick does
         * nothing unless arguments are set later.
         */
        fun getInstance(): SignInFragment {
            val signInFragment = SignInFragment()
            return signInFragment
        }
    }

}
