/*
 * Timer task that, when it fires, shows the ds_paypal_toast_message string as a toast anchored to
 * the payment continue button.
 */
package com.android.safeway.andwallet.ui

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.Utils
import java.util.TimerTask

class DsPaypalToastTask(private val fragment: PaymentInformationFragment) : TimerTask() {
    override fun run() {
        // A count of zero or less shows nothing.
        if (fragment.viewModel.dsCardCountViaTenderResponse > 0) {
            val message: String = fragment.getString(R.string.ds_paypal_toast_message)
            Utils.showToast(message, fragment.walletActivity, fragment.binding.paymentContinue)
        }
    }
}
