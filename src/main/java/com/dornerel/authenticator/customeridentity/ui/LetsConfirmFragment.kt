package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.repository.ValidationRepositoryImpl
import com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConnectFragmentBinding
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.util.requestAccessibilityFocus

/**
 * File-private, so it does not clash with other TAG constants in this package.
 */
private const val TAG = "LetsConfirmFragment"
private const val VALIDATE_REQUEST_KEY = "validate_hhid_requestKey"

/**
 * First screen of the pharmacy customer identity flow for a signed-in user: it checks the
 * household of the grocery account (LetsConfirmViewModel.validate) and goes on to the one-time
 * code prompt, or to sign-in/sign-up when the account can't be used. The screens it opens are
 * added on the back stack under its TAG, which BaseCustomerIdentityFragment pops back to.
 */
open class LetsConfirmFragment : BaseCustomerIdentityFragment() {

    lateinit var binding: AndAuthPharmacyLetsConnectFragmentBinding
    lateinit var viewModel: LetsConfirmViewModel

    protected var signInCallback: IdentityLoginStatus? = null
    private var containerVal: ViewGroup? = null

    fun setCallbackSignInAction(callback: IdentityLoginStatus) {
        signInCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context ?: return null
        viewModel = ViewModelProvider(
            this, LetsConfirmViewModel.Factory(context, ValidationRepositoryImpl(), TokenRepository(context))
        )[LetsConfirmViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_pharmacy_lets_connect_fragment, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        containerVal = container
        viewModel.analyticsCall(AnalyticsScreen.CUSTOMER_IDENTITY_CONFIRMATION)
        setPageNameForErrorAnalytics("CILogin", "CIValidateHHID")
        observeIsValidated()
        return binding.root
    }

    private fun observeIsValidated() {
        viewModel.isValidated.observe(viewLifecycleOwner) { response ->
            viewModel.showLoading = false
            when (response) {
                LetsConfirmViewModel.Response.VALID ->
                    openNext(OtpPromptFragment.newInstance(null, signInCallback, null))
                LetsConfirmViewModel.Response.INVALID ->
                    openNext(SignInSignUpCustomerIdentityFragment.newInstance(null, signInCallback, null))
                LetsConfirmViewModel.Response.ACCOUNT_LIMIT_EXCEED,
                LetsConfirmViewModel.Response.FAILED ->
                    navigateToErrorScreen(VALIDATE_REQUEST_KEY, getString(R.string.auth_reset_password_error_dialog_cta_2), false)
                else -> {}
            }
        }
    }

    private fun openNext(fragment: Fragment) {
        containerVal?.let { container ->
            activity?.addFragment(fragment, fragment::class.java.simpleName, TAG, container.id)
        }
    }

    fun onBackArrowClicked() {
        signInCallback?.onBackPress()
        onBackBtnClicked(true)
    }

    /** Confirms the signed-in account: its household is checked before the code is sent. */
    fun onGetStaredClicked() {
        viewModel.validate()
    }

    /** Goes on with another account, through the sign-in/sign-up screen. */
    fun onContinueClicked() {
        openNext(SignInSignUpCustomerIdentityFragment.newInstance(null, signInCallback, null))
    }

    fun onAlreadyHaveAccountClicked() {
        signInCallback?.existingUserSignIn()
    }

    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        if (requestKey == VALIDATE_REQUEST_KEY) {
            viewModel.validate()
        }
    }

    private var requestAccessibilityFocus = true

    /**
     * Whether this screen moves the screen reader's focus to itself when it is shown; the host
     * turns it off while its own banner keeps the focus.
     */
    fun setRequestAccessibilityFocus(request: Boolean) {
        requestAccessibilityFocus = request
    }

    override fun onResume() {
        super.onResume()
        if (requestAccessibilityFocus && this::binding.isInitialized) {
            binding.root.requestAccessibilityFocus(0L)
        }
    }
}
