/*
 * Shows the secondary-user screen, which offers to continue into sign-up or to log out.
 * newInstance stores the two callbacks on the instance and puts the module config in the
 * arguments, which onCreate reads back. Continuing adds SignInSignUpCustomerIdentityFragment to
 * the same container, passing the config, both callbacks and this fragment's own argument bundle.
 */
package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.customeridentity.viewmodel.SecondaryLoginViewModel
import com.dornerel.authenticator.databinding.AndAuthPharmacySecondaryUserPropLayoutBinding
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.utils.addFragment

/**
 * Description : This is the fragment used for the Secondary Login screen
 */
class SecondaryLoginFragment : BaseCustomerIdentityFragment() {
    /**
     * Set only by newInstance and forwarded unchanged to the sign-up fragment.
     */
    private var signInCallback: IdentityLoginStatus? = null
    /**
     * Container from onCreateView; onContinueNewUserClicked does nothing while it is null.
     */
    private var containerVal: ViewGroup? = null
    private var secondaryCallBack: SecondaryUserSignUp? = null
    private lateinit var secondaryLoginViewModel: SecondaryLoginViewModel
    private var logOutCallback: SignInActions? = null
    private lateinit var binding: AndAuthPharmacySecondaryUserPropLayoutBinding
    /**
     * Filled in onCreate from the "module_config" argument, before onCreateView runs.
     */
    var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null

    companion object {
        /**
         * Creates the fragment with its callbacks and the module config in its arguments
         * @param callback [IdentityLoginStatus]
         * @param signInActions [SignInActions]
         */
        @JvmStatic
        fun newInstance(
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?,
            callback: IdentityLoginStatus?,
            signInActions: SignInActions?
        ): SecondaryLoginFragment {
            val fragment = SecondaryLoginFragment()
            fragment.signInCallback = callback
            fragment.logOutCallback = signInActions
            val bundle = Bundle()
            bundle.putParcelable(
                "module_config", moduleConfig
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Actions on create view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With no context, onCreateView returns null and initViews never runs, leaving binding and
        // the view model uninitialized.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        context?.let {
            secondaryLoginViewModel = ViewModelProvider(
                this, SecondaryLoginViewModel.Factory(
                    requireContext()
                )
            )
                .get(SecondaryLoginViewModel::class.java)
            binding = DataBindingUtil.inflate(
                inflater, R.layout.and_auth_pharmacy_secondary_user_prop_layout, container, false
            )
            containerVal = container
            initViews()

            return binding.root
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            moduleConfig = it.getParcelable<ModuleConfig<Parcelable, Parcelable, Any>>(
                "module_config"
            )
        }
    }

    /**
     * Binding xml(binding variable with fragment class and view model)
     */
    private fun initViews() {
        binding.fragment = this
        binding.viewModel = secondaryLoginViewModel
        // Nullable cast of the shared listener; a listener of another type throws
        // ClassCastException.
        secondaryCallBack = OktaMfaDataHelper.callbackListener as SecondaryUserSignUp?

    }

    /**
     * To click back button
     */
    fun onBackArrowClicked() {
        onBackBtnClicked(true)
    }

    /**
     * To click on continue btn
     */
    fun onContinueNewUserClicked() {
        containerVal?.let {
            val oktaFactorFragment = SignInSignUpCustomerIdentityFragment.newInstance(
                moduleConfig, signInCallback, logOutCallback
            )
            // The sign-up fragment gets this same Bundle object, so it sees the "module_config"
            // that newInstance stored.
            oktaFactorFragment.arguments = this.arguments
            activity?.addFragment(
                oktaFactorFragment,
                "SignInSignUpCustomerIdentityFragment",
                "SignInSignUpCustomerIdentityFragment",
                it.id
            )
        }
    }

    /**
     * To perform onLogout
     */
    fun onLogoutClicked() {
        // The activity is finished first, then logoutCIPrimary is called on the listener; both run
        // in this one call.
        activity?.finish()
        secondaryCallBack?.logoutCIPrimary()
    }
}
