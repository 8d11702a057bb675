/*
 * Shows the verify-your-account screen: it inflates the data-bound layout, gives the layout both
 * this fragment and its view model, and sends the back arrow to the previous back-stack entry.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthVerifyYourAccountFragmentBinding
import com.dornerel.authenticator.oktamfa.viewmodel.VerifyYourAccountViewModel
import com.dornerel.authenticator.util.OktaMfaBaseFragment

/**
 * The verify your account fragment, the screen of the and_auth_verify_your_account_fragment
 * layout, whose binding takes this fragment and VerifyYourAccountViewModel.
 */
class VerifyYourAccountFragment : OktaMfaBaseFragment() {
    private lateinit var binding: AndAuthVerifyYourAccountFragmentBinding
    private lateinit var verifyYourAccountViewModel: VerifyYourAccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives a configuration change and is dropped when the fragment is gone for good.
        verifyYourAccountViewModel = ViewModelProvider(this)[VerifyYourAccountViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_verify_your_account_fragment,
            container,
            false
        )
        binding.fragment = this
        binding.viewModel = verifyYourAccountViewModel
        // The back arrow is wired in code, not in the layout.
        binding.imgBackBtn.setOnClickListener { onBackBtnClicked() }
        return binding.root
    }

    /**
     * Pops the parent manager's top transaction asynchronously; with an empty back stack nothing
     * happens.
     */
    fun onBackBtnClicked() {
        parentFragmentManager.popBackStack()
    }
}
