/*
 * Turns the stored deals toggle tutorial CTA type into a View visibility. It is VISIBLE only for
 * the exact ON value and GONE for any other value.
 */
package com.dornerel.mcommerce.android.util

import android.view.View
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences

object AdobeTargetUtils {
    fun getDealsToggleTutorialVisibility(): Int {
        val context = Settings.GetSingltone().appContext
        val adobeTargetPreferences = AdobeTargetPreferences(context)
        return if (adobeTargetPreferences.dealsToggleTutorialCtaType ==
            "ADB_ECOM_APP_DEALS_TOGGLE_TUTORIAL_ON"
        ) View.VISIBLE else View.GONE
    }
}
