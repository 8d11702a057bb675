/*
 * Singleton () -> Unit that records the weekly-ad learn-more analytics action with an empty data
 * map.
 */
package com.gg.uma.feature.fenrolor.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics

object ContextualLearnMoreAction : () -> Unit {
    override fun invoke() {
        AdobeAnalytics.trackAction("weekly-ad|learn-more", HashMap<String, Any?>())
    }
}
