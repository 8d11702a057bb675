/*
 * Shows a screen that asks the user to send a one-time code to their saved email or phone, and
 * moves on once the send succeeds. onCreateView builds the view model from a factory given the
 * repositories, inflates the data-bound layout and keeps the parent container. initViews then
 * wires the binding, formats the description texts and starts observing isValidated. Tapping send
 * shows the progress bar and calls resendOtp. A VALID result opens
 * OtpValidationCustomerIdentityFragment in the same container, and FAILED opens an error screen
 * whose retry comes back through callApiAgain with the same request key.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.repository.ReauthorizationRepositoryImpl
import com.dornerel.authenticator.customeridentity.viewmodel.OtpPromptViewModel
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpPromptFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.utils.addFragment

private const val TAG = "OTPPromptFragment"

class OtpPromptFragment : BaseCustomerIdentityFragment() {

    private lateinit var binding: AndAuthPharmacyOtpPromptFragmentBinding
    private lateinit var otpPromptViewModel: OtpPromptViewModel

    /**
     * Filled from the "module_config" argument in onCreate; stays null when the fragment has no
     * arguments.
     */
    var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null

    /**
     * Both callbacks are assigned only in newInstance and are held on this instance, not in the
     * arguments Bundle.
     */
    private var signInCallBack: IdentityLoginStatus? = null
    private var logOutCallback: SignInActions? = null

    /**
     * The parent passed to onCreateView, kept so the next fragment can be added into the same view
     * id.
     */
    private var containerVal: ViewGroup? = null

    companion object {
        @JvmStatic
        fun newInstance(
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?,
            callback: IdentityLoginStatus?,
            signInActionsCallback: SignInActions?,
        ): OtpPromptFragment {
            val fragment = OtpPromptFragment()
            fragment.signInCallBack = callback
            fragment.logOutCallback = signInActionsCallback

            val bundle = Bundle()
            // The key must match the one read back in onCreate.
            bundle.putParcelable("module_config", moduleConfig)
            fragment.arguments = bundle

            return fragment
        }
    }


    /**
     * Uses viewLifecycleOwner, so results are delivered only while this fragment's view exists.
     * Responses other than VALID and FAILED are ignored.
     */
    private fun observeIsValidated() {
        otpPromptViewModel.isValidated.observe(viewLifecycleOwner) { response ->
            when (response) {
                OtpPromptViewModel.Response.VALID -> {
                    otpPromptViewModel.isProgressBarShown = false
                    val bundle = Bundle().apply {
                        // The validation screen reads these two values under the keys
                        // "email-exists" and "user-value".
                        putBoolean("email-exists", otpPromptViewModel.isEmailExist())
                        putString("user-value", otpPromptViewModel.loginInfo)
                    }
                    val fragment = OtpValidationCustomerIdentityFragment.newInstance(signInCallBack)
                    fragment.arguments = bundle
                    // When no container was given to onCreateView, nothing is added and the user
                    // stays on this screen.
                    containerVal?.let {container->
                        activity?.addFragment(fragment, fragment::class.java.simpleName, "OtpPromptFragment",container.id)}
                }
                OtpPromptViewModel.Response.FAILED -> {
                    otpPromptViewModel.isProgressBarShown = false
                    // This request key is the one callApiAgain checks, so retrying from the error
                    // screen re-sends the code.
                    navigateToErrorScreen("send_code_via_email_requestKey",getString(R.string.auth_reset_password_error_dialog_cta_2), false)
                }
                else -> {}

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            moduleConfig  = it.getParcelable("module_config")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Lets the window resize when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Without a context the method returns null, and the binding and view model stay
        // uninitialised.
        context?.let {
            val viewModelFactory = OtpPromptViewModel.Factory(
                requireContext(),OktaMfaRepository(),TokenRepository(it),ReauthorizationRepositoryImpl())
            // Scoped to this fragment, so the provider returns the same view model for this
            // fragment while it is alive.
            otpPromptViewModel =
                ViewModelProvider(this, viewModelFactory).get(OtpPromptViewModel::class.java)
            binding = DataBindingUtil.inflate(
                inflater, R.layout.and_auth_pharmacy_otp_prompt_fragment, container, false
            )
            containerVal = container
            initViews()
            setPageNameForErrorAnalytics("CILogin","CIPrimarySendOtp")

            return binding.root
        }

        return null

    }

    private fun initViews() {
        // The layout receives this fragment and the view model through the binding variables.
        binding.fragment = this
        binding.viewModel = otpPromptViewModel
        // Starts hidden; onSendClicked shows the bar and the observer hides it again.
        otpPromptViewModel.isProgressBarShown = false

        // The analytics screen is picked by whether an email exists: the email variant if it does,
        // otherwise the mobile one.
        otpPromptViewModel.analyticsCall(if(otpPromptViewModel.isEmailExist())AnalyticsScreen.CUSTOMER_IDENTITY_REAUTHORIZE_EMAIL else AnalyticsScreen.CUSTOMER_IDENTITY_REAUTHORIZE_MOBILE)
        StringUtils.spannableDisclaimerPharmacyText(
            requireActivity(),
            getString(R.string.auth_pharmacy_text_mfa_legal_create),
            binding.tvPrivacyPolicyFinancialIncentives,
            null,
            null,
            R.color.colorPrimaryVariant
        )
        StringUtils.spannableDisclaimerText(
            requireActivity(),
            otpPromptViewModel.titleDescription,
            binding.textLetsConnectDescription,
            null,
            otpPromptViewModel.loginInfo,
            R.color.colorPrimaryVariant
        )
        // Applied after the disclaimer formatting to the same TextView, with the same loginInfo.
        StringUtils.setSpannableTextForTruncating(
            binding.textLetsConnectDescription,
            otpPromptViewModel.loginInfo,
            context
        )
        // Observation starts only after the view model and binding exist, because the observer
        // reads both.
        observeIsValidated()
    }

    /**
     * The progress bar stays visible until isValidated reports VALID or FAILED.
     */
    fun onSendClicked() {
        otpPromptViewModel.isProgressBarShown = true
        otpPromptViewModel.resendOtp()
    }

    fun onBackArrowClicked(){
        onBackBtnClicked(true)
    }

    /**
     * Only the send-code request key triggers a resend; any other key is just logged.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        if (requestKey.equals("send_code_via_email_requestKey")) {
            onSendClicked()
        } else {
            Log.d(TAG, "requestKey")
        }
    }

}
