package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Message
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

// Builds banner disclaimer text by replacing "%@" placeholders with input values.
class BannerDisclaimerRepository {
    lateinit var ts: TimeStampPreferences
    lateinit var disclaimerPreferences: BannerDisclaimerPreferences
    lateinit var locationTypePreference: LocationTypePreference

    fun getText(bannerMap: Map<String, String>, message: Message): String {
        var text = ""
        if (message.text != null) {
            text = message.text!!
        }
        if (message.input != null && message.input!!.isNotEmpty()) {
            // Null inputs are dropped, so they use no placeholder and later values shift left.
            // Placeholders fill in input order, and any "%@" left over stays in the text.
            for (value in message.input!!.filterNotNull()) {
                // "name" always takes the title_home string, never the map entry.
                text = if (value == "name") {
                    text.replaceFirst("%@", Settings.GetSingltone().getAppContext().resources.getString(R.string.title_home))
                } else {
                    text.replaceFirst(
                        "%@",
                        if (bannerMap?.containsKey(value) == true) {
                            bannerMap.get(value) ?: ""
                        } else {
                            ""
                        }
                    )
                }
            }
        }
        return text
    }

    fun getText(message: Message): String {
        var text = ""
        if (message.text != null) {
            text = message.text!!
        }
        if (message.input != null && message.input!!.isNotEmpty()) {
            for (value in message.input!!.filterNotNull()) {
                // Inserts the key itself. For example, "Hi %@" with input ["city"] gives "Hi
                // @city".
                text = text.replaceFirst("%@", "@$value")
            }
        }
        return text
    }

    companion object
}
