/*
 * Callable that tracks the SMS touch point's check action in analytics, with empty context data.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.util.AdobeAnalytics

internal object ContextualSmsCheck : () -> Unit {
    override operator fun invoke() {
        AdobeAnalytics.trackAction("member-tab|check", HashMap<String, Any?>())
    }
}
