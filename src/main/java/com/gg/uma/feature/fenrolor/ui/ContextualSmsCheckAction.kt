/*
 * Singleton () -> Unit that records the weekly-ad check analytics action with an empty data map.
 */
package com.gg.uma.feature.fenrolor.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics

object ContextualSmsCheckAction : () -> Unit {
    override fun invoke() {
        AdobeAnalytics.trackAction("weekly-ad|check", HashMap<String, Any?>())
    }
}
