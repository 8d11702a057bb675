/*
 * The screen takes a phone number or email, starts a sign-up request through the view model and
 * routes the result to the OTP screen, an error screen, a dialog or an inline error. Text watchers
 * keep the view model's input, input type and continue-button state in step as the user types.
 * createAccount checks the network, observes the LiveData returned by callCreateAccountAPI and
 * locks the screen, and oktaSignInObserver unlocks it before it branches on the response.
 * containerVal, set in onCreateView, supplies the container id for every forward navigation, and
 * _binding is valid only between onCreateView and onDestroyView.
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
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthCreateAccFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.SignInResponse
import com.dornerel.authenticator.oktamfa.model.getFactorId
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.CreateAccountViewModel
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

class CreateAccountFragment : OktaMfaBaseFragment() {

    private var _binding: AndAuthCreateAccFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that can run late, such as
     * the delayed accessibility work, reads _binding with safe calls instead.
     */
    private val createAccountBinding get() = _binding!!

    private var isFrom: String? = null
    /**
     * Its id is the target for addFragment; when it is null, forward navigation to sign-in or OTP
     * is skipped without error.
     */
    private var containerVal: ViewGroup? = null

    /**
     * Built on first access, so the fragment must be attached because requireContext is used; the
     * provider scopes the instance to this fragment.
     */
    private val createAccountViewModel by lazy {
        ViewModelProvider(
            this,
            CreateAccountViewModel.Factory(
                requireContext(),
                OktaMfaRepository()
            )
        )[CreateAccountViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        containerVal = container
        _binding = AndAuthCreateAccFragmentBinding.inflate(inflater, container, false)
        return createAccountBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setAccessibilityForUIElements()
        setPageNameForErrorAnalytics("CreateAccount")
    }

    private fun initView() {
        createAccountBinding.fragment = this
        createAccountBinding.viewModel = createAccountViewModel
        isFrom = arguments?.getString("is_from")
        createAccountBinding.apply {
            // Registered before the second watcher, so the text that watcher reads has already
            // been through US phone formatting.
            editTextMobileNo.editTextView.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
            editTextMobileNo.editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    createAccountViewModel.isPhoneNumber.set(StringUtils.isPhoneNumber(s.toString()))
                    createAccountViewModel.phoneNumberEditText.set(s.toString())
                    // The length cap is worked out again from the current text on every change, so
                    // it can differ between phone-style and email-style input.
                    s?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(Util.setMaxLengthForEditText(s.toString())))
                    createAccountViewModel.validateContinueButton()
                }
            })
            rootLayout.setOnTouchListener(onTouchListener)
            // Only the IME Done action is consumed; any other action returns false so the default
            // handling still runs.
            editTextMobileNo.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkEditTextField()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Tapping the status icon drops focus and then empties the field, and emptying it
            // fires the text watchers again.
            InstrumentationCallbacks.setOnClickListenerCalled(
                editTextMobileNo.imageStatusView
            ) {
                editTextMobileNo.editTextView.clearFocus()
                editTextMobileNo.clear()
            }
        }
        analyticsTrackState()
    }

    /**
     * Any touch-down on the root layout hides the keyboard and validates; returning true consumes
     * the gesture.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            checkEditTextField()
            return@OnTouchListener true
        }
        return@OnTouchListener false
    }

    /**
     * The screen state is sent again each time the fragment is shown after being hidden, not only
     * when it is first created.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) analyticsTrackState()
    }

    private fun analyticsTrackState() {
        // When the "sf.nav" argument is absent, the map is null and trackState receives null.
        val bundle = arguments?.getString("sf.nav")?.let {
            mutableMapOf("sf.nav" to it)
        }
        OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_MFA_CREATE_ACCOUNT, bundle)
    }

    private fun checkEditTextField() {
        val context = this@CreateAccountFragment.requireContext()
        CoreUIUtils.hideKeyboard(context, createAccountBinding.editTextMobileNo.editTextView)
        createAccountBinding.editTextMobileNo.editTextView.clearFocus()
        createAccountViewModel.validatePhoneNumberAndShowErrorMessage()
        setAccessibilityForEditText(ACCESSIBILITY_EDIT_TEXT_DELAY)
    }

    /**
     * Runs only when accessibility is on and an error is showing. After requiredDelay milliseconds
     * (4000 after local validation, 7000 after a server error) it re-sends focus to the input,
     * reading _binding safely in case the view was destroyed during the wait.
     */
    private fun setAccessibilityForEditText(requiredDelay: Long) {
        context?.let {
            if (Util.isAccessibilityEnabled(it) && createAccountViewModel.isErrorShown.get() == true) {
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    // Give the error message time to be announced before focusing the input again
                    delay(requiredDelay)
                    _binding?.editTextMobileNo?.editTextView
                        ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    fun onBackBtnClick() {
        handleBackPress()
    }

    /**
     * Only the two known origins are handled: from the landing screen it pops one entry, and from
     * sign-in it pops back through the landing entry. A null or any other value does nothing.
     */
    private fun handleBackPress() {
        isFrom?.let {
            if (it == "SignUpSignInLandingFragment") {
                parentFragmentManager.popBackStack()
            } else if (it == "SignInFragment") {
                parentFragmentManager.popBackStack(
                    "SignUpSignInLandingFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    /**
     * TAG is passed as "is_from" so the sign-in screen knows where it was opened from; this
     * fragment is added under it with TAG as the back-stack name.
     */
    fun onSignInClicked() {
        val signInFragment = SignInFragment.getInstance()
        val arguments = Bundle()
        arguments.putString("is_from", TAG)
        arguments.putString("sf.nav", "cta:account:home|link|sign-in")
        signInFragment.arguments = arguments
        containerVal?.let {
            activity?.let { fa ->
                fa.addFragment(
                    signInFragment,
                    "SignInFragment",
                    TAG,
                    it.id
                )
            }
        }
    }

    /**
     * With no network the method shows a dialog and returns before any request. If the context is
     * null, the network check is skipped and the request still runs.
     */
    fun createAccount() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                showNetworkAlertDialog(it)
                return
            }
        }
        logDebug(emailOrPhone.getAppDLogConstant("SIGN_UP", true),
            "startTransaction", true)
        createAccountViewModel.callCreateAccountAPI(
            OktaMfaDataHelper.signupConfig
        ).observe(viewLifecycleOwner, oktaSignInObserver)
        // Fields are locked only after the observer is registered; oktaSignInObserver unlocks them
        // on every response, success or failure.
        disableAllFieldsForUser()
    }

    /**
     * Success means the status is not FAILED, the top-level error code is empty and the errors
     * list is null or empty. Null data also passes, and navigateToOtpScreen then writes null
     * values into its bundle.
     */
    private val oktaSignInObserver = Observer<DataWrapper<SignInResponse>> {
        enableAllFieldsForUser()
        // Directly navigate to OTP screen when errors list is null
        if (it.status != DataWrapper.STATUS.FAILED &&
            it.errorCode.isNullOrEmpty() &&
            it.data?.errors.isNullOrEmpty() &&
            it.data?.errors?.getOrNull(0)?.errorCode.isNullOrEmpty() &&
            it.data?.errors?.getOrNull(0)?.message.isNullOrEmpty()
        ) {
            logDebug(emailOrPhone.getAppDLogConstant("SIGN_UP", false, true),
                "endTransaction", true)
            navigateToOtpScreen(it.data)
            return@Observer
        }
        when {
            // The deactivated-account and locked-account branches show the same reset-password
            // call to action and differ only in the error key.
            Util.checkForDeactivateAcc(it.errorCode) -> {
                val resetPassword =
                    getString(R.string.auth_reset_password_error_dialog_cta_2)
                navigateToErrorScreen(
                    "deactivate_account",
                    resetPassword,
                    createAccountViewModel.phoneNumberEditText.get().toString()
                )
            }

            it.errorCode == Util.AuthApiResponseCode.CSMS0149.toString() -> {
                val resetPassword =
                    getString(R.string.auth_reset_password_error_dialog_cta_2)
                navigateToErrorScreen(
                    "locked_account",
                    resetPassword,
                    createAccountViewModel.phoneNumberEditText.get().toString()
                )
            }

            // The current input type and value go to the recycled-phone screen so it can keep the
            // user's entry.
            it.errorCode == Util.AuthApiResponseCode.CSMS0207.toString() -> navigateToOktaMfaRecycledPhoneSignInFragment(
                it.data,
                createAccountViewModel.isPhoneNumber.get() ?: false,
                containerVal,
                true,
                CreateAccountFragment::class.java.simpleName,
                createAccountViewModel.phoneNumberEditText.get().toString()
            )

            it.errorCode == Util.AuthApiResponseCode.CSMS0139.toString() -> {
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

            // Reset-password codes open an error screen keyed to the password-failure case.
            Util.isMatchingResetPasswordResponseCode(it.errorCode) -> {
                val resetPassword =
                    getString(R.string.auth_reset_password_error_dialog_cta_2)
                navigateToErrorScreen(
                    "signup_requestKey_password_failure",
                    resetPassword,
                    createAccountViewModel.phoneNumberEditText
                        .get().toString()
                )
            }

            // Codes that match the sign-up check keep the user on this screen with the server
            // message shown inline, then refocus the input after the longer accessibility delay.
            Util.isMatchingWithSignUpResponseCode(it.errorCode) -> {
                createAccountViewModel.showErrorMessage(it.message.orEmpty())
                setAccessibilityForEditText(ACCESSIBILITY_EDIT_TEXT_DELAY_FOR_ERROR)
            }

            Util.isMatchingWithB2bResponseCode(it.errorCode) -> {
                navigateToB2BScreen(
                    emailOrPhone,
                    CreateAccountFragment::class.java.simpleName,
                    containerVal,
                    CreateAccountFragment::class.java.simpleName,
                    true
                )
                // The input is cleared after navigation starts, so returning to this screen shows
                // an empty field.
                clearEditText()
            }

            else -> {
                // The fallback suggests the other input type: a phone number gets the "try email"
                // text, and anything else gets the "try mobile" text.
                val description = if (createAccountViewModel.isPhoneNumber.get() == true) {
                    getString(R.string.auth_try_email)
                } else {
                    getString(R.string.auth_try_mobile)
                }
                navigateToErrorScreen(
                    "signup_requestKey",
                    description
                )
            }
        }
        // Reached by every failure branch. The error log is written only while the code-issue
        // tracking flag is off, but error analytics below are always sent.
        if (!OktaMfaDataHelper.isTrackAppDCodeIssuesEnabled) {
            logError(emailOrPhone
                .getAppDLogConstant("SIGN_UP", false, false, true),
                    "failedTransaction:errorCode : ${it.errorCode}, errorString : ${it.message}",
                    true
                )
        }
        createAccountViewModel.analyticsTrackErrorAction(
            it.errorCode,
            it.message
        )
    }

    /**
     * Packs the sign-up response into the OTP screen's arguments and saves the user's identifier
     * in preferences before the OTP fragment is added.
     */
    private fun navigateToOtpScreen(data: SignInResponse?) {
        val preferences = PharmacyPreferences(context)
        val bundle = Bundle()
        bundle.putString("state-token", data?.stateToken)
        bundle.putString("factor-id", data?.factors?.getFactorId(data.factorType))
        bundle.putString("expires-at", data?.expiresAt)
        bundle.putString("user-id", data?.userId)
        bundle.putString("user-type", data?.factorType)
        val userValue = if (createAccountViewModel.isPhoneNumber.get() == true) {
            StringUtils.formatNumber(
                data?.userId.orEmpty(),
                Util.CountryCodes.US.toString()
            )
        } else {
            data?.userId?.lowercase() ?: ""
        }
        bundle.putString("user-value", userValue)
        bundle.putString("user-exists", "SIGN_UP")
        bundle.putString("profile-login", data?.userId)
        bundle.putBoolean("signup-user-object-optional", true)
        bundle.putString("okta_id", data?.oktaId)
        bundle.putBoolean("new_landing_screen", true)

        if (createAccountViewModel.isPhoneNumber.get() == true) {
            preferences.setUserPhone(
                StringUtils.formatNumber(
                    data?.userId.orEmpty(),
                    Util.CountryCodes.US.toString()
                )
            )
        } else {
            preferences.setUserEmail(
                data?.userId?.lowercase() ?: ""
            )
        }
        preferences.userType = data?.factorType
        // The OTP screen gets this bundle; this fragment keeps its own "is_from" and "sf.nav".
        //Fragment transaction for OtpValidationFragment
        clearEditText()
        val otpValidationFragmentInstance = OktaMfaOTPValidationFragment.newInstance()
        otpValidationFragmentInstance.arguments = bundle
        containerVal?.let {
            activity?.let { fragmentActivity ->
                fragmentActivity.addFragment(
                    otpValidationFragmentInstance,
                    "OktaMfaOTPValidationFragment",
                    TAG,
                    it.id
                )
            }
        }
    }

    /**
     * A retry from the base fragment runs the whole createAccount path again, including the
     * network check and field locking.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        createAccount()
    }

    override fun callStartOver() {
        super.callStartOver()
        clearEditText()
    }

    /**
     * Reverses disableAllFieldsForUser in full: it hides progress, restores screen touch, and
     * re-enables the input and the continue button.
     */
    private fun enableAllFieldsForUser() {
        createAccountViewModel.isProgressBarShown.set(false)
        Util.enableDisableScreenTouch(
            requireActivity(),
            false
        )
        createAccountBinding.editTextMobileNo.editTextView.isEnabled = true
        createAccountViewModel.continueButtonEnabled.set(true)
    }

    private fun disableAllFieldsForUser() {
        createAccountViewModel.isProgressBarShown.set(true)
        Util.enableDisableScreenTouch(
            requireActivity(),
            true
        )
        createAccountBinding.editTextMobileNo.editTextView.isEnabled = false
        createAccountViewModel.continueButtonEnabled.set(false)
    }

    /**
     * The value is "user-phone" only when isPhoneNumber is true; false or null gives "email". It
     * feeds both the log constants and the B2B navigation.
     */
    private val emailOrPhone get() = if (createAccountViewModel.isPhoneNumber.get() == true) "user-phone" else "email"

    /**
     * Screen touch is restored so a request still running when the view is destroyed cannot leave
     * the activity blocked. This has to run before _binding is cleared, because
     * enableAllFieldsForUser uses the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        enableAllFieldsForUser()
        _binding = null
    }

    private fun setAccessibilityForUIElements() {
        // Posting with a delay and then waiting for layout makes sure the back arrow is measured
        // before accessibility focus moves to it.
        Handler(Looper.getMainLooper()).postDelayed({
            val backArrowImage = _binding?.imgBack

            backArrowImage?.doOnLayout {
                it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }, ACCESSIBILITY_DELAY)
    }

    /**
     * Clearing the text fires the text watchers, which reset the stored input and the
     * continue-button state.
     */
    private fun clearEditText() {
        createAccountViewModel.clearErrorMessage()
        createAccountBinding.editTextMobileNo.editTextView.text.clear()
    }

    companion object {
        private const val TAG = "CreateAccountFragment"
        /**
         * Delays in milliseconds: the error delay is for server messages and the shorter edit-text
         * delay is for local validation.
         */
        const val ACCESSIBILITY_EDIT_TEXT_DELAY_FOR_ERROR = 7000L
        const val ACCESSIBILITY_EDIT_TEXT_DELAY = 4000L
        const val ACCESSIBILITY_DELAY = 100L
        /**
         * No arguments are set here, so unless the caller adds them, "is_from" is null and the
         * back button does nothing.
         */
        fun newInstance(): CreateAccountFragment {
            val fragment = CreateAccountFragment()
            return fragment
        }
    }
}
