package com.android.safeway.andwallet.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import java.util.Locale

class PaymentInformationFragment : BaseFragment() {
    private lateinit var binding: WalletPaymentInformationFragmentBinding
    private var isCardAdded = false
    private lateinit var viewModel: PaymentInformationViewModel

    private fun loadPayments() {
        // Called before the shop branch reads Utils.fsaHsaFeatureFlagStatus.
        fetchAndSaveFsaHsaFeatureFlag()

        // Only the Fresh Pass flow takes the card-added flag from the arguments
        val isFreshPassFlow = viewModel.appName == "freshPass" || viewModel.appName == "shop" &&
                viewModel.shopSetting.fpShopEnable == true &&
                viewModel.shopSetting.callBackNavigation == "SHOP_FRESH_PASS"
        // && binds tighter than ||, so "freshPass" always qualifies, while "shop" also needs both
        // shop settings.
        if (isFreshPassFlow) {
            // A missing argument or bundle yields false, because of the == true comparison.
            viewModel.cardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) == true
        }

        if (viewModel.walletSettings.module == "shop" || viewModel.walletSettings.module == "SHOP_EDIT_ORDER") {
            // toString() on a null String gives the text "null", so a missing argument is stored
            // as "null" rather than null.
            viewModel.cardType = arguments?.getString(getString(R.string.is_ds_card_added)).toString()
            viewModel.fdCustId = arguments?.getString("fdCustomerId").toString()
            if (Utils.fsaHsaFeatureFlagStatus) {
                // When the flag is off, fsaHsaCardAdded keeps its earlier value.
                viewModel.fsaHsaCardAdded = arguments?.getString(getString(R.string.is_fsa_hsa_card_added)).toString()
            }
            viewModel.giftCardAdded = arguments?.getBoolean(getString(R.string.is_gift_card_added)) ?: false
            // Shop modules request tender eligibility, and every other module requests the payment
            // accounts.
            callNetworkStatusAndTokenValidation("TenderEligibility")
        } else {
            callNetworkStatusAndTokenValidation("PaymentAccounts")
        }
    }

    private fun handleBannerCashToggleOn() {
        viewModel.bannerCashToggleOn = true
        viewModel.bannerCashToggleState =
            PaymentInformationViewModel.ToggleState.TOGGLE_ON
        viewModel.bannerCashToggleStateFlag =
            PaymentInformationViewModel.ToggleState.TOGGLE_ON
        // Both toggle handlers pass true here. They differ only in state, background and the fifth
        // applyFunds argument.
        Utils.setTogglePaymentData(true)
        WalletAnalyticsHelper.trackWalletEvents(
            null,
            "banner-cash-toggle-on",
            WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
        )
        binding.bannerCashToggle.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
        viewModel.applyFunds(0.0, 0.0, 0.0, false, true, 1)
    }


    private fun handleBannerCashToggleOff() {
        viewModel.bannerCashToggleOn = false
        viewModel.bannerCashToggleState =
            PaymentInformationViewModel.ToggleState.TOGGLE_OFF
        viewModel.bannerCashToggleStateFlag =
            PaymentInformationViewModel.ToggleState.TOGGLE_OFF
        Utils.setTogglePaymentData(true)
        WalletAnalyticsHelper.trackWalletEvents(
            null,
            "banner-cash-toggle-off",
            WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE
        )
        binding.bannerCashToggle.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
        viewModel.applyFunds(0.0, 0.0, 0.0, false, false, 1)
    }

    private fun showAlertDialog() {
        val appName = viewModel.appName
        if (appName == "corewallet") {
            WalletAnalyticsHelper.trackWalletEvents(
                null,
                "account-wallet|paypal",
                WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                false
            )
        } else if (appName == "shop") {
            WalletAnalyticsHelper.trackWalletEvents(
                null,
                "checkout-wallet|paypal",
                WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                false
            )
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_alert_dialog)
        dialog.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background)
        val bannerNameStr = walletActivity.settings.bannerName
        val bannerName =
            bannerNameStr.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        val dialogTitle =
            ("\"" + bannerName + getString(R.string.paypal_alert_title))
        val title = dialog.findViewById<TextView>(R.id.dialog_title)
        val message = dialog.findViewById<TextView>(R.id.dialog_message)
        title.text = dialogTitle
        message.text = getString(R.string.paypal_alert_message)
        dialog.findViewById<View>(R.id.dialog_cancel_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.dialog_continue_button).setOnClickListener {
            // The progress dialog is shown before the token request starts, and the alert is then
            // closed.
            Utils.showProgressDialog(walletActivity, false)
            callNetworkStatusAndTokenValidation("PaypalCreateToken")
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showEditOrderToast() {

        // Both toasts are shown only when the tender response reported at least one credit card.
        if (viewModel.creditCardCountViaTenderResponse > 0) {

            isCardAdded = arguments?.getBoolean(getString(R.string.is_card_added)) == true

            if (isCardAdded || viewModel.bannerCashToggleState
                == PaymentInformationViewModel.ToggleState.TOGGLE_OFF
            ) {
                viewModel.toastMessageVisible = true
                val cardType = viewModel.defaultCCType.uppercase()
                // takeLast(4) returns the whole string if it is shorter than four characters.
                val cardNumber = viewModel.defaultCCTokenNumber.takeLast(4)
                val editOrderToastMsg =
                    getString(R.string.edit_order_toast_message, cardType, cardNumber)

                Utils.showToast(editOrderToastMsg, walletActivity, binding.paymentContinue)
                isCardAdded = false
                // The flag and the argument are cleared so this toast is not shown again on a
                // later call.
                arguments?.remove(getString(R.string.is_card_added))

            }
            // This can fire after the card toast if a card was added while the toggle is on.
            if (viewModel.bannerCashToggleState == PaymentInformationViewModel.ToggleState.TOGGLE_ON) {
                viewModel.toastMessageVisible = true
                val toastMessage = getString(
                    R.string.edit_order_toast_with_banner_cash,
                    Utils.bannerStringUpdate(walletActivity.settings.bannerName)
                )
                Utils.showToast(toastMessage, walletActivity, binding.paymentContinue)
            }
            // Resets to NONE so neither toggle-based toast repeats until the toggle sets a state
            // again.
            viewModel.bannerCashToggleState = PaymentInformationViewModel.ToggleState.NONE
        }
    }
}
