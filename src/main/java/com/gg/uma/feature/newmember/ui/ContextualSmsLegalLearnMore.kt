/*
 * Callable that tracks a tap on the SMS touch point's legal learn-more link.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics

internal object ContextualSmsLegalLearnMore : () -> Unit {
    override operator fun invoke() {
        AdobeAnalytics.trackAction("member-tab|legal-learn-more", HashMap<String, Any?>())
    }
}
