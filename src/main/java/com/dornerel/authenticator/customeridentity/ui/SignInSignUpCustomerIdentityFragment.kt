/*
 * Collects an email address or a US phone number for customer-identity sign-up, checks it as it is
 * typed, and submits it through signUpUser. enableEmailFlow chooses the active field, the
 * analytics screen and the error texts. Results arrive on isValidated: VALID builds an argument
 * bundle and adds OtpValidationCustomerIdentityFragment in the same container, while the other
 * outcomes show a duplicate-account dialog, inline deactivation text or an error screen.
 * isErrorUpdate drives the inline error text, moving focus to it and, later, back to the active
 * field.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.customeridentity.model.CustomerIdentitySignUpResponse
import com.dornerel.authenticator.customeridentity.repository.SignUpRepositoryImpl
import com.dornerel.authenticator.customeridentity.viewmodel.SignInSignUpCustomerIdentityViewModel
import com.dornerel.authenticator.databinding.AndAuthPharmacySigninSignupBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.makeFirstLetterCharCaps
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.model.PharmacySharedAccountAlertData
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.showPharmacyLimitAccountAlertDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "SignInSignUpCustomerIdentityFragment"

class SignInSignUpCustomerIdentityFragment : BaseCustomerIdentityFragment() {
    /**
     * Set only by newInstance and passed on to the OTP fragment in navigateToOtpScreen.
     */
    private var signInCallback: IdentityLoginStatus? = null

    /**
     * Set only by newInstance; no member of this class reads it.
     */
    private var logOutCallback: SignInActions? = null

    private var secondaryCallBack: SecondaryUserSignUp? = null

    /**
     * Assigned only when onCreateView has a context; every observer and click handler assumes it
     * is set.
     */
    lateinit var signInSignUpCustomerIdentityViewModel: SignInSignUpCustomerIdentityViewModel

    private var containerVal: ViewGroup? = null

    /**
     * Readable from outside but assigned only here in onCreateView; reading it before that throws.
     */
    lateinit var binding: AndAuthPharmacySigninSignupBinding
        private set

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?,
            callback: IdentityLoginStatus?,
            signInActions: SignInActions?
        ): SignInSignUpCustomerIdentityFragment {
            val fragment = SignInSignUpCustomerIdentityFragment()
            fragment.signInCallback = callback
            fragment.logOutCallback = signInActions
            val args = Bundle()
            args.putParcelable("module_config", moduleConfig)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        context?.let {
            signInSignUpCustomerIdentityViewModel =
                ViewModelProvider(
                    this, SignInSignUpCustomerIdentityViewModel.Factory(
                        requireContext(),
                        OktaMfaRepository(),
                        SignUpRepositoryImpl(),
                        TokenRepository(it),
                    )
                )[SignInSignUpCustomerIdentityViewModel::class.java]

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_pharmacy_signin_signup,
                container,
                false
            )
            containerVal = container
            initViews()
            // The page name is fixed, unlike the OTP screen, which picks one for email or mobile.
            setPageNameForErrorAnalytics("CICreateAccount")
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated, so the binding from onCreateView already exists.
        focusToBackButton()
    }

    private fun focusToBackButton() {
        val imgBackBtn = binding.imgBackBtn
        imgBackBtn?.let {
            // Focus and accessibility focus are posted to the view, so they run after
            // the current message rather than during view creation.
            it.post {
                it.requestFocus()
                it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = signInSignUpCustomerIdentityViewModel
        // The analytics screen is chosen from enableEmailFlow once, when the views are set up.
        signInSignUpCustomerIdentityViewModel.analyticsCall(if (signInSignUpCustomerIdentityViewModel.enableEmailFlow) AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_ONBOARD_MOBILE)

        var textLegal = getString(R.string.auth_pharmacy_text_mfa_legal_create)

        StringUtils.spannableDisclaimerPharmacyText(
            requireActivity(),
            textLegal,
            binding.tvOtpPrivacyPolicyFinancialIncentives,
            colorId = R.color.light_gray_pharmacy
        )

        // These delegates set the accessibility node text of each field to a fixed label string.
        val accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = getString(R.string.auth_text_mfa_mobile_phone)
            }
        }
        val accessibilityDelegateEmail = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = getString(R.string.auth_text_mfa_mobile_email)
            }
        }
        binding.editTextPhone.editTextView.accessibilityDelegate = accessibilityDelegate
        binding.editTextEmail.editTextView.accessibilityDelegate = accessibilityDelegateEmail

        binding.editTextEmail.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Recomputed after every edit: enabled only for non-empty text that
            // StringUtils.isValidEmail accepts.
            override fun afterTextChanged(s: Editable) {
                signInSignUpCustomerIdentityViewModel.isEmailSubmitButtonEnable =
                    (binding.editTextEmail.getValue()).isNotEmpty() && StringUtils.isValidEmail(
                        binding.editTextEmail.getValue()
                    )
            }
        })

        binding.editTextEmail.setOnUmaEventChangeListener(object :
            UMAEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                signInSignUpCustomerIdentityViewModel.handleErrorViewVisibilityOnFocusChange(
                    hasFocus,
                    false
                )
            }

            override fun onEditorActionListener(view: TextView, id: Int, event: KeyEvent?) {

                // Enter or Done submits if the button is enabled; otherwise focus and keyboard are
                // dropped and emailErrorMessage is announced.
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || id == EditorInfo.IME_ACTION_DONE) {
                    if (signInSignUpCustomerIdentityViewModel.isEmailSubmitButtonEnable) {
                        onSignUpClicked()
                    } else {
                        binding.editTextEmail.clearFocus()
                        context?.let { ctx -> CoreUIUtils.hideKeyboard(ctx, view) }
                        readErrorOnAccessibilityEnabled()
                    }
                }
            }

        })

        // Formats the number as typed using US conventions; the check below strips the formatting
        // characters before counting.
        binding.editTextPhone.editTextView.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(Locale.US.country)
        )

        binding.editTextPhone.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Counts digits only: "(555) 123-4567" has 10 digits, more than 9, so it is
                // enabled; "555-123-456" has 9, so it is not.
                signInSignUpCustomerIdentityViewModel.isPhoneSubmitButtonEnable = binding.editTextPhone.getValue().replace("[^\\d]".toRegex(), "").length > 9
            }
        })
        binding.editTextPhone.setOnUmaEventChangeListener(object :
            UMAEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                signInSignUpCustomerIdentityViewModel.handleErrorViewVisibilityOnFocusChange(
                    hasFocus,
                    true
                )
            }

            override fun onEditorActionListener(view: TextView, i: Int, event: KeyEvent?) {

                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || i == EditorInfo
                        .IME_ACTION_DONE
                ) {
                    if (signInSignUpCustomerIdentityViewModel.isPhoneSubmitButtonEnable) {
                        onSignUpClicked()
                    } else {
                        binding.editTextPhone.clearFocus()
                        context?.let { ctx -> CoreUIUtils.hideKeyboard(ctx, view) }
                        readErrorOnAccessibilityEnabled()
                    }
                }
            }
        })

        // Nullable cast; a listener of any other type throws ClassCastException.
        secondaryCallBack = OktaMfaDataHelper.callbackListener as SecondaryUserSignUp?;

        observeIsValidated()
        // When true, the inline message follows the active flow and its error flag; if neither
        // matches, isCustomerErrorShown is cleared. After 500 ms the error text gets focus for
        // screen readers, and 5000 ms later focus returns to the active field.
        signInSignUpCustomerIdentityViewModel.isErrorUpdate.observe(viewLifecycleOwner) { isShown ->
            if (isShown) {
                if (signInSignUpCustomerIdentityViewModel.enableEmailFlow && signInSignUpCustomerIdentityViewModel.isEmailErrorShown) {
                    signInSignUpCustomerIdentityViewModel.isCustomerErrorShown = true
                    binding.textDeactivateAccount.text =
                        getString(R.string.auth_pharmacy_invalid_email)
                } else if (!signInSignUpCustomerIdentityViewModel.enableEmailFlow && signInSignUpCustomerIdentityViewModel.isPhoneErrorShown) {
                    signInSignUpCustomerIdentityViewModel.isCustomerErrorShown = true
                    binding.textDeactivateAccount.text =
                        getString(R.string.auth_pharmacy_invalid_mobile_number)
                } else {
                    signInSignUpCustomerIdentityViewModel.isCustomerErrorShown = false
                }
                // The content description wraps the visible error text in a format string, so
                // screen readers read it as an error.
                binding.textDeactivateAccount.contentDescription = getString(R.string.auth_error_message_content_desc, binding.textDeactivateAccount.text)
                // This coroutine scope is not tied to the view lifecycle, and its steps reach the
                // lateinit binding after the delays.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    binding.textDeactivateAccount.requestFocus()
                    binding.textDeactivateAccount.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    delay(5000)
                    withContext(Dispatchers.Main) {
                        if (signInSignUpCustomerIdentityViewModel.enableEmailFlow) {
                            binding.editTextEmail.requestFocus()
                        } else {
                            binding.editTextPhone.requestFocus()

                        }
                    }
                }
            }

        }
    }

    private fun observeIsValidated() {
        // Every outcome first hides progress, since onSignUpClicked showed it before the request.
        signInSignUpCustomerIdentityViewModel.isValidated.observe(viewLifecycleOwner) {
            signInSignUpCustomerIdentityViewModel.isProgressBarShown = false
            when (it) {
                SignInSignUpCustomerIdentityViewModel.Response.VALID -> {
                    // VALID passes the response the view model stored in signUpResponseData.
                    navigateToOtpScreen(signInSignUpCustomerIdentityViewModel.signUpResponseData)
                }
                // For a duplicate account, title, description and neutral text follow the flow.
                // The positive button finishes the activity and logs out the primary user; the
                // negative button clears the inputs.
                SignInSignUpCustomerIdentityViewModel.Response.DUPLICATE_ACCOUNT -> {

                    val title = if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                        getString(
                            R.string.auth_pharmacy_this_is_spoke_for,
                            getString(R.string.auth_pharmacy_email).makeFirstLetterCharCaps()
                        )
                    else getString(
                        R.string.auth_pharmacy_this_is_spoke_for,
                        getString(R.string.auth_pharmacy_phone_number)
                    )

                    val description = if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                        getString(
                            R.string.auth_pharmacy_email_alert_description,
                            getString(R.string.auth_pharmacy_email),
                            signInSignUpCustomerIdentityViewModel.mfaEmail,
                            getString(R.string.auth_pharmacy_email),
                        )
                    else getString(
                        R.string.auth_pharmacy_email_alert_description,
                        getString(R.string.auth_pharmacy_number),
                        signInSignUpCustomerIdentityViewModel.phoneNumber,
                        getString(R.string.auth_pharmacy_number),
                    )

                    val positiveBtnListener = View.OnClickListener {
                        activity?.finish()
                        secondaryCallBack?.logoutCIPrimary()
                    }
                    val negativeBtnListener = View.OnClickListener {
                        clearUIData()
                    }
                    val neutralBtnText = if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                        getString(
                            R.string.auth_pharmacy_try_different,
                            getString(R.string.auth_pharmacy_email)
                        )
                    else getString(
                        R.string.auth_pharmacy_try_different,
                        getString(R.string.auth_pharmacy_number)
                    )

                    val emailOrPhone = getPrimaryEmailOrPhone()

                    // A null primary contact is replaced with an empty string in the signed-out
                    // text.
                    val signedOutDescription = getString(R.string.auth_pharmacy_description_signed_out, emailOrPhone ?: "")
                    val needHelpText = getString(R.string.auth_pharmacy_need_help)

                    showPharmacyLimitAccountAlertDialog(
                        this,
                        PharmacySharedAccountAlertData(
                            title = title,
                            dialogMessage = description,
                            emailOrLoginMessage = neutralBtnText,
                            negativeAccountButtonClickListener = negativeBtnListener,
                            positiveButtonClickListener = positiveBtnListener,
                            isLoginBtnVisible = true,
                            isCallBtnVisible = false,
                            dialogDescriptionSignedOutMessage = signedOutDescription,
                            needHelpMessage = needHelpText
                        )
                    )
                }
                SignInSignUpCustomerIdentityViewModel.Response.LOCKED_ACCOUNT -> {
                    val cta2Desc = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    navigateToGroceryErrorScreen(
                        "locked_account", cta2Desc, null, true
                    )
                }
                SignInSignUpCustomerIdentityViewModel.Response.PASSWORD_RESET -> {
                    val cta2Desc = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    val value = if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                        binding.editTextEmail.getValue() else binding.editTextPhone.getValue()
                    // The raw field value, with any phone formatting still in it, goes to the
                    // error screen with the password-failure key.
                    navigateToGroceryErrorScreen(
                        "signup_requestKey_password_failure", cta2Desc, value, true
                    )
                }
                // A deactivated account stays on this screen: the error flags for the active field
                // are set and the deactivation text is shown inline.
                SignInSignUpCustomerIdentityViewModel.Response.DEACTIVATE_ACCOUNT -> {
                    signInSignUpCustomerIdentityViewModel.isCustomerErrorShown = true
                    if (signInSignUpCustomerIdentityViewModel.enableEmailFlow) {
                        signInSignUpCustomerIdentityViewModel.isEmailErrorShown = true
                        val text = getString(R.string.auth_pharmacy_deactivate_email)
                        handleDeactivateText(text)
                    } else {
                        signInSignUpCustomerIdentityViewModel.isPhoneErrorShown = true
                        val text = getString(R.string.auth_pharmacy_deactivate_mobile)
                        handleDeactivateText(text)
                    }
                }
                SignInSignUpCustomerIdentityViewModel.Response.FAILED -> {
                    val cta2Desc = getString(R.string.auth_reset_password_error_dialog_cta_2)
                    // The retry for "sign_in_sign_up_requestKey" returns through callApiAgain,
                    // which runs onSignUpClicked again.
                    navigateToErrorScreen("sign_in_sign_up_requestKey", cta2Desc, false)
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the styled text, then waits 1000 ms and, on the main thread, sends a focused event so
     * the new text is read aloud.
     */
    fun handleDeactivateText(deactivateText: String) {
        StringUtils.spannableTextCustomer(
            requireActivity(),
            deactivateText,
            binding.textDeactivateAccount
        )
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                binding.textDeactivateAccount.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

    }

    fun onSignUpClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        // Both fields lose focus before validation, whichever flow is active.
        binding.editTextEmail.clearEditTextFocus()
        binding.editTextPhone.clearEditTextFocus()
        // validateInput decides. Email is submitted as typed; the phone number has its formatting
        // removed first.
        if (signInSignUpCustomerIdentityViewModel.validateInput()) {
            signInSignUpCustomerIdentityViewModel.isCustomerErrorShown = false
            signInSignUpCustomerIdentityViewModel.isProgressBarShown = true
            val signupValue = if (signInSignUpCustomerIdentityViewModel.enableEmailFlow) {
                signInSignUpCustomerIdentityViewModel.mfaEmail
            } else {
                signInSignUpCustomerIdentityViewModel.removePhoneNumberFormatting(
                    signInSignUpCustomerIdentityViewModel.phoneNumber
                )
            }
            signInSignUpCustomerIdentityViewModel.signUpUser(signupValue)
        } else {
            readErrorOnAccessibilityEnabled()
        }
    }

    private fun readErrorOnAccessibilityEnabled() {
        // Announces the error message of the active flow, and only while accessibility is enabled.
        if (isAccessibilityEnabled()) {
            val accessEvent =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            accessEvent.text.add(
                if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                    signInSignUpCustomerIdentityViewModel.emailErrorMessage
                else signInSignUpCustomerIdentityViewModel.phoneErrorMessage
            )
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).sendAccessibilityEvent(
                accessEvent
            )
        }
    }

    /**
     * Keys match those read by the OTP fragment's initViews and onResendCallClicked.
     * IS_FROM_SECONDARY_LOGIN is always true here, so the OTP screen takes the secondary path.
     */
    private fun navigateToOtpScreen(data: CustomerIdentitySignUpResponse?) {
        val args = Bundle()
        args.putString("state-token", data?.stateToken)
        args.putString("factor-id", data?._embedded?.factor?.id)
        args.putString("expires-at", data?.expiresAt)
        args.putString("user-id", data?._embedded?.user?.id)
        args.putString("user-type", data?._embedded?.factor?.factorType)
        args.putString("status", data?.status)
        args.putString(
            "user-value",
            if (signInSignUpCustomerIdentityViewModel.enableEmailFlow)
                signInSignUpCustomerIdentityViewModel.mfaEmail
            else signInSignUpCustomerIdentityViewModel.phoneNumber
        )
        args.putString("user-exists", data?.actionType)
        args.putBoolean(
            "email-exists",
            signInSignUpCustomerIdentityViewModel.enableEmailFlow
        )
        // True when the response has no user object; the OTP screen then uses the typed contact as
        // profile login on resend.
        args.putBoolean(
            "signup-user-object-optional",
            data?._embedded?.user == null
        )
        args.putBoolean("IS_FROM_SECONDARY_LOGIN", true)
        args.putString("user-email", signInSignUpCustomerIdentityViewModel.mfaEmail)
        args.putString("user-phone", signInSignUpCustomerIdentityViewModel.phoneNumber)

        // Inputs are cleared only after every value has been copied into args, because resetScreen
        // resets the view-model fields read above.
        clearUIData()
        val otpFragment = OtpValidationCustomerIdentityFragment.newInstance(signInCallback).apply {
            arguments = args
        }
        // With no stored container, the input is cleared but no OTP screen is added.
        containerVal?.let { container ->
            activity?.run {
                addFragment(
                    otpFragment,
                    "SignInSignUpCustomerIdentityFragment",
                    "OtpValidationCustomerIdentityFragment",
                    container.id
                )
            }
        }
    }

    /**
     * Resets the view-model state, then makes both fields show it through update.
     */
    private fun clearUIData() {
        signInSignUpCustomerIdentityViewModel.resetScreen()
        binding.editTextPhone.update()
        binding.editTextEmail.update()
    }

    fun onBackArrowClicked() {
        onBackBtnClicked(true)
    }

    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        // Only the sign-up key triggers a retry; any other key is just logged after the base class
        // handles it.
        if (requestKey == "sign_in_sign_up_requestKey") {
            onSignUpClicked()
        } else {
            Log.d("SignInSignUpCustomerIdentityFragment", "requestKey")
        }
    }

    override fun callStartOver() {
        super.callStartOver()
        // Start over goes back with false, while the back arrow passes true.
        onBackBtnClicked(false)
    }
}
