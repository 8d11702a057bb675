/*
 * Answers two questions about a redirect keyword, comparing without regard to case: whether the
 * app can navigate to it, and whether it is protected. Both use one fixed keyword-to-flag map. Two
 * extra keywords are allowed only when a stored preference enables them.
 */
package com.gg.uma.common

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

object KeywordRedirectUtil {

    /**
     * A key being present means the keyword is supported; its value is only the protection flag.
     */
    private val keywordRedirectMap = mapOf(
        "health" to false, "pharmacy" to false,
        "weeklyad" to false, "j4u" to false, "deals" to false,
        "vaccineScheduler" to false, "freshpass" to true ,
        "rewards" to true , "home" to false , "clipDeals" to true ,
        "aemlandingpage" to true
    )

    fun isNavigationSupported(redirectedUrl: String): Boolean {
        return isRedirect(redirectedUrl)
    }

    /**
     * An unknown keyword yields false. For example, "Rewards" gives true and "HEALTH" gives false.
     */
    fun isKeywordRedirectProtected(redirectedUrl: String): Boolean {
        val containsKeyIgnoreCase = keywordRedirectMap.mapKeys {
                it.key.lowercase(Locale.ROOT)
            }
        return containsKeyIgnoreCase.getOrDefault(redirectedUrl.lowercase(Locale.ROOT), false)
    }

    private fun Map<String, Boolean>.containsKeyIgnoreCase(redirectedUrl: String): Boolean {
        return keys.map(String::lowercase).contains(redirectedUrl.lowercase())
    }

    /**
     * "WineShop" depends on the wine preference. "Deals" is supported even though its map value is
     * false, because only presence of the key counts here.
     */
    private fun isRedirect(redirectedUrl : String): Boolean {
        return if (redirectedUrl.equals("scheduleandsavemsipage", ignoreCase = true))
            DeliveryTypePreferences(Settings.GetSingltone().appContext).isAutoReplenishmentEnabled
        else if (redirectedUrl.equals("wineshop", ignoreCase = true))
            WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled()
        else
            keywordRedirectMap.containsKeyIgnoreCase(redirectedUrl)
    }
}
