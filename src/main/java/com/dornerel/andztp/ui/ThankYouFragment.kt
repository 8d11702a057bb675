/*
 * Shows the payment success screen. On each view creation it clears the QR code screen flag and
 * sends two payment-success analytics events, the first with an action name, both carrying the
 * default payment type or an empty string. Its OK button returns to the wallet and resets the deep
 * link type to NONE.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpThankYouBinding
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Constants
import com.dornerel.andztp.util.ZTPAnalyticsHelper

class  ThankYouFragment : BaseFragment() {

    lateinit var binding: ZtpThankYouBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.ztp_thank_you, container, false)
        binding.lifecycleOwner = this
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.btnOk.setOnClickListener {
            // The wallet fragment is loaded before the deep link type is cleared.
            ztpActivity.loadWalletFragment()
            ztpActivity.deepLinkType=Constants.DEEPLINKTYPE.NONE
        }

        // Runs every time the view is created, not only the first time the screen is shown.
        ZTPAuthPreferences(ztpActivity).setUserInQRCodeScreen(false)
        val preferences = WalletPreferences(ztpActivity)
        ZTPAnalyticsHelper.track(
            action = "ZTP Success",
            screenName = "payment-success",
            paymentType = preferences.defaultPayment ?: ""
        )
        ZTPAnalyticsHelper.track(
            screenName = "payment-success",
            paymentType = preferences.defaultPayment ?: ""
        )
    }
}
