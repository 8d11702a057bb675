package com.android.safeway.andwallet.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel

class PaymentInformationFragment : BaseFragment() {

    lateinit var binding: WalletPaymentInformationFragmentBinding

    lateinit var viewModel: PaymentInformationViewModel

    // Builds the SNS message shown in showErrorText from the current card and substitution state.
    private fun displaySnsMessages() {
        // Existing text is kept as a prefix, except the card-processing error and toggle-off
        // messages, which are replaced rather than carried forward.
        var errorMessage: String = ""
        if (binding.showErrorText.text.toString() != getString(R.string.card_processing_error)) {
            if (binding.showErrorText.text.toString() != getString(R.string.toggle_off_message)) {
                errorMessage =
                    binding.showErrorText.text.toString()
            }

        }
        // Both stay null when no payment has type "CREDITCARD"; only the first such entry is ever
        // used.
        val firstCardNumber =
            viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.maskedNumber
        val firstCardType =
            viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.cardType?.uppercase()

        // This branch takes precedence over every substitution check below.
        if (viewModel.isFreshPassRemoved || viewModel.isFpEnabledViaShopSettings) {

            // A null or false defaultAccount falls through to the no-card message.
            if (viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.defaultAccount == true) {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_fp_credit_card,
                        firstCardType,
                        firstCardNumber
                    )
                )

            } else {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_ebt_creditcard_no,
                    )
                )

            }
            // With an empty prefix the format gives "\nX", so stripping leaves "X". This replace
            // removes every newline in the text, not just the leading one.
            if (errorMessage.isEmpty()) {
                binding.showErrorText.text = binding.showErrorText.text.toString()
                    .replace("\n", "")
            }

            displayInfoBox()
            // Only isFreshPassRemoved is cleared; isFpEnabledViaShopSettings keeps routing later
            // calls into this branch.
            viewModel.isFreshPassRemoved = false

        } else if (!viewModel.substitutions && !viewModel.isSubsRemoved) {
            if (viewModel.payments.count { it.type == "CREDITCARD" } > 0) {

                if (viewModel.payments.firstOrNull { it.type == "CREDITCARD" }?.defaultAccount == true) {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(R.string.sns_no_subs_credit_card_count_one)
                    )
                }

            } else {
                binding.showErrorText.text = String.format(
                    "%s\n%s",
                    errorMessage,
                    getString(
                        R.string.sns_ebt_creditcard_no,
                    )
                )

            }
            if (errorMessage.isEmpty()) {
                binding.showErrorText.text = binding.showErrorText.text.toString()
                    .replace("\n", "")
            }
            displayInfoBox()
        } else {
            // A credit-card count wins over PayPal; a PayPal-only count shows the no-card message.
            if (viewModel.creditCardCountViaTenderResponse > 0 || viewModel.paypalCardCountViaTenderResponse > 0) {
                if (viewModel.creditCardCountViaTenderResponse > 0) {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_ebt_creditcard_no,
                        )
                    )
                }
                if (errorMessage.isEmpty()) {
                    binding.showErrorText.text = binding.showErrorText.text.toString()
                        .replace("\n", "")
                }
                displayInfoBox()
            } else if (viewModel.isSubsRemoved) {
                // This message replaces the text outright, so any preserved prefix is dropped.
                if (firstCardNumber.isNullOrEmpty()) {
                    binding.showErrorText.text =
                        getString(R.string.sns_ebt_creditcard_no)
                    displayInfoBox()
                } else {
                    binding.showErrorText.text = String.format(
                        "%s\n%s",
                        errorMessage,
                        getString(
                            R.string.sns_single_credit_card_added,
                            firstCardType,
                            firstCardNumber
                        )
                    )
                    if (errorMessage.isEmpty()) {
                        binding.showErrorText.text = binding.showErrorText.text.toString()
                            .replace("\n", "")
                    }
                    displayInfoBox()
                }

            }

            // Cleared on every pass through this branch, including when neither case matched and
            // the text was left unchanged.
            viewModel.isSubsRemoved = false
        }


        // Checked after all branches, so the link is applied to whatever final text contains the
        // phrase, prefix included.
        if (binding.showErrorText.text.toString()
                .contains(getString(R.string.remove_substitutions))
        ) {
            val text = viewModel.makeSpannableText(
                requireContext(),
                binding.showErrorText.text.toString(),
                getString(R.string.remove_substitutions)
            ) {
                viewModel.removeSubstitutionsButtonDrawer()
            }
            binding.showErrorText.setText(text, TextView.BufferType.SPANNABLE)
            // Keeps a tap on the link from flashing a highlight.
            binding.showErrorText.highlightColor = Color.TRANSPARENT
            // Without this, clickable spans do not receive taps.
            binding.showErrorText.movementMethod = LinkMovementMethod.getInstance()

        }

    }


}
