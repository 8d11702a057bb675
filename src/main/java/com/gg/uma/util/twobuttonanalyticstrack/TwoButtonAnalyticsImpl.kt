/*
 * Stores the values passed to the three setters in mutable fields and sends them when a track
 * method runs, so each setter must be called before its track method. The screen state goes
 * through AnalyticsReporter only when a screen has been set, and each button action goes to
 * AdobeAnalytics only when its name is non-empty. Each setter replaces both of its fields, even
 * with null.
 */
package com.gg.uma.util.twobuttonanalyticstrack

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

class TwoButtonAnalyticsImpl : TwoButtonAnalytics {
    var analyticsScreen: AnalyticsScreen? = null
    var analyticsScreenMapData: HashMap<DataKeys, Any>? = null
    var primaryButtonActionMapData: HashMap<DataKeys, Any>? = null
    var secondaryButtonActionMapData: HashMap<DataKeys, Any>? = null
    var primaryActionName: String? = null
    var secondaryActionName: String? = null

    override fun trackAnalyticsStateScreen() {
        // A null data map is sent as an empty map, but a null screen sends nothing.
        analyticsScreen?.let { AnalyticsReporter.trackState(it, analyticsScreenMapData ?: hashMapOf()) }
    }

    override fun trackAnalyticsPrimaryButtonAction() {
        trackAnalyticsAction(primaryActionName, primaryButtonActionMapData)
    }

    override fun trackAnalyticsSecondaryButtonAction() {
        trackAnalyticsAction(secondaryActionName, secondaryButtonActionMapData)
    }

    fun trackAnalyticsAction(
        actionName: String?,
        argMap: HashMap<DataKeys, Any>?,
    ) {
        // Both null and "" names are skipped, while a null map is still passed on.
        if (!actionName.isNullOrEmpty()) {
            AdobeAnalytics.trackAction(actionName, argMap)
        }
    }

    override fun setScreenLoadAnalyticsTrackStateData(
        screen: AnalyticsScreen?,
        argMap: HashMap<DataKeys, Any>?,
    ) {
        analyticsScreen = screen
        analyticsScreenMapData = argMap
    }

    override fun setTrackActionAnalyticsForPrimaryButton(
        primaryActionName: String?,
        params: java.util.HashMap<DataKeys, Any>?,
    ) {
        this.primaryActionName = primaryActionName
        primaryButtonActionMapData = params
    }

    override fun setTrackActionAnalyticsForSecondaryButton(
        secondaryActionName: String?,
        params: HashMap<DataKeys, Any>?,
    ) {
        this.secondaryActionName = secondaryActionName
        secondaryButtonActionMapData = params
    }
}
