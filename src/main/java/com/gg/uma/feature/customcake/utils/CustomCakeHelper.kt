package com.gg.uma.feature.customcake.utils

import com.gg.uma.feature.newmember.utils.replacePlaceHolders
import com.gg.uma.feature.newmember.utils.toQueryString
import com.dornerel.mcommerce.android.model.CustomCakeObjUrl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

object CustomCakeHelper {
    private const val BANNER_PLACEHOLDER = "[banner]"
    private const val STORE_NUMBER_PLACEHOLDER = "[storeNumber]"
    private const val DEEP_LINK_URL_PLACEHOLDER = "[deeplinkURL]"

    // Builds the custom cake URL from the AEM config, filling in banner, store and deep link placeholders.
    fun getFullResponseQueryUrl(): String {
        val context = Settings.GetSingltone().appContext
        // Throws if the app context is null. A missing custom cake config or URL returns an empty
        // string instead of a URL.
        val customCakeObj = AEMSupportPreferences.getInstance(context!!).customCake ?: return ""
        val queryUrl: CustomCakeObjUrl = customCakeObj.url ?: return ""
        val userPref = UserPreferences(context)
        val storeNumber = userPref.storeId
        val query = queryUrl.query?.toQueryString()
        val fullResponseUrl =
            "${queryUrl.host}${queryUrl.path}?${query}"
        // The banner host name is lowercased before it fills "[banner]".
        val hostName = Settings.GetSingltone().getAppBanner().hostName
        // Callers always get a String: a null result from placeholder replacement becomes an empty
        // string.
        return fullResponseUrl.replacePlaceHolders(mapOf<String, String>(
            Pair(BANNER_PLACEHOLDER, hostName.lowercase(Locale.ROOT)),
            Pair(STORE_NUMBER_PLACEHOLDER, storeNumber),
            Pair(DEEP_LINK_URL_PLACEHOLDER, getDeepLinkQueryValue())
        )) ?: ""
    }

    // Falls back to the placeholder itself when no deep link is configured.
    private fun getDeepLinkQueryValue(): String {
        val context = Settings.GetSingltone().appContext
        val customCakeObj = AEMSupportPreferences.getInstance(context).customCake
        // When the "obdaria" entry is absent, the placeholder maps to itself, so
        // "[deeplinkURL]" stays unchanged in the returned URL.
        return customCakeObj?.url?.deeplinkURL?.get("obdaria") ?: DEEP_LINK_URL_PLACEHOLDER
    }
}
