package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.Serializable
import java.util.ArrayList

class PaymentInformationFragment: BaseFragment() {
    private lateinit var binding: WalletPaymentInformationFragmentBinding
    private lateinit var viewModel: PaymentInformationViewModel
    private lateinit var otpValidationSharedViewModel: OtpValidationSharedViewModel
    private var navigateToOtpFlow = false


    private fun showBannerCashBalanceShop() {
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        binding.bannerCashLayout.setBackgroundResource(0)
        binding.bannerCashToggle.visibility = View.VISIBLE
        binding.viewBalanceHistoryLayout.visibility = View.GONE
        binding.viewAddGiftCardLayout.visibility = View.GONE
        binding.dividerAddGiftCard.visibility = View.GONE
        binding.bannerCashWallet.visibility = View.GONE
        val marginParams: ViewGroup.MarginLayoutParams = binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so the top margin is 12 px whatever the screen density.
        marginParams.setMargins(0,12,0,0)
        // The params are assigned back so the layout picks up the changed margin.
        binding.savedPaymentsLayout.layoutParams = marginParams
        var bannerCashTextView = binding.bannerCashToggle.findViewById<TextView>(R.id.bannerCashText)
        bannerCashTextView.text = getString(R.string.banner_cash,Utils.bannerStringUpdate(viewModel.walletSettings.bannerName))
        binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance}available in" + "${bannerCashTextView.text}"
        var bannerCashAmountBalanceText = binding.bannerCashToggle.findViewById<TextView>(R.id.bannerCashAmount)
        bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} available"
        binding.viewBalanceHistoryDescriptionLayout.visibility = View.GONE
        binding.viewBalanceHistoryDescription.visibility = View.GONE
        var switch = binding.bannerCashToggle.findViewById<SwitchMaterial>(R.id.bannerCashToggleSwitch)
        // Each branch sets the text, background and description for its state, replacing the
        // values set above.
        switch.isChecked = viewModel.isBannerCashToggleOn
        if (switch.isChecked) {
            switch.textOn = bannerCashTextView.text.toString()
            binding.bannerCashToggle.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
            bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} applied"
            binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance} applied to ${bannerCashTextView.text}"
            switch.contentDescription = switch.context?.getString(R.string.toggle_on_talkback)
        } else {
            switch.textOff = bannerCashTextView.text.toString()
            binding.bannerCashToggle.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
            bannerCashAmountBalanceText.text = "${viewModel.totalBannerCashBalance} available"
            binding.bannerCashToggle.contentDescription = "${viewModel.totalBannerCashBalance} available in ${bannerCashTextView.text}"
            switch.contentDescription = switch.context?.getString(R.string.toggle_off_talkback)
        }
    }

    private fun showBannerCashHistory() {
        // The history row and the wallet balance call below run only for the "corewallet" module.
        // Other modules leave these views unchanged.
        if (viewModel.walletSettings.module == "corewallet") {
            binding.viewBalanceHistoryLayout.visibility = View.VISIBLE
            binding.dividerAddGiftCard.visibility = View.VISIBLE
            // The forward arrow is shown only when there is history to open.
            if (viewModel.hasBannerCashHistory) {
                binding.viewBalanceHistory.text = getString(R.string.view_balance_history)
                binding.bannerCashForwardStroke.visibility = View.VISIBLE
            } else {
                binding.viewBalanceHistory.text = getString(
                    R.string.banner_cash_no_history,
                    Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
                )
                binding.bannerCashForwardStroke.visibility = View.GONE
            }
            binding.viewBalanceHistoryDescription.text = getString(
                R.string.banner_cash_history_text,
                Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
            )
            // The lambda reads the view model when it is clicked, so the values passed are the
            // ones current at that moment, not when the listener was set.
            binding.viewBalanceHistoryLayout.setOnClickListener {
                val bannerCashHistoryFragment = BannerCashHistoryFragment()
                val bundle = Bundle()
                bundle.run {
                    putString("fdCustomerId", viewModel.fdCustomerId)
                    putString("BALANCE", viewModel.totalBannerCashBalance)
                    // The as? cast stores null under TRANSACTION_RESPONSE when the response is not
                    // Serializable, instead of throwing.
                    putSerializable(
                        "TRANSACTION_RESPONSE",
                        viewModel.transactionHistoryResponse as? Serializable
                    )
                    putString("ACCOUNT_CREDIT_GROUP_BALANCE", viewModel.accountCreditGroupBalance)
                    putString("GIFT_CARD_GROUP_BALANCE", viewModel.giftCreditGroupBalance)
                    putBoolean("ADD_GIFT_CARD", viewModel.addGiftCard)
                }
                bannerCashHistoryFragment.arguments = bundle
                Utils.navigateToFragment(walletActivity, bannerCashHistoryFragment)
            }
            showBannerCashBalanceWalletWhenFDCustomerIdIsPresent()
        }
    }

    private fun addGiftCard() {
        // Data binding observes LiveData only when a lifecycle owner is set, so it must be
        // assigned before the shared view model is bound to the OTP layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.otpValidationLayout.sharedViewModel = otpValidationSharedViewModel
        // The result is kept in the navigateToOtpFlow field, not only used locally, so it outlasts
        // this call.
        navigateToOtpFlow = otpValidationSharedViewModel.jwtTimeDifferenceCalculator(
            viewModel.walletSettings.accessToken
        )
        // Both conditions must hold to stop here. When the OTP flow is needed but appName is not
        // "corewallet", execution falls through and opens the gift card screen anyway.
        if (navigateToOtpFlow)
            if (viewModel.appName == "corewallet") {
                binding.savedPaymentsParentLayout.visibility = View.INVISIBLE
                binding.signInAndOtpLayout.visibility = View.VISIBLE
                initUIForOtpValidation()
                return
            }

        val addGiftCardFragment = AddGiftCardFragment()
        val bundle = viewModel.bundleAddGiftCard
        // BIN_NUMBERS is added only when GIFTCARD_ACI is non-null. Otherwise the bundle goes out
        // without that key.
        viewModel.otcIncommDetails.GIFTCARD_ACI?.let {
            bundle.putStringArrayList("BIN_NUMBERS", ArrayList(viewModel.otcIncommDetails?.GIFTCARD_ACI ?: emptyList<String>()))
        }
        addGiftCardFragment.arguments = bundle
        Utils.navigateToFragment(walletActivity, addGiftCardFragment)
    }
}
