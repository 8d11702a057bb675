package com.dornerel.mcommerce.android.util.analytics.askanythingai

import android.content.Context
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.ConcurrentHashMap

object AskAnythingAdobeAnalytics {

    const val TAG = "AskAnythingAdobeAnalytics"
    /**
     * One-shot flags. The screen sets one, and handleNavigationAction clears it when it adds the
     * exit data. If neither is set, updateAnalyticsData returns cdata unchanged.
     */
    var isBackPressClicked: Boolean = false
    var isCartIconClicked: Boolean = false

    /**
     * This function used to track state of the ask anything screen
     * @param analyticsScreenName name of the page (required)
     * @param dataMap containing necessary extra info needed to track adobe
     */
    fun askAnythingTrackState(analyticsScreenName : AnalyticsScreen,dataMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.trackState(analyticsScreenName, dataMap)
    }

    /**
     * Adds the exit navigation data to [cdata] when the back press or the cart icon was clicked
     * @return the same [cdata] map
     */
    fun updateAnalyticsData(context: Context, previousPage : String, cdata: ConcurrentHashMap<String, Any>) : ConcurrentHashMap<String, Any> {
        handleNavigationAction(context, previousPage, cdata)
        return cdata
    }

    private fun handleNavigationAction(context: Context, previousPage : String, cdata: ConcurrentHashMap<String, Any>) {
        // Back press is checked first. If both flags are true, only the back press is handled now
        // and the cart flag stays set for the next call.
        when {
            isBackPressClicked -> {
                // Cleared before writing so one click adds exit data to only one call.
                isBackPressClicked = false
                // With previousPage "srch-rslts" this gives "cta:srch-rslts|button|ai-exit".
                cdata["sf.nav"] =
                    "${AskAnythingAnalyticsConstants.CTA}$previousPage|button|ai-exit"
                updateFeatureAndConversationData(context, cdata)
            }
            isCartIconClicked -> {
                isCartIconClicked = false
                cdata["sf.nav"] =
                    "${AskAnythingAnalyticsConstants.CTA}$previousPage|icon|cart"
                updateFeatureAndConversationData(context, cdata)
            }
        }
    }

    private fun updateFeatureAndConversationData(context: Context, cdata:ConcurrentHashMap<String, Any>) {
        val pref = AskAnythingAIPreference(context)
        cdata[AskAnythingAnalyticsConstants.FEATURE] = AskAnythingAnalyticsConstants.ASK_ANYTHING_EXIT
        // Written only when a conversation ID is stored, so any value already in cdata is kept
        // otherwise.
        pref.fetchConversationID()?.let { cdata[AskAnythingAnalyticsConstants.CONVERSION_ID] = it }
        // A zero or negative turn index means no turn. For example, 0 writes no sf.turnID and 3
        // writes 3.
        pref.fetchTurnIndex().let { if (it <= 0) null; else it }
            ?.let { cdata[AskAnythingAnalyticsConstants.TURN_ID] = it }
    }
}
