/*
 * Announces a string resource to accessibility services after a short pause.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import kotlinx.coroutines.delay

internal suspend fun sendSuggestionsAccessibilityMessage(adaStringResourceID: Int) {
    // Waits 300 ms first; if the coroutine is cancelled during the wait, nothing is announced.
    delay(300)
    Utils.sendAccessibilityMessage(
        Settings.GetSingltone().appContext.getString(adaStringResourceID))
}
