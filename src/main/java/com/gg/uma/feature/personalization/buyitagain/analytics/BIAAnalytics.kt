/*
 * Records a personalization action by writing the action and a generated page name into the
 * caller's data map, adding shared parameters from params, then sending the action with it.
 */
package com.gg.uma.feature.personalization.buyitagain.analytics

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class BIAAnalytics : PersonalizationAnalyticsInterface {
    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any>,
        segmentId: String?,
    ) {
        // The caller's map is changed in place, so these keys remain after the call.
        cdata.apply {
            this["sf.action"] = action
            this["sf.pagename"] = PersonalizationAnalytics.generatePageName(pageName)
        }
        PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, params)
        // Tracking comes last so the sent map already holds both keys and the shared parameters.
        PersonalizationAnalytics.trackAction(action, cdata)
    }
}
