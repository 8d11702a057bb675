package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity

/** App-level navigation that screens outside the main activity's own code reach for. */
object UtilApp {

    private const val TAG_UPDATE_PAYMENT = "updatepayment"

    /** Opens the page where the user updates the order's payment, in the main screen's web view. */
    @JvmStatic
    fun openUpdatePaymentInformation(url: String, context: Context) {
        val activity = context as? MainActivity ?: return
        activity.navigateToWebView(url, context.getString(R.string.update_payment), TAG_UPDATE_PAYMENT, false)
    }
}
