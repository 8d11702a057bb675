/*
 * Screen shown when a phone sign-in hits a recycled number: the user can get a verification code
 * by email, start over, or try a different option. initViews copies the fragment arguments into
 * the view model, and onSendCodeViaEmailClicked picks the V2 or the legacy resend call from two
 * flags. The result reaches oktaResendCodeObserver, which stores the returned state token and then
 * adds OktaMfaOTPValidationFragment into the container captured in onCreateView, or opens the
 * error screen. When activation is pending, the same button asks for the phone-call permission
 * instead and places a call if it is granted.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaRecycledPhoneSigninFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.CoreUIUtils
import kotlin.jvm.JvmStatic

class OktaMfaRecycledPhoneSignInFragment : OktaMfaBaseFragment() {

    /**
     * Assigned in onCreateView only when a context is present, and every other method assumes it
     * is set.
     */
    private lateinit var viewModel: OktaMfaRecycledPhoneSingInViewModel
    private lateinit var binding: AndAuthMfaRecycledPhoneSigninFragmentBinding
    /**
     * Parent container from onCreateView. Its id is where the OTP screen is added, so when it is
     * null navigation does nothing.
     */
    private var containerVal: ViewGroup? = null


    companion object {
        @JvmStatic
        fun newInstance() = OktaMfaRecycledPhoneSignInFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This changes the soft-input mode of the whole activity window, not just this fragment's
        // view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        containerVal = container
        // With no context, no view model or binding is created and the fragment has no view.
        if (context != null) {
            val recycledPhoneSingInFactory =
                OktaMfaRecycledPhoneSingInViewModel.Factory(requireContext(), OktaMfaRepository())
            viewModel = ViewModelProvider(
                this,
                recycledPhoneSingInFactory
            )[OktaMfaRecycledPhoneSingInViewModel::class.java]
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_mfa_recycled_phone_signin_fragment,
                container,
                false
            )
            initViews()
        } else return null

        return binding.root
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = viewModel
        // A missing key, or null arguments, leaves the view model field null.
        viewModel.userContactInfo = arguments?.getString("user-value")
        viewModel.stateToken = arguments?.getString("state-token")
        viewModel.profileEmailValue = arguments?.getString("profile-email-value")
        // This can store null when arguments is null. Readers compare with == true, so null
        // behaves as false.
        viewModel.isPendingActivation.set(
            arguments?.getBoolean(
                "recycled-phone-pending-activation", false
            )
        )
        viewModel.isNewSignInFlow.set(
            arguments?.getBoolean("new_sign_flow", false) ?: false
        )
        trackStateForVerification()
    }

    /**
     * Method to track recycle phone scenario screen name
     */
    private fun trackStateForVerification() {
        OktaMfaDataHelper.trackState(
            AnalyticsScreen.OKTA_VERIFICATION
        )
    }

    /**
     * Three outcomes: pending activation starts the permission request, an available network
     * starts the resend, and anything else shows the network alert. callApiAgain also calls this
     * to retry.
     */
    fun onSendCodeViaEmailClicked() {
        if (viewModel.isPendingActivation.get() == true) {
            requestPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        } else if (context != null && NetworkUtils.isNetworkAvailable(requireContext())) {
            // The observer clears this again when any result arrives.
            viewModel.isProgressBarShown = true
            val stateToken: String? = viewModel.stateToken
            // getString with a default covers an absent key, and ?: "" covers null arguments, so
            // an empty string is sent in both cases.
            val factorId =
                arguments?.getString("factor-id", "") ?: ""
            val expiresAt =
                arguments?.getString("expires-at", "")
                    ?: ""
            val oktaId = arguments?.getString("okta_id") ?: ""
            callResendApiBasedOnFlagCheck(factorId, stateToken, expiresAt, oktaId)
        } else {
            showNetworkAlertDialog(context)
        }
    }

    private fun callResendApiBasedOnFlagCheck(
        factorId: String,
        stateToken: String?,
        expiresAt: String,
        oktaId: String = ""
    ) {
        // The V2 call is used only when the global optimization flag and this screen's new-flow
        // flag are both on; it sends oktaId instead of user id and login.
        if (OktaMfaDataHelper.isAccountOptimizationSignInSignupEnabled && viewModel.isNewSignInFlow.get() == true) {
            viewModel.sendCodeViaEmailV2(
                factorId,
                stateToken,
                expiresAt,
                oktaId,
                OktaMfaDataHelper.otpConfig
            ).observe(viewLifecycleOwner, oktaResendCodeObserver)
        } else {
            // Read only on the legacy path. Absent values become empty strings.
            val usrId = arguments?.getString("user-id", "")
                ?: ""
            val loginId =
                arguments?.getString("profile-login", "")
                    ?: ""
            viewModel.sendCodeViaEmail(
                factorId,
                stateToken,
                expiresAt,
                usrId,
                loginId,
                OktaMfaDataHelper.otpConfig
            ).observe(viewLifecycleOwner, oktaResendCodeObserver)
        }
    }

    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        // This key is the one given to navigateToErrorScreen below, so a retry from the error
        // screen resends the code.
        if (requestKey.equals("send_code_via_email_requestKey")) {
            onSendCodeViaEmailClicked()
        }
    }

    private val oktaResendCodeObserver =
        Observer<DataWrapper<OktaMfaResendResponse>> { responseDataWrapper ->
            viewModel.isProgressBarShown = false
            // Every status other than SUCCESS leads to the error screen.
            if (responseDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                // Overwrites the earlier token. It becomes null when the response has no data, and
                // that value is what the OTP screen receives.
                viewModel.stateToken = responseDataWrapper.data?.stateToken
                navigateToOtpScreen()
            } else {
                navigateToErrorScreen(
                    "send_code_via_email_requestKey",
                    getString(R.string.auth_take_over_try_a_different_email_address)
                )
            }
        }

    /**
     * Builds the OTP screen's arguments from a chosen subset of this screen's arguments, adding
     * the fresh state token, the email as user-value and recycled-phone-login-flow = true.
     */
    private fun navigateToOtpScreen() {
        val bundle = Bundle()
        bundle.let {
            it.putString("state-token", viewModel.stateToken)
            it.putString("factor-id", arguments?.getString("factor-id"))
            it.putString("expires-at", arguments?.getString("expires-at"))
            it.putString("user-id", arguments?.getString("user-id"))
            it.putString(
                "user-type",
                arguments?.getString("user-type") ?: ""
            )
            it.putString("user-value", getEmailValue())
            it.putString("user-exists", arguments?.getString("user-exists"))
            it.putString("profile-login", arguments?.getString("profile-login"))
            it.putBoolean("signup-user-object-optional", arguments?.getBoolean("signup-user-object-optional") ?: false)
            it.putBoolean("recycled-phone-login-flow", true)
            it.putBoolean(
                "new_sign_flow", arguments?.getBoolean(
                    "new_sign_flow"
                ) ?: false
            )
            it.putString("okta_id", arguments?.getString("okta_id"))
            it.putBoolean(
                "new_landing_screen",
                arguments?.getBoolean("new_landing_screen") ?: false
            )
        }
        // Replaces this fragment's own arguments with the same Bundle object given to the OTP
        // screen. Keys not copied, such as profile-email-value, are gone afterwards, so a later
        // getEmailValue falls back to the view model.
        arguments = bundle
        val otpValidationFragment = OktaMfaOTPValidationFragment.newInstance()
        otpValidationFragment.arguments = arguments
        activity?.let {
            containerVal?.id?.let { id ->
                it.addFragment(
                    otpValidationFragment, "OktaMfaOTPValidationFragment",
                    "OktaMfaRecycledPhoneSignInFragment", id
                )
            }
        }
    }

    /**
     * Precedence: the argument, then the view model copy (set from the same key in initViews),
     * then "".
     */
    private fun getEmailValue(): String {
        return arguments?.getString("profile-email-value") ?: viewModel.profileEmailValue ?: ""
    }

    override fun callStartOver() {
        super.callStartOver()
        onStartOverClicked()
    }

    /**
     * SignUpSignInLandingFragment listens on this key and, on true, tags its next home-screen
     * analytics as a start-over.
     */
    fun onStartOverClicked() {
        setFragmentResult(
            "start_over_back_req_key",
            bundleOf("start_over_back" to true)
        )
        onBackBtnClicked()
    }

    private fun onBackBtnClicked() {
        // The keyboard is hidden before the pop so it does not stay over the previous screen.
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        parentFragmentManager.popBackStack()
    }

    override fun callTryDiffOption() {
        super.callTryDiffOption()
        onTryDiffOptionClicked()
    }

    fun onTryDiffOptionClicked() {
        // The new flow asks the previous screen to offer a different email, and the old flow a
        // different mobile number. Both carry the same welcome-back text.
        if (viewModel.isNewSignInFlow.get() == true) {
            setFragmentResult(
                "try_different_email_request_key",
                bundleOf("try_diff_email" to getString(R.string.auth_take_over_welcome_back))
            )
        } else {
            setFragmentResult(
                "try_mobile_request_key",
                bundleOf("try_diff_mobile" to getString(R.string.auth_take_over_welcome_back))
            )
        }
        onBackBtnClicked()
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. A denied permission does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The call is placed only when the fragment is still attached to an activity.
                activity?.let {
                    StringUtils.makeCall(
                        "1-800-555-0199",
                        it
                    )
                }
            }
        }
}
