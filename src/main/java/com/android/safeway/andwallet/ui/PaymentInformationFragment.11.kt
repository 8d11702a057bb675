package com.android.safeway.andwallet.ui

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel

class PaymentInformationFragment : BaseFragment() {
    lateinit var binding: WalletPaymentInformationFragmentBinding
    lateinit var viewModel: PaymentInformationViewModel
    private var lastClicked = ""
    
    private fun invokeFpShopCallbacks() {
        // All three must hold; `== true` also makes a null flag count as off, so nothing is sent.
        if (viewModel.appName == "shop" && viewModel.shopSetting.fpShopEnable == true && viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS") {
            val cardStatus = Utils.cardStatus
            // Added is checked before updated, so when both flags are set only
            // CARD_ADDED_SUCCESSFULLY is reported.
            when {
                cardStatus.cardAddedSuccessfully -> {
                    // With no callback registered, no status is delivered, yet the status is still
                    // reset below.
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY)
                }
                cardStatus.cardUpdated -> {
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.CARD_UPDATED)
                }
                else -> {
                    WalletDataHelper.fpShopProgressiveCallback?.walletCardStatus(WalletCardStatusCallback.WalletStatus.NONE)
                }
            }
            // The reset runs only inside the shop branch and only after the status is read; other
            // apps leave it untouched.
            Utils.resetCardStatus()
        }
    }

    /**
     * Sets no heading or button text, so the drawer shows whatever text its views already hold.
     */
    private fun payWithEBT() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        // Main-screen accessibility is removed before the focus event, so the screen reader starts
        // on the drawer heading.
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    private fun payWithEbtNotDs() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.want_to_pay_with_ebt_not_benefit_card)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.want_to_pay_with_ebt_not_benefit_card_drawer_text)
        binding.btnContinueDrawer.text = getString(R.string.continue_with_ebt_card)
        // The button label is appended with no separator between the two strings.
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_with_ebt_card)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    private fun payWithDsNotEbt() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.want_to_pay_with_benefit_card_not_ebt)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.want_to_pay_with_benefit_card_not_ebt_drawer_text)
        binding.btnContinueDrawer.text = getString(R.string.continue_with_benefit_card)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_with_benefit_card)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    private fun payWithAnotherMethod() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.pay_with_another_method)
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.text = getString(R.string.toggle_off_ebt_message_next_time)
        binding.btnContinueDrawer.text = getString(R.string.continue_btn)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.continue_btn)}${getString(R.string.button_label)}"
        binding.btnCancel.text = getString(R.string.pay_with_another_method_info)
        binding.btnCancel.contentDescription = "${getString(R.string.pay_with_another_method_info)}${getString(R.string.button_label)}"
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    private fun removeSubstitutionsDrawer() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text = getString(R.string.remove_substitutions_heading)
        // The tag and lastClicked both get the remove_subs string; the other drawers here set
        // neither.
        binding.btnContinueDrawer.tag = getString(R.string.remove_subs)
        binding.btnContinueDrawer.text = getString(R.string.remove_substitutions_continue_remove)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.remove_substitutions_continue_remove)}${getString(R.string.button_label)}"
        binding.tvDrawerText.visibility = View.GONE
        removeMainScreenAccessibility()
        lastClicked = getString(R.string.remove_subs)
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }

    private fun showPaypalFpDrawer() {
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE
        binding.tvHeading.text = getString(R.string.paypal_fp_drawer_heading)
        // This cast throws if tvHeading's layout params are not margin params.
        val layoutParams = binding.tvHeading.layoutParams as ViewGroup.MarginLayoutParams
        // The values are raw pixels, so the 100 top margin is not scaled by screen density.
        layoutParams.setMargins(0, 100, 0, 0)
        binding.tvHeading.layoutParams = layoutParams
        // The continue button is labelled as a close action here.
        binding.btnContinueDrawer.text = getString(R.string.wallet_content_desc_close)
        binding.btnContinueDrawer.contentDescription = "${getString(R.string.wallet_content_desc_close)}${getString(R.string.button_label)}"
        binding.tvDrawerText.visibility = View.GONE
        // The cancel button is hidden, leaving continue and the close icon.
        binding.btnCancel.visibility = View.GONE
        removeMainScreenAccessibility()
        binding.tvHeading.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
    }
}
