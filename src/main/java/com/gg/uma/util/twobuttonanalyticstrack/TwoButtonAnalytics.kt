/*
 * Splits setting up analytics from sending it: the setters store a screen with its data and an
 * action name with parameters for each of two buttons, and the argument-free track methods can
 * only send what was stored before.
 */
package com.gg.uma.util.twobuttonanalyticstrack

import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

interface TwoButtonAnalytics {
    fun setScreenLoadAnalyticsTrackStateData(screen: AnalyticsScreen?, argMap: HashMap<DataKeys, Any>?)
    fun setTrackActionAnalyticsForPrimaryButton(primaryActionName: String?, params: java.util.HashMap<DataKeys, Any>?)
    fun setTrackActionAnalyticsForSecondaryButton(secondaryActionName: String?, params: HashMap<DataKeys, Any>?)
    /**
     * Sends the screen state stored by setScreenLoadAnalyticsTrackStateData.
     */
    fun trackAnalyticsStateScreen()

    /**
     * Track action for primary button
     *
     */
    fun trackAnalyticsPrimaryButtonAction()

    /**
     * Track action for secondary button
     *
     */
    fun trackAnalyticsSecondaryButtonAction()
}
