/*
 * Builds a referral request from a stored code and a configured offer id, and strips a URL scheme.
 */
package com.gg.uma.feature.newmember.utils

import com.dornerel.authenticator.oktamfa.model.ReferralRequest
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.text.Regex

object ReferralUtils {

    fun getReferralRequest(): ReferralRequest? {
        // Null unless the flag is on and the stored code is non-empty; offerId can still be null
        // without referral program config.
        if (UtilFeatureFlagRetriever.isEnableReferralProgram()) {
            val code = OneTimePreferences(Settings.GetSingltone().getUiContext()).getReferralCode()
            if (code.isNullOrEmpty().not()) {
                return ReferralRequest(
                    referralCode = code,
                    offerId = AEMSupportPreferences.Companion.getInstance(Settings.GetSingltone().appContext)
                        .referralProgram?.offerId
                )
            }
        }
        return null
    }

    fun removeUrlPrefix(url: String): String {
        return url.replace(Regex("^https?://"), "")
    }
}
