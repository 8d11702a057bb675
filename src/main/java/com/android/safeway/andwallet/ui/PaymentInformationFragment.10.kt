package com.android.safeway.andwallet.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.listener.ShopProgressiveFlowCallback.ShopProgressiveFlow
import com.android.safeway.andwallet.listener.WalletCardStatusCallback.WalletStatus
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.obrelia.util.utils.isNotNullAndNotEmpty
import java.util.Locale

class PaymentInformationFragment : BaseFragment() {

    lateinit var binding: WalletPaymentInformationFragmentBinding
    lateinit var viewModel: PaymentInformationViewModel

    // Builds the edit-order message, adding the substitution or payment hint when needed.
    private fun getEditOrderMessages() {
        // Only the SHOP_EDIT_ORDER module shows these messages. Other modules leave the error box
        // untouched.
        if (viewModel.walletSettings.module == "SHOP_EDIT_ORDER") {
            val display_text =
                getEditOrderDisplayText(viewModel.tenderAllocationSummary)

            val edit_order_message = if (display_text.isNotEmpty()) {
                display_text + "\n"
            } else {
                getEditOrderDisplayText(viewModel.tenderAllocationSummary)
            }

            if (viewModel.isAlternateCardRequired && viewModel.substitutions) {
                // A zero EBT food balance selects the credit card or PayPal text, and any other
                // balance selects the add-payment-method text. Both offer the remove-substitutions
                // link.
                if (viewModel.ebtFoodBalanceAmount == 0.0) {
                    binding.showErrorText.setText(
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.substitutions_alternative_credit_card_paypal),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        },
                        TextView.BufferType.SPANNABLE
                    )

                    // Transparent highlight keeps the tapped "remove substitutions" link from
                    // being shaded. LinkMovementMethod is what lets the clickable span receive
                    // taps.
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                } else {
                    binding.showErrorText.setText(
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.add_payment_method_edit_order_substitutions),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        },
                        TextView.BufferType.SPANNABLE
                    )
                    binding.showErrorText.highlightColor = Color.TRANSPARENT
                    binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                    displayErrorBox()
                }
            } else if (viewModel.isAlternateCardRequired && !viewModel.substitutions) {

                // The amount is appended in the number's own string form, with no currency
                // formatting.
                var amount_requested = "$" + viewModel.unallocatedAmount

                // A zero or negative unallocated amount falls back to the generic credit card text
                // with no amount.
                var edit_order_message = if (viewModel.unallocatedAmount > 0) {
                    edit_order_message + getString(
                        R.string.add_payment_method_edit_order_no_substitutions,
                        amount_requested
                    )
                } else {
                    edit_order_message + getString(R.string.bc_no_subs_credit_card)
                }

                binding.showErrorText.text = edit_order_message
                displayErrorBox()
            } else if (!viewModel.isAlternateCardRequired && viewModel.substitutions) {

                // A token shorter than four characters gives an empty suffix instead of throwing;
                // a token ending in "1234" shows "1234".
                val defaultCardLast4Digit = if (viewModel.defaultCCTokenNumber.length >= 4)
                    viewModel.defaultCCTokenNumber.takeLast(4) else ""

                val defaultCCType =
                    viewModel.defaultCCType.uppercase(Locale.ROOT)

                val spannableString =
                    if (viewModel.paypalCardCountViaTenderResponse > 0)
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(R.string.substitutions_backupcard_paypal),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        }
                    else
                        viewModel.makeSpannableText(
                            requireContext(),
                            edit_order_message + getString(
                                R.string.substitutions_backupcard,
                                defaultCCType,
                                defaultCardLast4Digit
                            ),
                            getString(R.string.remove_substitutions)
                        ) {
                            viewModel.removeSubstitutionsButtonDrawer()
                        }

                binding.showErrorText.setText(
                    spannableString,
                    TextView.BufferType.SPANNABLE
                )
                binding.showErrorText.highlightColor = Color.TRANSPARENT
                binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()
                displayErrorBox()
            } else if (edit_order_message.isNotNullAndNotEmpty()) {
                // The newline appended when the summary text was non-empty is stripped here,
                // because no hint follows it and the box would otherwise end on a blank line.
                if (edit_order_message.endsWith("\n")) {
                    binding.showErrorText.text = edit_order_message.substringBeforeLast("\n")
                } else {
                    binding.showErrorText.text = edit_order_message
                }
                displayErrorBox()
            }
        }
    }

    private fun invokeFPCallback() {
        // Card status is reported only for the freshPass app, and the stored status is reset only
        // in that case.
        if (viewModel.appName == "freshPass") {
            val cardStatus = Utils.getCardStatus()

            // Flags are checked in this order and only the first true one is reported. NONE is
            // sent when no flag is set.
            if (cardStatus.cardAddedSuccessfully) {
                // With no registered callback, the ?. call skips reporting and the reset below
                // still runs.
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CARD_ADDED_SUCCESSFULLY)
            } else if (cardStatus.cardUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CARD_UPDATED)
            } else if (cardStatus.expiredCardUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.EXPIRED_CARD_UPDATED)
            } else if (cardStatus.confirmCVVUpdated) {
                WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.CONFIRM_CVV_UPDATED)
            } else WalletDataHelper.fpWalletCallBacks?.walletCardStatus(WalletStatus.NONE)

            // Reset after reporting so the next call does not report the same status again.
            Utils.resetCardStatus()
        }
    }

    private fun invokeShopCallback(buttonClicked: String) {
        if (viewModel.appName == "shop") {
            // The label is matched against localized resource strings, so callers must pass that
            // same resource text. A label that matches none sends no callback.
            if (buttonClicked == requireContext().resources.getString(R.string.continue_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.CONTINUE)
            } else if (buttonClicked == requireContext().resources.getString(R.string.back_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.BACK)
            } else if (buttonClicked == requireContext().resources.getString(R.string.cross_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.CROSS)
            } else if (buttonClicked == requireContext().resources.getString(R.string.physical_back_btn)) {
                WalletDataHelper.shopWalletCallBacks?.shopProgressiveFlowCallback(ShopProgressiveFlow.PHYSICAL_BACK_BUTTON)
            }
        }
    }

}
