/*
 * Builds the payment page URL by filling the current environment's payment URL template. Each call
 * first stores a fresh random number in payment preferences so the same value is both saved and
 * sent. The template then gets the customer GUID twice, the stored values, the payment mode, the
 * session token and the store id, in a fixed positional order.
 */
package com.gg.uma.common

import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings
import java.security.SecureRandom

interface PaymentUrl {
    fun getPaymentUrl(mAccountRepository: AccountRepository, paymentMode: String): String {
        val rand = SecureRandom()
        // nextInt(9000) yields 0..8999, so the stored value is always four digits, 1000..9999.
        val prand = rand.nextInt(9000) + 1000
        PaymentPreferences.instance.prand = prand.toString()
        // Arguments are positional, so their order must match the placeholders in paymentV2Url;
        // the stored tid is prefixed with a slash before insertion.
        return String.format(
            Settings.getServerEnv().eRumsEnv.paymentV2Url,
            mAccountRepository.safeCustGuid,
            PaymentPreferences.instance.prand,
            mAccountRepository.safeCustGuid,
            "/" + PaymentPreferences.instance.tid,
            paymentMode,
            UserSession.token?.rawValue ?: "",
            UserPreferences(Settings.GetSingltone().getAppContext()).storeId.toString()
        )
    }
}
