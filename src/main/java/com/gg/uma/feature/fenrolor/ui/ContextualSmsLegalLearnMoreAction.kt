/*
 * Singleton () -> Unit that records the weekly-ad legal-learn-more analytics action with an empty
 * data map.
 */
package com.gg.uma.feature.fenrolor.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics

object ContextualSmsLegalLearnMoreAction : () -> Unit {
    override fun invoke() {
        AdobeAnalytics.trackAction(
            "weekly-ad|legal-learn-more",
            HashMap<String, Any?>()
        )
    }
}
