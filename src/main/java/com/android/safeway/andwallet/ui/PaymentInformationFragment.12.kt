package com.android.safeway.andwallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel

class PaymentInformationFragment : BaseFragment() {

    lateinit var viewModel: PaymentInformationViewModel
    lateinit var binding: WalletPaymentInformationFragmentBinding
    private var lastClicked=""

    /**
     * Registered as a property so the launcher exists before the fragment is created, as AndroidX
     * requires registerForActivityResult to run before the fragment reaches STARTED.
     */
    private val getPayPalResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no data intent shows nothing, not even the failure toast. Result
            // codes other than OK and CANCELED are also ignored.
            result?.data?.run {
                val data = getStringExtra("nonce")
                val deviceData = getStringExtra("device_data")
                val email = getStringExtra("email")
                val purchaseUnits = getStringExtra("purchase_units")
                // Both the nonce and the device data must be present, or the result counts as a
                // failure. A missing email is still formatted into the token text.
                if(!data.isNullOrEmpty() && !deviceData.isNullOrEmpty()){
                    // When purchase units come back, the credit text replaces the token text.
                    if(purchaseUnits.isNullOrEmpty()){
                        binding.tvPaypalPayments.text =
                            String.format(
                                getString(R.string.paypal_token_text),
                                email
                            )

                    }
                    else{
                        binding.tvPaypalPayments.text =
                            String.format(
                                getString(R.string.paypal_credit_purchase_units),
                                purchaseUnits
                            )
                    }

                }else{
                    Toast.makeText(requireContext(), getString(R.string.paypalfailure), Toast.LENGTH_LONG).show()
                }

            }
        }else if (result.resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(
                requireContext(),
                getString(R.string.paypalcancellation),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun removeFreshPassDrawer(
    ) {
        binding.bottomDrawer.visibility = View.VISIBLE
        // Dims the screen behind the drawer to 20%. hideDrawer sets it back to 1.
        binding.mainWebViewLayout.alpha = 0.2f
        binding.mainWalletFragment.alpha = 0.2f
        binding.tvHeading.text=getString(R.string.remove_fp_heading)
        binding.btnContinueDrawer.text = getString(R.string.remove_substitutions_continue_remove)
        // The tag and lastClicked hold the same string, so the continue handler and the focus
        // restore can tell this drawer apart.
        binding.btnContinueDrawer.tag=getString(R.string.remove_fp)
        binding.btnContinueDrawer.contentDescription =
            getString(R.string.remove_substitutions_continue_remove) + getString(R.string.button_label)
        binding.tvDrawerText.visibility=View.GONE
        // Hides the main screen from TalkBack so focus stays inside the drawer until hideDrawer
        // resets it.
        removeMainScreenAccessibility()
        lastClicked = getString(R.string.remove_fp)
        binding.tvHeading.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        WalletAnalyticsHelper.trackWalletEvents(
            event = "checkout|remove-frehpass",
            state = WalletAnalyticsScreen.SAVED_PAYMENTS_SCREEN,
            key = WalletAnalyticsHelper.AnalyticsKeyFlags(false, false, false, false, true)
        )
    }

    private fun switchingPaymentsDrawer() {
        binding.ivHandle.visibility = View.GONE
        binding.bottomDrawer.visibility = View.VISIBLE
        binding.overlayLayout.visibility = View.VISIBLE
        binding.mainWebViewLayout.alpha = 1f
        binding.mainWalletFragment.alpha = 1f
        binding.imageBottomSheetHeader.visibility = View.VISIBLE
        binding.btnCloseBottomDrawer.visibility = View.VISIBLE

        // Locks the toggle on while the drawer explains the switch.
        binding.toggleSwitch.isChecked = true
        binding.toggleSwitch.isEnabled = false

        binding.tvHeading.text = getString(R.string.switching_payments_header)
        binding.tvHeading.visibility = View.VISIBLE
        binding.tvHeading.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_semi_bold)
        binding.tvHeading.textSize = 18f
        binding.tvHeading.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black2
            )
        )

        binding.tvDrawerText.text =
            getString(R.string.switching_payments_desc_with_multiple_tenders_selected)
        binding.tvDrawerText.textSize = 14f
        binding.tvDrawerText.visibility = View.VISIBLE
        binding.tvDrawerText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black2
            )
        )

        binding.savedPaymentsBottomSheetLayout.visibility = View.VISIBLE
        binding.btnContinueDrawer.text = getString(R.string.wallet_content_desc_close)
        binding.btnContinueDrawer.visibility = View.VISIBLE

        binding.btnContinueDrawer.contentDescription =
            getString(R.string.wallet_content_desc_close) + getString(R.string.button_label)

        // The drawer views are shared with other drawers, so hideDrawer shows the cancel button,
        // handle and continue button again.
        binding.btnCancel.visibility=View.GONE
        removeMainScreenAccessibility()
        binding.btnCloseBottomDrawer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        Utils.dismissProgressDialog()

    }

    private fun hideDrawer() {
            // Restores every visibility, alpha and accessibility change that either drawer makes.
            binding.bottomDrawer.visibility = View.GONE
            binding.overlayLayout.visibility = View.GONE
            binding.savedPaymentsBottomSheetLayout.visibility = View.GONE
            binding.ivHandle.visibility = View.VISIBLE
            binding.imageBottomSheetHeader.visibility = View.GONE
            binding.tvHeading.visibility=View.VISIBLE
            binding.tvDrawerText.visibility=View.VISIBLE
            binding.btnCloseBottomDrawer.visibility = View.GONE
            binding.btnContinueDrawer.visibility=View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            binding.mainWebViewLayout.alpha = 1f
            binding.mainWalletFragment.alpha = 1f
            resetMainScreenAccessibility()
    }

    private fun removeMainScreenAccessibility() {
        binding.mainWalletFragment.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun resetMainScreenAccessibility() {
        // Sets YES rather than the value the view had before the drawer opened.
        binding.mainWalletFragment.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun resetMainScreenLastClickedItem() {
        // Matches against resource strings, so lastClicked must be set from the same resources.
        // The initial empty value, and any other value, restores no focus.
        when (lastClicked) {
            getString(R.string.remove_subs) ->
                binding.regainAdaFocus(binding.showErrorText.id)
            getString(R.string.add_ebt_card) ->
                binding.regainAdaFocus(binding.ebtLayout.id)
            getString(R.string.add_ds_card) ->
                binding.regainAdaFocus(binding.directSpendLayout.id)
        }
    }

    private fun launchPayPalActivity() {
        val enterprisePayPalIntent: Intent
        val enterprisePayPalBundle: Bundle?
        enterprisePayPalIntent = Intent(context, PayPalActivity::class.java)
        enterprisePayPalBundle = Bundle()
        enterprisePayPalBundle.putString("paypaltoken", viewModel.payPalClientToken_2)
        // Closes the progress dialog before PayPalActivity takes over the screen.
        Utils.dismissProgressDialog()
        enterprisePayPalIntent.putExtras(enterprisePayPalBundle)
        getPayPalResult.launch(enterprisePayPalIntent)
    }

    private fun fetchAndSaveFsaHsaFeatureFlag() {
        // The FSA/HSA flag is stored only for these two app names. Any other app stores nothing.
        if (viewModel.appName == "shop"
            || viewModel.appName == "corewallet"
        ) Utils.saveFsaHsaFeatureFlagStatus(walletActivity.featureflagsInfo.fsaHsaEnabled)
    }
}
