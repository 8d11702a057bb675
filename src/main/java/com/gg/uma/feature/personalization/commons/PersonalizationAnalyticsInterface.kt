package com.gg.uma.feature.personalization.commons

import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementations write the action and page name into cdata in place before sending it. Callers
 * may omit params and segmentId; they default to an empty map and null.
 */
interface PersonalizationAnalyticsInterface {
    /**
     * Tracks a user action in the personalization context.
     *
     * @param action The specific user action to track.
     * @param pageName The page on which the action occurred.
     * @param cdata The map of contextual data sent with the action.
     * @param params An optional map of parameters specific to Adobe Analytics.
     * @param segmentId The ID of a specific segment, if applicable.
     */
    fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any> = hashMapOf(),
        segmentId: String? = null
    )

}
