/*
 * Sends splash screen analytics events. Each public method passes its action name, page name and
 * data maps to trackActionPersonalization. That method fills in the action and page name keys,
 * adds shared parameters and tracks the action through PersonalizationAnalytics. The public
 * methods catch any Throwable and only log it, so an analytics failure never reaches the calling
 * screen code.
 */
package com.gg.uma.feature.personalization.splashscreen.analytics

import android.util.Log
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST") // a ConcurrentHashMap holds no null values, so its Any? maps are Any maps
class SplashAnalytics : PersonalizationAnalyticsInterface {
    /**
     * Writes into the caller's cdata map and replaces any existing sf.action and sf.pagename
     * values before the shared parameters are added.
     */
    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any>,
        segmentId: String?,
    ) {
        cdata["sf.action"] = action
        cdata["sf.pagename"] = PersonalizationAnalytics.generatePageName(pageName)
        PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, params)
        PersonalizationAnalytics.trackAction(action, cdata)
    }
    fun screenLoad(
        actionName: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any?>,
        params: HashMap<DataKeys, Any?> = HashMap()
    ) {
        try {
            // The cast checks only the map class, not its type arguments, so the same map
            // instances are passed on unchanged.
            trackActionPersonalization(actionName, pageName, cdata as ConcurrentHashMap<String, Any>, params as HashMap<DataKeys, Any>, null)
        } catch (e: Throwable) {
            Log.e(TAG, "Exception during screenLoad $TAG", e)
        }
    }

    /**
     * Follows the same path as screenLoad; only the logged message differs.
     */
    fun dismissSplash(
        actionName: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any?>,
        params: HashMap<DataKeys, Any?> = HashMap()
    ) {
        try {
            trackActionPersonalization(actionName, pageName, cdata as ConcurrentHashMap<String, Any>, params as HashMap<DataKeys, Any>, null)
        } catch (e: Throwable) {
            Log.e(TAG, "Exception during dismissSplash $TAG", e)
        }
    }

    /**
     * Identical to screenLoad apart from its log message.
     */
    fun dealsForYouSplash(
        actionName: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any?>,
        params: HashMap<DataKeys, Any?> = HashMap()
    ){
        try {
            trackActionPersonalization(actionName, pageName, cdata as ConcurrentHashMap<String, Any>, params as HashMap<DataKeys, Any>, null)
        }catch (e: Throwable) {
            Log.e(TAG, "Exception during dealsForYouSplash $TAG", e)
        }
    }

companion object{
    private const val TAG = "SplashAnalytics"
}

    // Tracks an action on the splash screen's modal, e.g. its store link, with the caller's data.
    fun splashScreenModalEvent(
        actionName: String,
        cdata: ConcurrentHashMap<String, String>,
        params: HashMap<DataKeys, Any?> = HashMap()
    ) {
        try {
            // The String map is copied into a new map, so keys added during tracking do not change
            // the caller's map. The page name is passed as null.
            trackActionPersonalization(actionName, null, ConcurrentHashMap<String, Any>(cdata), params as HashMap<DataKeys, Any>, null)
        } catch (e: Throwable) {
            Log.e(TAG, "Exception during splashScreenModalEvent $TAG", e)
        }
    }
}
