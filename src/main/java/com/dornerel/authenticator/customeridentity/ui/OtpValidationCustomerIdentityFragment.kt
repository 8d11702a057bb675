/*
 * Runs the OTP entry screen of the customer-identity flow. It copies the contact and token details
 * from its arguments into the view model, then submits the typed code either as a secondary-user
 * verification or as a primary verify call, depending on the IS_FROM_SECONDARY_LOGIN flag. Results
 * come back through LiveData observers registered in initViews; after a secondary success, a
 * second observer on the session LiveData finishes sign-up, writes preferences and reports login
 * success. A failure either marks the field in error and announces it, or opens an error screen
 * whose retry returns through callApiAgain with a request key.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.customeridentity.model.SendCodeResponse
import com.dornerel.authenticator.customeridentity.model.VerifySecondaryOTPResponse
import com.dornerel.authenticator.customeridentity.repository.ReauthorizationRepositoryImpl
import com.dornerel.authenticator.customeridentity.repository.VerifySecondaryUserRepositoryImpl
import com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpValidationFragmentBinding
import com.dornerel.authenticator.databinding.AndAuthPharmacyProgressViewBottomSheetBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "OtpValidationPharmacy"

class OtpValidationCustomerIdentityFragment : BaseCustomerIdentityFragment() {
    /**
     * Nullable backing field for the view binding: assigned in onCreateView and set back to null
     * in onDestroyView.
     */
    private var _binding: AndAuthPharmacyOtpValidationFragmentBinding? = null

    /**
     * Non-null accessor that throws if read outside the view's lifetime, which is why the delayed
     * refocus coroutines read _binding instead. The extension functions in this package use this
     * accessor.
     */
    internal val binding: AndAuthPharmacyOtpValidationFragmentBinding get() = _binding!!

    /**
     * Assigned only inside the context block of onCreateView; any observer or click handler that
     * runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var otpValidationCustomerIdentityViewModel: OtpValidationCustomerIdentityViewModel

    private var containerVal: ViewGroup? = null

    /**
     * Set only by newInstance. Every call on it is null-safe, so without a callback the login
     * success or failure notification is skipped.
     */
    private var signInCallback: IdentityLoginStatus? = null

    /**
     * Filled in initViews from OktaMfaDataHelper.callbackListener; used only when the session step
     * succeeds, to hand the token to signUpSecondary.
     */
    private var secondaryCallBack: SecondaryUserSignUp? = null

    /**
     * Holds the progress sheet most recently opened by openBottomSheetProgressBar;
     * dismissBottomSheet closes only this one.
     */
    private var dialog: BottomSheetDialog? = null

    private val pharmacyPreferences = PharmacyPreferences(context)

    /**
     * Handles the secondary-flow resend started by resendAuthorization. On success, the returned
     * state token replaces the old one so the next verify sends it, the wait timer restarts and
     * the wait text is announced. On failure, an error screen opens whose retry key reaches
     * callApiAgain and re-runs onResendCallClicked.
     */
    private val oktaResendCodeObserver = Observer<DataWrapper<OktaMfaResendResponse>> {
        // The progress flag is cleared before branching, so it is hidden on success and on failure
        // alike.
        otpValidationCustomerIdentityViewModel.isProgressBarShown = false
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            otpValidationCustomerIdentityViewModel.stateToken = it.data?.stateToken
            otpValidationCustomerIdentityViewModel.setResendCodeAPIWaitTimer()
            sendAccessibilityEvent(getString(R.string.auth_wait_time_text))
        } else {
            otpValidationCustomerIdentityViewModel.analyticsTrackErrorAction(
                it.errorCode,
                getString(R.string.auth_CI_analytics_api_otp_fail),
                if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE,
                "household|otp-failure"
            )
            navigateToErrorScreen(
                "resend_secondary_account_otp",
                getString(R.string.auth_reset_password_error_dialog_cta_2),
                true
            )

        }
    }

    /**
     * Observes isReAuth(), the primary (non-secondary) verify result. The progress sheet is
     * dismissed first, whatever the outcome.
     */
    private val oktaValidateOTPObserver =
        Observer<DataWrapper<SendCodeResponse>> { response ->
            dismissBottomSheet()
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                otpValidationCustomerIdentityViewModel.analyticsCallAction(
                    "household|account-confirmed",
                    if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE
                )
                // Only a passcode verification reports login success to the caller; the resend
                // timer restarts on every success.
                if (otpValidationCustomerIdentityViewModel.isPassCode) {
                    signInCallback?.loginSuccess()
                }
                otpValidationCustomerIdentityViewModel.setResendCodeAPIWaitTimer()
            } else {
                // Failures route four ways: the two field-level codes below, the locked-account
                // code, any other listed code, and a response with no error list.
                if (response.data?.error?.isNotEmpty() == true) {
                    // For these two codes the user stays on the screen: the field shows error
                    // state, otpError prepares the message in the view model, and the
                    // argument-less sendAccessibilityEvent reads that otpErrorMessage.
                    if (response.data?.error?.get(0)?.code == "CSMS0120" ||
                        response.data?.error?.get(0)?.code == "CSMS0139"
                    ) {
                        binding.editTextOtp.setShowError(true)
                        otpValidationCustomerIdentityViewModel.otpError(
                            response.data?.error?.get(
                                0
                            )?.code
                        )
                        sendAccessibilityEvent()
                    } else if (response.data?.error?.get(0)?.code == Util.AuthApiResponseCode.CSMS0149.toString()) {
                        // A locked account goes to the grocery error screen under the
                        // "locked_account" key with no extra value.
                        navigateToGroceryErrorScreen(
                            "locked_account",
                            getString(R.string.auth_reset_password_error_dialog_cta_2),
                            null, true
                        )
                    } else {
                        // In this observer loginFailed is sent only for passcode verification,
                        // unlike the secondary observer, which sends it unconditionally.
                        if (otpValidationCustomerIdentityViewModel.isPassCode) {
                            signInCallback?.loginFailed(
                                com.dornerel.authenticator.customeridentity.model.Error(
                                    response.message
                                )
                            )
                        }
                        otpValidationCustomerIdentityViewModel.analyticsTrackErrorAction(
                            response.errorCode,
                            getString(R.string.auth_CI_analytics_api_otp_fail),
                            if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE,
                            "household|otp-failure"
                        )
                        // The "verify_otp_requestKey" retry comes back through callApiAgain, which
                        // resubmits view-model otp.
                        navigateToErrorScreen(
                            "verify_otp_requestKey",
                            getString(R.string.auth_reset_password_error_dialog_cta_2),
                            true
                        )
                    }
                } else {
                    otpValidationCustomerIdentityViewModel.analyticsTrackErrorAction(
                        response.errorCode,
                        getString(R.string.auth_CI_analytics_api_otp_fail),
                        if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE,
                        "household|otp-failure"
                    )
                    navigateToErrorScreen(
                        "verify_otp_requestKey",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        true
                    )
                }

                // Every failure clears the typed code, including those that also open an error
                // screen.
                binding.editTextOtp.clear()
                // Refocus the cleared OTP field after a short delay
                CoroutineScope(Dispatchers.Default).launch {
                    delay(DELAY)
                    withContext(Dispatchers.Main) {
                        _binding?.editTextOtp?.requestFocus()
                    }
                }
            }
        }

    /**
     * Observes the secondary-user verify result. Success does not dismiss the progress sheet: it
     * authorizes a session with the returned session token and then waits on oktaSessionLiveData,
     * where oktaSessionObserver completes sign-up and closes the sheet.
     */
    private val secondaryValidateOTPObserver =
        Observer<DataWrapper<VerifySecondaryOTPResponse>> { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                otpValidationCustomerIdentityViewModel.analyticsCallAction(
                    "household|account-creation-successful",
                    if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE
                )
                otpValidationCustomerIdentityViewModel.setResendCodeAPIWaitTimer()
                otpValidationCustomerIdentityViewModel.authorizeSessionClient(response.data?.sessionToken)
                // Registering on each success reuses the same observer instance and owner, which
                // LiveData accepts without adding a second subscription.
                otpValidationCustomerIdentityViewModel.oktaSessionLiveData
                    .observe(viewLifecycleOwner, oktaSessionObserver)
            } else {
                if (response.data?.error?.isNotEmpty() == true) {
                    // These are the two field-level codes for the secondary flow; the pair differs
                    // from the primary observer's pair in one code.
                    if (response.data?.error?.get(0)?.code == "CSMS0120" ||
                        response.data?.error?.get(0)?.code == "CSMS0043"
                    ) {
                        binding.editTextOtp.setShowError(true)
                        otpValidationCustomerIdentityViewModel.otpError(
                            response.data?.error?.get(
                                0
                            )?.code
                        )
                        // Each failure branch dismisses the sheet itself, because the success path
                        // must leave it open.
                        dismissBottomSheet()
                        sendAccessibilityEvent()
                    } else if (response.data?.error?.get(0)?.code == Util.AuthApiResponseCode.CSMS0149.toString()) {
                        dismissBottomSheet()
                        navigateToGroceryErrorScreen(
                            "locked_account",
                            getString(R.string.auth_reset_password_error_dialog_cta_2),
                            null, true
                        )
                    } else {
                        otpValidationCustomerIdentityViewModel.analyticsTrackErrorAction(
                            response.errorCode,
                            getString(R.string.auth_CI_analytics_api_otp_fail),
                            if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE,
                            "household|otp-failure"
                        )
                        // Login failure is reported whenever the error code is unrecognized,
                        // without the isPassCode check the primary observer applies.
                        signInCallback?.loginFailed(
                            com.dornerel.authenticator.customeridentity.model.Error(
                                response.message
                            )
                        )
                        dismissBottomSheet()
                        navigateToErrorScreen(
                            "verify_otp_requestKey",
                            getString(R.string.auth_reset_password_error_dialog_cta_2),
                            true
                        )
                    }
                } else {
                    otpValidationCustomerIdentityViewModel.analyticsTrackErrorAction(
                        response.errorCode,
                        getString(R.string.auth_CI_analytics_api_otp_fail),
                        if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE,
                        "household|otp-failure"
                    )
                    dismissBottomSheet()
                    navigateToErrorScreen(
                        "verify_otp_requestKey",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        true
                    )
                }
                // Shared failure tail: clear the code, then refocus after DELAY through the
                // nullable binding, as in the primary observer.
                binding.editTextOtp.clear()
                // Refocus the cleared OTP field after a short delay
                CoroutineScope(Dispatchers.Default).launch {
                    delay(DELAY)
                    withContext(Dispatchers.Main) {
                        _binding?.editTextOtp?.requestFocus()
                    }
                }
            }
        }

    /**
     * Final step of secondary sign-up. Success passes UserSession.token to signUpSecondary, closes
     * the sheet, reports login success and sets preference flags for later snackbars and the
     * bottom sheet. Failure opens an error screen that shows the start-over text and uses the
     * "verify_otp_requestKey" key.
     */
    private val oktaSessionObserver =
        Observer<DataWrapper<OktaAccessToken>> { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                otpValidationCustomerIdentityViewModel.analyticsCallAction(
                    "household|account-creation-successful",
                    if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE
                )
                // The booleans are passed by position; only the fourth comes from state
                // (isEmailUser), the rest are fixed.
                secondaryCallBack?.signUpSecondary(
                    UserSession.token,
                    false,
                    true,
                    otpValidationCustomerIdentityViewModel.isEmailUser,
                    false
                )
                dismissBottomSheet()
                signInCallback?.loginSuccess()
                // These flags are written through the view model's preferences object, not through
                // this fragment's pharmacyPreferences field.
                otpValidationCustomerIdentityViewModel.pharmacyPreferences.setIsCICreated(true)
                otpValidationCustomerIdentityViewModel.pharmacyPreferences.shouldShowCIRewardsSnackBar(
                    true
                )
                otpValidationCustomerIdentityViewModel.pharmacyPreferences.shouldShowCIDealsSnackBar(
                    true
                )
                otpValidationCustomerIdentityViewModel.pharmacyPreferences.cIBottomSheetDisplayed =
                    false
                otpValidationCustomerIdentityViewModel.pharmacyPreferences.bottomSheetExpanded =
                    true
            } else {
                otpValidationCustomerIdentityViewModel.isProgressBarShown = false
                dismissBottomSheet()
                navigateToErrorScreen(
                    "verify_otp_requestKey",
                    getString(R.string.auth_text_mfa_start_over),
                    true
                )
            }
        }

    /**
     * newInstance sets only the callback; the caller must set arguments, as navigateToOtpScreen in
     * the sign-up fragment does, or every argument read falls back to null or false.
     */
    companion object {
        @JvmStatic
        fun newInstance(callBack: IdentityLoginStatus?) = OtpValidationCustomerIdentityFragment()
            .apply {
                signInCallback = callBack
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Resize mode shrinks the window when the keyboard opens, so the code field and buttons
        // stay above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        context?.let {
            // The factory is used only when no view model exists yet for this fragment; later view
            // creations get the stored instance from ViewModelProvider.
            val factory = OtpValidationCustomerIdentityViewModel.Factory(
                requireContext(), OktaMfaRepository(),
                TokenRepository(it), ReauthorizationRepositoryImpl(), VerifySecondaryUserRepositoryImpl()
            )
            otpValidationCustomerIdentityViewModel = ViewModelProvider(
                this, factory
            ).get(OtpValidationCustomerIdentityViewModel::class.java)
            _binding = AndAuthPharmacyOtpValidationFragmentBinding.inflate(inflater, container, false)
            containerVal = container
            // initViews needs both the view model and the binding, so it must run after both are
            // created.
            initViews()
            // The page name reads isEmailUser and isFromSecondaryLoginScreen after initViews has
            // copied them from arguments; called earlier, it would see the view model's previous
            // values.
            setPageNameForErrorAnalytics(
                if (otpValidationCustomerIdentityViewModel.isEmailUser) "CIEmailOTPVerification" else "CIMobileOTPVerification",
                isSecondaryUserFlow = otpValidationCustomerIdentityViewModel.isFromSecondaryLoginScreen
            )
        }
        val view = binding.root
        return view
    }

    private fun initViews() {
        // Exposes the fragment and view model to the layout's binding expressions.
        binding.fragment = this
        binding.viewModel = otpValidationCustomerIdentityViewModel
        binding.editTextOtp.setCursorDrawable(R.drawable.and_auth_cursor_drawable)
        otpValidationCustomerIdentityViewModel.firstLaunch = true
        // These argument keys match the bundle that navigateToOtpScreen builds in
        // SignInSignUpCustomerIdentityFragment; missing booleans default to false.
        otpValidationCustomerIdentityViewModel.userContactInfo =
            arguments?.getString("user-value")
        otpValidationCustomerIdentityViewModel.stateToken =
            arguments?.getString("state-token")
        otpValidationCustomerIdentityViewModel.isFromSecondaryLoginScreen =
            arguments?.getBoolean("IS_FROM_SECONDARY_LOGIN")
                ?: false
        otpValidationCustomerIdentityViewModel.isEmailUser =
            arguments?.getBoolean("email-exists") ?: false
        otpValidationCustomerIdentityViewModel.userType =
            arguments?.getString("user-type")
        otpValidationCustomerIdentityViewModel.userPhone =
            arguments?.getString("user-phone")
        otpValidationCustomerIdentityViewModel.userEmail =
            arguments?.getString("user-email")

        // Two flags choose the analytics screen: primary vs secondary flow, then email vs mobile,
        // giving one of four screens.
        if (!otpValidationCustomerIdentityViewModel.isFromSecondaryLoginScreen) {
            otpValidationCustomerIdentityViewModel.analyticsCall(
                if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_PRIMARY_MOBILE,
            )
        } else {
            otpValidationCustomerIdentityViewModel.analyticsCall(
                if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE,
            )
        }
        // Nullable cast: a null listener yields null, but a listener of any other type throws
        // ClassCastException.
        secondaryCallBack = OktaMfaDataHelper.callbackListener as SecondaryUserSignUp?
        StringUtils.spannableDisclaimerPharmacyText(
            requireActivity(),
            getString(R.string.auth_pharmacy_text_mfa_legal_create),
            binding.tvOtpPrivacyPolicyFinancialIncentives,
            colorId = R.color.colorPrimaryVariant
        )
        // Both branches use the same description with the contact shown in bold; only the heading
        // string differs between email and SMS.
        if (otpValidationCustomerIdentityViewModel.isEmailUser) {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                getString(R.string.auth_pharmacy_text_check_your_email),
                binding.textCheckEmailPhoneStatus
            )
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                getString(R.string.auth_pharmacy_otp_validation_text, otpValidationCustomerIdentityViewModel.userContactInfo),
                binding.textWeSentDescription, stringToBold = otpValidationCustomerIdentityViewModel.userContactInfo,
                colorId = R.color.colorPrimaryVariant
            )
        } else {
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                getString(R.string.auth_pharmacy_text_check_your_message),
                binding.textCheckEmailPhoneStatus
            )
            StringUtils.spannableDisclaimerText(
                requireActivity(),
                getString(R.string.auth_pharmacy_otp_validation_text, otpValidationCustomerIdentityViewModel.userContactInfo),
                binding.textWeSentDescription, stringToBold = otpValidationCustomerIdentityViewModel.userContactInfo,
                colorId = R.color.colorPrimaryVariant
            )
        }
        binding.editTextOtp.setOnUmaEventChangeListener(object :
            UMAOtpEditText.UmaEditTextEventChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {

            }

            override fun onEditorActionListener(
                textView: TextView?,
                actionId: Int,
                event: KeyEvent?,
                isEnable: Boolean
            ) {
                // A hardware Enter key or the keyboard Done action both submit, but only when the
                // OTP field reports isEnable.
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) && isEnable) {
                    onOtpValidationClicked()
                }
            }
        })

        // The verify-result observers are registered once per view with viewLifecycleOwner, so
        // they stop when the view is destroyed.
        otpValidationCustomerIdentityViewModel.isReAuth()
            .observe(viewLifecycleOwner, oktaValidateOTPObserver)
        otpValidationCustomerIdentityViewModel.isVerifySecondary()
            .observe(viewLifecycleOwner, secondaryValidateOTPObserver)

        // A false value announces the resend-enabled text; a true value announces the resend error
        // text.
        otpValidationCustomerIdentityViewModel.announceResendEnable.observe(viewLifecycleOwner) {
            if (!it) sendAccessibilityEvent(getString(R.string.resend_button_enable)) else sendAccessibilityEvent(
                getString(
                    R.string.auth_error_resend_code
                )
            )
        }

    }

    fun onBackArrowClicked() {
        onBackBtnClicked(true)
    }

    /**
     * When offline, the network dialog shows and the method returns before any analytics, clearing
     * or request. With no context, the network check is skipped entirely.
     */
    fun onResendCallClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                OktaMfaBaseFragment.showNetworkAlertDialog(it)
                return
            }
        }

        val value =
            if (otpValidationCustomerIdentityViewModel.isEmailUser) "household|email:resend-code" else "household|mobile:resend-code"
        otpValidationCustomerIdentityViewModel.analyticsCallAction(
            value,
            if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE
        )

        // The typed code and focus are cleared before the request, so stale digits are not
        // resubmitted with the new code.
        binding.editTextOtp.clear()
        binding.editTextOtp.clearFocus()
        otpValidationCustomerIdentityViewModel.isProgressBarShown = true

        // In the secondary flow, resendAuthorization gets factor, expiry, user id and profile
        // login from arguments, each defaulting to an empty string. The primary flow restarts the
        // wait timer immediately and calls resendOtp with an empty code.
        if (otpValidationCustomerIdentityViewModel.isFromSecondaryLoginScreen) {
            val stateToken = otpValidationCustomerIdentityViewModel.stateToken
            val factorId = arguments?.getString(
                "factor-id",
                ""
            ) ?: ""
            val expiresAt = arguments?.getString(
                "expires-at",
                ""
            ) ?: ""
            val userId = arguments?.getString(
                "user-id",
                ""
            ) ?: ""
            var profileContact = arguments?.getString(
                "profile-login",
                ""
            ) ?: ""

            val isSignUp = arguments?.getBoolean(
                "signup-user-object-optional",
                false
            ) ?: false

            // When the sign-up response had no user object (navigateToOtpScreen sets this flag to
            // user == null), the typed contact replaces profile-login.
            if (isSignUp) {
                profileContact = otpValidationCustomerIdentityViewModel.userContactInfo ?: ""
            }
            otpValidationCustomerIdentityViewModel.resendAuthorization(
                factorId,
                stateToken, expiresAt, userId, profileContact, isSignUp, OktaMfaDataHelper.otpConfig
            ).observe(viewLifecycleOwner, oktaResendCodeObserver)
        } else {
            otpValidationCustomerIdentityViewModel.setResendCodeAPIWaitTimer()
            otpValidationCustomerIdentityViewModel.resendOtp(
                "",
                "CIPrimaryResendOtp",
            )
        }
    }

    /**
     * Each call inflates a new sheet and overwrites the dialog reference. Custom texts are set
     * only for the secondary flow; otherwise the layout's own texts show.
     */
    private fun openBottomSheetProgressBar(isFromSecondaryLoginFragment: Boolean) {
        val bindingSheet: AndAuthPharmacyProgressViewBottomSheetBinding =
            AndAuthPharmacyProgressViewBottomSheetBinding.inflate(
                layoutInflater
            )
        dialog = BottomSheetDialog(requireContext()).apply {
            setCancelable(true)
        }
        dialog?.setContentView(bindingSheet.root)
        dialog?.show()

        if (isFromSecondaryLoginFragment) {
            bindingSheet.textProgressMessage.text =
                requireContext().getString(R.string.auth_pharmacy_just_a_moment)
            bindingSheet.textMessage.text =
                requireContext().getString(R.string.auth_pharmacy_creating_account)
        }
    }

    private fun dismissBottomSheet() {
        dialog?.dismiss()
    }

    fun onOtpValidationClicked() {
        otpValidation()
    }

    /**
     * otp is supplied only by the retry path. The Elvis operator below replaces only null, so an
     * empty string passed here is submitted as is instead of the typed text.
     */
    private fun otpValidation(otp: String? = null) {
        // Context is checked for null first so requireContext cannot throw; a missing context is
        // treated like having no network.
        if (context == null || !NetworkUtils.isNetworkAvailable(requireContext())) {
            OktaMfaBaseFragment.showNetworkAlertDialog(context)
        } else {
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
            // With arguments present, getBoolean returns false rather than null, so the progress
            // sheet opens on every submit and the flag only picks its texts.
            val isSignUpUser = arguments?.getBoolean("IS_FROM_SECONDARY_LOGIN")

            isSignUpUser?.let {
                otpValidationCustomerIdentityViewModel.analyticsCallAction(
                    "household|confirming-your-account",
                    if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE
                )
                openBottomSheetProgressBar(
                    it
                )
            }
            // The typed code is stored in the view model before it is submitted.
            otpValidationCustomerIdentityViewModel.passCode = binding.editTextOtp.getText()
            val stateToken = otpValidationCustomerIdentityViewModel.stateToken ?: ""
            val factorId = arguments?.getString(
                "factor-id",
                ""
            ) ?: ""
            val passCode = otpValidationCustomerIdentityViewModel.passCode
            val status =
                arguments?.getString("status", "") ?: ""
            // The secondary flow verifies with factor and status from arguments plus the
            // view-model state token; the primary flow sends the code through resendOtp with
            // "CIPrimaryVerifyOtp".
            if (otpValidationCustomerIdentityViewModel.isFromSecondaryLoginScreen) {
                otpValidationCustomerIdentityViewModel.verifySecondaryUser(
                    factorId, status, otp ?: passCode, stateToken
                )
            } else {
                otpValidationCustomerIdentityViewModel.resendOtp(
                    otp ?: passCode,
                    "CIPrimaryVerifyOtp"
                )
            }
        }
    }

    /**
     * Routes retries from the error screens opened by the observers above; the keys must match the
     * strings passed to navigateToErrorScreen.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        when (requestKey) {
            "verify_otp_requestKey" -> {
                // The stored otp is cleared only after the new attempt has been started with it.
                otpValidation(otpValidationCustomerIdentityViewModel.otp)
                otpValidationCustomerIdentityViewModel.otp = ""
            }
            "resend_secondary_account_otp", "send_code_via_email_requestKey" -> {
                onResendCallClicked()
            }
            else -> {
                Log.d("OtpValidationPharmacy", "requestKey")
            }
        }
    }

    /**
     * Start over calls onBackBtnClicked(false), while the back arrow and try-different actions
     * pass true.
     */
    override fun callStartOver() {
        super.callStartOver()
        onStartOverClicked()
    }

    private fun onStartOverClicked() {
        onBackBtnClicked(false)
    }

    fun onTryDifferentEmailOrMobile() {
        val value = if (otpValidationCustomerIdentityViewModel.isEmailUser) "household|email:try-different-email-address" else "household|mobile:try-different-number"
        otpValidationCustomerIdentityViewModel.analyticsCallAction(
            value,
            if (otpValidationCustomerIdentityViewModel.isEmailUser) AnalyticsScreen.CUSTOMER_IDENTITY_CODE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_CODE_MOBILE
        )
        onBackBtnClicked(true)
    }

    /**
     * Announces only while accessibility is enabled. A null or empty message falls back to the
     * view model's otpErrorMessage, which otpError fills for the field-level codes.
     */
    fun sendAccessibilityEvent(accMsg: String? = null) {
        if (isAccessibilityEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            if (!accMsg.isNullOrEmpty()) {
                event.text.add(accMsg)
            } else {
                event.text.add(otpValidationCustomerIdentityViewModel.otpErrorMessage)
            }
            val accessibilityManager =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding here is what lets the delayed refocus coroutines notice through
        // _binding that the view is gone.
        _binding = null
    }

    fun getPharmacyPreferences(): PharmacyPreferences = pharmacyPreferences

    /**
     * Instance value of 1000 ms, read by the refocus coroutines here and by the two delayed-focus
     * extension functions in this package.
     */
    val DELAY = 1000L

    /**
     * Reads the flag straight from arguments with a false default, independent of the view-model
     * copy set in initViews.
     */
    fun isFromSecondaryLoginScreen(): Boolean =
        arguments?.getBoolean("IS_FROM_SECONDARY_LOGIN") ?: false
}
