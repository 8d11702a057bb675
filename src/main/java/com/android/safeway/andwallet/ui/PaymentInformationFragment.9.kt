package com.android.safeway.andwallet.ui

import android.os.Bundle
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel

class PaymentInformationFragment : BaseFragment() {
    private lateinit var binding: WalletPaymentInformationFragmentBinding
    private lateinit var viewModel: PaymentInformationViewModel
    private var isCardAdded = false

    private fun displayBannerCashMessages() {
        val cardDigits: String
        var paypalStr = ""
        // Any PayPal tender takes precedence, so no card label is built.
        if (viewModel.paypalCardCountViaTenderResponse > 0) {
            cardDigits = PAYPAL_ACCOUNT
        } else {
            // A token shorter than four characters leaves the label empty. For example, token
            // "...1234" with type "visa" gives "VISA <ending_in> 1234".
            val cardNo = viewModel.defaultCCTokenNumber.takeLast(CARD_NO_MIN_LENGTH)
            val type = viewModel.getDefaultCCType().uppercase()
            cardDigits =
                if (cardNo.length >= CARD_NO_MIN_LENGTH) "$type ${getString(R.string.ending_in)} ${
                    cardNo.takeLast(4)
                }" else ""
        }
        if (viewModel.appName == SHOP_EDIT_ORDER) {
            // The trailing newline separates this prefix from the banner message. It is trimmed
            // when the prefix is shown alone.
            paypalStr = getEditOrderDisplayText(viewModel.tenderAllocationSummary) + "\n"
        }
        val bannerCashToggleOn = viewModel.isBannerCashToggleOn()
        if (bannerCashToggleOn) {
            val alternateCardRequired = viewModel.isAlternateCardRequired()
            if (alternateCardRequired) {
                val substitutions = viewModel.substitutions
                if (!substitutions || substitutions) {
                    binding.showErrorText.setText(getString(R.string.bc_no_subs_credit_card))
                }
                // Prepends the edit-order prefix to the message just set.
                binding.showErrorText.setText(paypalStr + binding.showErrorText.text)
                displayErrorBox()
            } else if (alternateCardRequired.not()) {
                if (cardDigits.isNotEmpty()) {
                    binding.showErrorText.setText(
                        getString(
                            R.string.backup_payment_info_with_banner_cash,
                            cardDigits
                        )
                    )
                    // Reads back the formatted message so the prefix sits in front of it.
                    binding.showErrorText.setText(
                        if (paypalStr.isNotEmpty()) {
                            paypalStr + binding.showErrorText.text
                        } else {
                            binding.showErrorText.text
                        }
                    )
                    displayInfoBox()
                } else if (paypalStr.isNotEmpty()) {
                    binding.showErrorText.setText(paypalStr.trimEnd('\n'))
                    displayInfoBox()
                }
            }
        } else if (!bannerCashToggleOn) {
            // The error shows only when there are no tender allocations at all.
            if (viewModel.tenderAllocationSummary
                    .size <= 0
            ) {
                binding.showErrorText.setText(paypalStr + getString(R.string.bc_off_no_tenders))
                displayErrorBox()
            }
        }
        if (!viewModel.isFpEnabledViaShopSettings) {
            isCardAdded =
                arguments?.getBoolean(getString(R.string.is_card_added)) ?: false
            if (isCardAdded) {
                // The toast needs exactly one credit card or exactly one PayPal account.
                if (viewModel.creditCardCountViaTenderResponse == 1 || viewModel.paypalCardCountViaTenderResponse == 1) {
                    if (viewModel.isBannerCashToggleOn()) {
                        viewModel.showBannerCashToast()
                    }
                }
            }
        }
    }

    companion object {
        const val CARD_NO_MIN_LENGTH = 4
        const val PAYPAL_ACCOUNT = "PayPal account"
        const val SHOP_EDIT_ORDER = "SHOP_EDIT_ORDER"
    }
}
