package com.android.safeway.andwallet.ui

import android.view.View
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel

class PaymentInformationFragment : BaseFragment() {
    private lateinit var binding: WalletPaymentInformationFragmentBinding
    private lateinit var viewModel: PaymentInformationViewModel

    private var lastClicked = ""
    private fun displayErrorBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_ebtalert_warning)

        binding.errorLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_orange)
        // The warning label is prefixed so screen readers announce the message as a warning.
        binding.showErrorText.contentDescription =
            getString(R.string.warning_img_label) + binding.showErrorText.text
        // Focus and visibility flags change only when no item was last clicked and the update
        // patch did not succeed; otherwise the box is just shown.
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful()) {
                if (isAdaEnabled(binding.showErrorText.context)) {
                    if (viewModel.isToastMessageVisible()) {
                        // Focus moves to the message after a 10000 ms delay, and only when
                        // accessibility is on and a toast is marked visible; the toast flag is
                        // then cleared.
                        binding.showErrorText.postDelayed({
                            binding.regainAdaFocus(binding.showErrorText.id)
                        }, 10000)
                    }
                }
                viewModel.setToastMessageVisible(false)
                viewModel.setErrorBoxVisible(true)
            }
        }
        // This runs on every call, whatever the branch above decided.
        resetMainScreenLastClickedItem()
        // Only the warning box reports screen-error analytics.
        handleScreenErrorAnalytics()
    }

    private fun displayInfoBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_info_blue)
        binding.errorLayout.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_bluee)

        binding.showErrorText.contentDescription = binding.showErrorText.text.toString()
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful()) {
                if (isAdaEnabled(binding.showErrorText.context)) {
                    if (viewModel.isToastMessageVisible()) {
                        binding.showErrorText.postDelayed({
                            binding.regainAdaFocus(binding.showErrorText.id)
                        }, 10000)
                    }
                }
                viewModel.setToastMessageVisible(false)
                viewModel.setErrorBoxVisible(true)
            }
        }
        resetMainScreenLastClickedItem()
    }

    private fun displayErrorRedBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorBoxIcon.setBackgroundResource(R.drawable.ic_red_error_close)
        binding.errorLayout.setBackgroundResource(R.drawable.wallet_rounded_rectangle_pink)

        binding.showErrorText.contentDescription =
            getString(R.string.error_img_label) + binding.showErrorText.text
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful()) {
                // Unlike the warning and info boxes, focus moves at once, without an accessibility
                // check or toast delay, and the toast flag is left unchanged.
                binding.regainAdaFocus(binding.showErrorText.id)
                viewModel.setErrorBoxVisible(true)
            }
        }
        resetMainScreenLastClickedItem()
    }

    private fun displayInfoGreenBox() {
        binding.errorLayout.visibility = View.VISIBLE
        binding.showErrorText.contentDescription = binding.showErrorText.text.toString()
        binding.errorBoxIcon.setBackgroundResource(R.drawable.checkmark)
        binding.errorLayout.setBackgroundResource(R.drawable.rounded_line_background_green_alternate)
        if (lastClicked.isEmpty()) {
            if (!viewModel.isUpdatePatchSuccessful()) {
                binding.regainAdaFocus(binding.showErrorText.id)
                viewModel.setErrorBoxVisible(true)
            }
        }
        resetMainScreenLastClickedItem()
    }

}
