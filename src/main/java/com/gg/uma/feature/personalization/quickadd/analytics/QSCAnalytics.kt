/*
 * Sends a personalization action event by writing the action and a generated page name into cdata,
 * adding common parameters taken from params, and passing the filled map to trackAction.
 */
package com.gg.uma.feature.personalization.quickadd.analytics

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.concurrent.ConcurrentHashMap

class QSCAnalytics: PersonalizationAnalyticsInterface {

    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any>,
        segmentId: String?
    ) {
        // cdata is changed in place, so the caller's map keeps these keys after the call.
        cdata["sf.action"] = action
        cdata["sf.pagename"] = PersonalizationAnalytics.generatePageName(pageName)
        PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, params)
        PersonalizationAnalytics.trackAction(action, cdata)
    }
}
