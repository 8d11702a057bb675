/*
 * Shows a data-bound screen whose description text is built from the stored ACH account number and
 * source app, and routes the screen's view model events to other fragments. onCreateView reads
 * both values from WalletPreferences before calling initUi, because the description is composed
 * from them. The TERMS event opens the terms of use in a web view, and the ALLOW event opens the
 * OTP auth fragment.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBinding
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel

class AccessPaymentInfoFragment : BaseFragment() {
    private lateinit var binding: WalletMsgAccessPamentsFragmentBinding
    private lateinit var viewModel: AccessPaymentInfoViewModel
    private var accountNumber = ""
    private var sourceApp = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing preference values become empty strings, so the text composed in initUi never
        // contains null.
        val preferences = WalletPreferences(walletActivity)
        accountNumber = preferences.achAccountNumber.orEmpty()
        sourceApp = preferences.achSource.orEmpty()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_msg_access_paments_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        // The provider is scoped to this fragment, and the factory supplies the activity's
        // settings and application to the view model.
        viewModel = ViewModelProvider(
            this,
            AccessPaymentInfoViewModel.Factory(
                walletActivity.settings,
                walletActivity.application
            )
        ).get(AccessPaymentInfoViewModel::class.java)

        initUi()

        return binding.root
    }

    private fun initUi() {
        binding.viewModel = viewModel
        // The account number and a period are appended to the resource text, then every "@title"
        // and "@source" placeholder is replaced with the settings title and the source app.
        viewModel.description =
            (getString(R.string.wallet_access_payments_desc) + accountNumber + ".")
                .replace("@title", walletActivity.settings.title)
                .replace("@source", sourceApp)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                // The terms URL depends on both the environment and the banner name.
                AccessPaymentInfoViewModel.CALLBACK.TERMS -> {
                    loadWebviewFragment(
                        walletActivity.settings.environment
                            .getTermsOfUseUrl(walletActivity.settings.bannerName),
                        getString(R.string.wallet_terms)
                    )
                }

                AccessPaymentInfoViewModel.CALLBACK.ALLOW -> {
                    loadOtpAuthFragment(true, true, true)
                }
                else -> {}
            }
        }
    }
}
