package com.android.safeway.andwallet.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.model.TenderEligibilityAllocationSummary
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import java.util.Locale
import kotlin.math.abs

class PaymentInformationFragment : BaseFragment() {

    private var isCardAdded:Boolean = false
    var isContinueEnabled = true

    var limitReachedAPIFailed = false
    var lastClicked: String = ""

    internal lateinit var viewModel: PaymentInformationViewModel
    internal lateinit var binding: WalletPaymentInformationFragmentBinding
    internal lateinit var otpValidationSharedViewModel:  OtpValidationSharedViewModel

   fun showCardAddedToast() {

       // PayPal is checked first, so the credit card toast shows only when the PayPal count is not
       // 1.
       if (viewModel.paypalCardCountViaTenderResponse == 1) {
           Utils.showToast(getString(R.string.toast_banner_card_paypal_added), getWalletActivity(), binding.paymentContinue)
           viewModel.toastMessageVisible = true
       } else if (viewModel.creditCardCountViaTenderResponse == 1) {

           // takeLast returns the whole token if it has fewer than 4 characters.
           var cardNumber:String = viewModel.defaultCCTokenNumber.takeLast(4)
           Utils.showToast(getString(R.string.toast_banner_card_credit_card_added,
               viewModel.defaultCCType.uppercase(Locale.ROOT),
               cardNumber), getWalletActivity(), binding.paymentContinue)
           viewModel.toastMessageVisible = true
       }

       // Flags and argument keys are cleared even when no toast was shown.
       isCardAdded = false
       viewModel.cardAdded = false
       viewModel.payPalAdded = false

       viewModel.fsaHsaCardAdded =""

       arguments?.remove(getString(R.string.is_card_added))
       arguments?.remove(getString(R.string.is_fsa_hsa_card_added))
   }

    /**
     * This method is called to hide the OTP Layout.
     * Used only core wallet
     */
    fun hideOTPUI() {
        if (viewModel.appName.equals("corewallet")) {
            binding.savedPaymentsParentLayout.visibility = View.GONE
            binding.signInAndOtpLayout.visibility = View.GONE
            binding.otpValidationLayout.otpEditText.clear()
            binding.otpValidationLayout.otpEditText.clearError()
            otpValidationSharedViewModel.passCode = ""
            // This needs an attached fragment; a null context makes the non-null cast throw.
            val imm: InputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.otpValidationLayout.otpEditText.windowToken, 0)
            Utils.hideKeyboard(getWalletActivity())
        }
    }

    private fun getEditOrderDisplayText(balanceAvailableInBucketNames: List<TenderEligibilityAllocationSummary>): String{
        // Eleven empty strings reserve slots so add(index) lands in range. Each add inserts and
        // shifts later entries, so indices 2, 4, 8 and 10 stay valid. The placeholders are later
        // removed by removeAll, which drops every empty string. Entries keep only the order the
        // insertions leave.
        var notes: MutableList<String> = mutableListOf("", "", "", "", "", "", "", "", "", "", "")

        var i : Int = 0
        val length = balanceAvailableInBucketNames.size
        while (i < length) {

            when {
                (balanceAvailableInBucketNames[i].paymentType.equals("EBT")) -> {

                    if (balanceAvailableInBucketNames[i].paymentSubType.equals("EBT_SNAP")) {
                        if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                            notes.add(2, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                                "the EBT food account"))
                        }
                    }
                    else if (balanceAvailableInBucketNames[i].paymentSubType.equals("EBT_CASH")) {
                        if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                            notes.add(4, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                                "the EBT cash account"))
                        }
                    }

                }
                (balanceAvailableInBucketNames[i].paymentType.equals("CREDITCARD")) -> {
                    if (balanceAvailableInBucketNames[i].balanceAmount > 0) {
                        notes.add(10, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                            balanceAvailableInBucketNames[i].paymentSubType + " " + "ending in" + " " + balanceAvailableInBucketNames[i].tokenNumber.takeLast(4)))
                    }
                }
                (balanceAvailableInBucketNames[i].paymentType.equals("EWALLET")) -> {
                    if (balanceAvailableInBucketNames[i].balanceAmount > 0){
                        notes.add(8, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(abs(balanceAvailableInBucketNames[i].balanceAmount).toString()),
                            "PayPal account"))
                    }
                }

            }

            i += 1;
        }

        // find takes only the first BANNERCASH entry.
        val balanceAvailableInfo = balanceAvailableInBucketNames.find { it.paymentType == "BANNERCASH" }
        // Elvis binds tighter than >. With no BANNERCASH entry, or a null amount, 0.0 is compared
        // and no line is added.
        if (balanceAvailableInfo?.balanceAmount ?: 0.0 > 0) {
            // Banner cash goes in at index 0 after the loop, so it always comes first. The amount
            // shown is the view model's delta, not balanceAmount, which only decides whether the
            // line appears.
            notes.add(0, getString(R.string.info_edit_order_charge, Utils.getValueUptoTwoDecimalDigits(viewModel.totalBannerCashDeltaAmount),
                "the ${Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)} Cash account"))
        }

        /** Removing empty strings from list **/
        notes.removeAll(listOf("",""))

       // With an empty input or no positive balances, this returns an empty string.
       return notes.joinToString("\n")
   }
}
