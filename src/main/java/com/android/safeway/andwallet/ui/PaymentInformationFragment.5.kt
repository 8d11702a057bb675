package com.android.safeway.andwallet.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import org.apache.commons.text.WordUtils

class PaymentInformationFragment : BaseFragment() {
    internal lateinit var binding: WalletPaymentInformationFragmentBinding
    internal lateinit var viewModel: PaymentInformationViewModel
    private var limitReachedAPIFailed = false

    private fun handleBannerCashToggleChanged(
        toggleBannerCash: SwitchMaterial,
        fragment: PaymentInformationFragment,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Only reacts to changes made by the user, by touch or through accessibility focus
        if (toggleBannerCash.isPressed || (isAdaEnabled(fragment.binding.bannerCashToggle.context) && toggleBannerCash.isAccessibilityFocused)) {
            if (isChecked) {
                fragment.handleBannerCashToggleOn()
            } else {
                fragment.handleBannerCashToggleOff()
            }
        }
    }

    private fun showOrHideAddGiftCardInWallet() {
        // Outside "corewallet" the add-gift-card layout is never touched here. The banner cash
        // check at the end still runs for every app.
        if (viewModel.appName == "corewallet") {
            // Add-gift-card shows only if the attempts limit is not exceeded, the limit call has
            // not failed, and addGiftCard is set.
            if ((!viewModel.allowedGiftCardAttemptsLimitExceeded && !limitReachedAPIFailed) && viewModel.addGiftCard) {
                binding.viewAddGiftCardLayout.visibility = View.VISIBLE
                // Visibility must be set before this call, because the method reads
                // viewAddGiftCardLayout to decide whether to show banner cash.
                showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
                return
            } else {
                binding.viewAddGiftCardLayout.visibility = View.GONE
            }
        }
        showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent()
    }
    private fun handlePreOrderEvents() {
        // Removing the id means later reads of the arguments treat it as absent.
        arguments?.remove("fdCustomerId")
        viewModel.refreshTenders()
        Utils.dismissProgressDialog()
    }

    private fun handleScreenLoadAnalytics(){
        val isPaymentEligibleForAnalytics = viewModel.payments.any { it.isInEligibleForFreshPass }
        // If the argument is missing, this is not the fresh pass flow.
        val isFreshPassFlow = arguments?.getBoolean("isNavigatedFromFreshPass")?: false
        // "corewallet" tracks screen load only in the fresh pass flow. Other apps always track it.
        if(viewModel.appName != "corewallet" || isFreshPassFlow) {
            WalletAnalyticsHelper.trackWalletEvents(
                eventType = "screenLoad",
                screenName = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                isShopApp = viewModel.appName == "shop",
                analyticsKeyFlags = WalletAnalyticsHelper.AnalyticsKeyFlags(
                    isPaymentEligibleForAnalytics = isPaymentEligibleForAnalytics,
                    isRemoveFpFlow = binding.showErrorText.text.contains(getString(R.string.remove_fp)),
                    isCreditLimitReached = viewModel.isCreditLimitReach,
                    isFreshPassFlow = isFreshPassFlow
                )
            )
        }
    }

    private fun handleScreenErrorAnalytics(){
        // An error event is sent only when some payment is ineligible for fresh pass.
        if(viewModel.payments.any { it.isInEligibleForFreshPass }){
            WalletAnalyticsHelper.trackWalletEvents(
                eventType = "error",
                screenName = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
                analyticsKeyFlags = WalletAnalyticsHelper.AnalyticsKeyFlags(
                    isScreenError = true,
                    isRemoveFpError = true,
                ),
                errorCode = viewModel.errorCode,
                alertMessage = binding.showErrorText.text.toString(),
                pageDetails = if(viewModel.isCreditLimitReach)
                    "f:account|fp-payment-limit#pn:fp#m:alert"
                else
                    "f:account|fp-payment#pn:fp#m:alert",
            )
        }
    }
    private fun showBannerCashBalanceWalletWhenFDCustomerIdIsPresent() {
        // This method is used to show Banner cash Balance display
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        // This is a balance display only, so the toggle stays hidden.
        binding.bannerCashToggle.visibility = View.GONE
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_text).text =
            getString(
                R.string.banner_cash,
                Utils.bannerStringUpdate(viewModel.walletSettings.bannerName)
            )
        val textView =
            binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_current_balance)

        if (arguments?.getBoolean("showBannerCashAnimation") == true) {
            giftCardBannerCashAnimation(
                textView,
                viewModel.totalBannerCashBalance.replace("$", "").toDouble(),
                ""
            )
        } else {
            textView.text = viewModel.totalBannerCashBalance
        }

        if(isAdaEnabled(textView.context)) {
            // The full balance string is given to screen readers so they announce the final value,
            // not an animation frame.
            textView.contentDescription = viewModel.totalBannerCashBalance
        }

        // A blank or zero balance drops the saved payments margins to 0.
        if (viewModel.totalBannerCashBalance.isNullOrBlank() || viewModel.bannerCashTotalBalanceAmount == 0.0) {
            binding.savedPaymentsLayout.layoutParams =
                (binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
    }

    private fun giftCardBannerCashAnimation(
        textView: TextView,
        bannerCashTotalBalance: Double,
        deductBannerCashBalance: String
    ) {
        // Counts up from 0 to the balance over 1000 ms. Each frame shows two decimals, e.g. 12.5
        // ends as "$12.50" plus the suffix.
        val animator = ValueAnimator.ofFloat(0f, bannerCashTotalBalance.toFloat())
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            val formattedValue = String.format("$%.2f", animatedValue)
            textView.text = formattedValue + deductBannerCashBalance
        }

        // Set duration and start the animation
        animator.duration = 1000
        animator.start()
    }

    private fun showBannerCashOuterLayoutWhenFDCustomerIdIsNotPresent() {
        // Banner cash is shown only alongside a visible gift card, add-gift-card or balance
        // history layout. Otherwise its current state is left as is.
        val showGiftCardLayoutOrProgress =
            binding.viewAddGiftCardLayout.visibility == View.VISIBLE
                    || binding.viewGiftCardLayout.visibility == View.VISIBLE
                    || binding.viewBalanceHistoryLayout.visibility == View.VISIBLE

        if (!showGiftCardLayoutOrProgress)
            return
        // This method is used to show Banner cash Balance display
        binding.bannerCashOuterLayout.visibility = View.VISIBLE
        binding.bannerCashLayout.visibility = View.VISIBLE
        binding.bannerCashToggle.visibility = View.GONE
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_text).text =
            getString(
                R.string.banner_cash,
                WordUtils.capitalize(viewModel.walletSettings.bannerName)
            )
        binding.bannerCashLayout.findViewById<TextView>(R.id.banner_cash_current_balance).text =
            "$" + Utils.getValueUptoTwoDecimalDigits("0")
        binding.viewBalanceHistoryDescription.text =
            getString(
                R.string.banner_cash_history_text,
                WordUtils.capitalize(viewModel.walletSettings.bannerName)
            )
        if (viewModel.totalBannerCashBalance.isNullOrBlank() || viewModel.bannerCashTotalBalanceAmount == 0.0) {
            binding.savedPaymentsLayout.layoutParams =
                (binding.savedPaymentsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
    }

}
