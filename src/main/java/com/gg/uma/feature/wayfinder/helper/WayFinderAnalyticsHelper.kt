/*
 * Builds analytics property maps for the store map feature and passes them to AdobeAnalytics or
 * AnalyticsReporter. Every other trackAction overload funnels into the first one, which copies
 * only non-null arguments into the map. The trackState overloads add fixed seller and channel
 * values and always report under the STORE_MAP_CTA screen. The AppError-based methods turn
 * hardware, sensor and memory errors into events and send nothing for other error types.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.ui.map.abwayfinder.utils.AppError
import java.util.HashMap
import java.util.Locale

object WayFinderAnalyticsHelper {

    private const val HARDWARE_SENSOR_ERROR_CODE = "9 or 14"
    private const val MEMORY_ERROR_CODE = "10"

    fun trackAction(
        trackAction: String,
        errorId: String? = null,
        errorMsg: String? = null,
        errorFeature: String? = null,
        productId: String? = null,
        impressions: String? = null,
        productsSKU: String? = null,
        userMessages: String? = null,
        screenNameOverride: String? = null
    ) {
        // Only non-null arguments are added. productId and userMessages both write USER_MESSAGES,
        // and userMessages is applied last. So with productId "42" and userMessages "x", the value
        // sent is "x", not "ism-path-plotted-42".
        val props = HashMap<DataKeys, Any>()
        props[DataKeys.ACTION] = trackAction
        screenNameOverride?.let { props[DataKeys.SCREEN_NAME] = it }
        impressions?.let { props[DataKeys.IMPRESSIONS] = it }
        errorId?.let { props[DataKeys.SF_ERROR_ID] = it }
        errorMsg?.let { props[DataKeys.ERROR_MESSAGE] = it }
        errorFeature?.let { props[DataKeys.ERROR_FEATURE] = it }
        productId?.let { props[DataKeys.USER_MESSAGES] = "ism-path-plotted-$it" }
        productsSKU?.let {
            props[DataKeys.PRODUCTS] = it
        }
        userMessages?.let {
            props[DataKeys.USER_MESSAGES] = it
        }
        AdobeAnalytics.trackAction(trackAction, props)

    }

    /**
     * Without a context no message can be resolved, so nothing is tracked. Hardware and
     * missing-sensor errors share one error code and message.
     */
    fun trackAction(appError: AppError, context: Context?) {
        if (context == null) return
        when (appError) {
            is AppError.HardwareIssue, is AppError.MissingSensors -> {
                trackAction(
                    "toast-message:hardware-error",
                    errorId = HARDWARE_SENSOR_ERROR_CODE,
                    errorMsg = context.getString(R.string.storemap_hardware_error_msg)
                )
            }

            is AppError.MemoryIssue -> {
                trackAction(
                    "toast-message:out-of-space-error",
                    errorId = MEMORY_ERROR_CODE,
                    errorMsg = context.getString(R.string.storemap_memory_error_msg)
                )
            }

            else -> {
            }
        }
    }

    /**
     * Branches in priority order: PDP, then My List, then anything not from the map link, so a
     * call with only isFromMapLink true tracks nothing. errorId 1 selects the reload feature, and
     * any other value, null included, selects go-back. A null errorId is sent as the string
     * "null".
     */
    fun trackCtaActionErrorMessage(
        isFromMapLink: Boolean,
        isFromMyList: Boolean,
        isFromPdpLink: Boolean,
        errorMessage: String? = null,
        errorId: Int? = null
    ) {
        if (isFromPdpLink) {
            trackAction(
                trackAction = "error",
                errorId = errorId.toString(),
                errorMsg = errorMessage,
                errorFeature = if (errorId == 1) "ism-pdp:responsive-error|reload" else "ism-pdp:unresponsive-error|go-back"
            )
        } else if (isFromMyList) {
            trackAction(
                trackAction = "error",
                errorId = errorId.toString(),
                errorMsg = errorMessage,
                errorFeature = "ism-my-list:unresponsive-error"
            )
        } else if (isFromMapLink.not()) {
            trackAction(
                trackAction = "error",
                errorId = errorId.toString(),
                errorMsg = errorMessage,
                errorFeature = if (errorId == 1) "ism-home:responsive-error|reload" else "ism-home:unresponsive-error|go-back"
            )
        }
    }

    fun trackErrorNotificationCloseAction(appError: AppError, context: Context?) {
        if (context == null) return
        // Returns without tracking when the error carries no message resource.
        val resId = appError.messageResource ?: return
        val appErrorMsg = context.getString(resId) ?: return
        val props = HashMap<DataKeys, Any>()
        // USER_MESSAGES is set only for a non-empty message, lowercased with the device's default
        // locale.
        if (appErrorMsg.isNotNullOrEmpty()) {
            props[DataKeys.USER_MESSAGES] = "toast-message | ${appErrorMsg.lowercase(Locale.getDefault())}"
        }
        // Hardware and missing-sensor errors share one close action; other error types send
        // nothing.
        when (appError) {
            is AppError.HardwareIssue,
            is AppError.MissingSensors -> {
                AnalyticsReporter.reportAction(AnalyticsAction.TRACK_WAYFINDER_HARDWARE_ERROR_TOAST_CLOSE, props)
            }
            is AppError.MemoryIssue -> {
                AnalyticsReporter.reportAction(AnalyticsAction.TRACK_WAYFINDER_OOM_ERROR_TOAST_CLOSE, props)
            }
            else -> {
            }
        }
    }

    fun trackState(
        subpage1: String? = null,
        subpage2: String? = null,
        productsSKU: String? = null,
        userMessages: String? = null,
        action: String? = null,
        nav: String? = null
    ) {
        val props = HashMap<DataKeys, Any>()
        subpage1?.let { props[DataKeys.SUB_PAGE1] = it }
        nav?.let { props[DataKeys.NAV] = it }
        subpage2?.let { props[DataKeys.SUB_PAGE2] = it }
        productsSKU?.let { props[DataKeys.PRODUCTS] = it }
        userMessages?.let { props[DataKeys.USER_MESSAGES] = it }
        action?.let { props[DataKeys.ACTION] = it }
        // Seller and channel are fixed on every state call, and the screen passed to the reporter
        // is STORE_MAP_CTA whatever sub pages are given.
        props[DataKeys.SELLER_ID] = "11111111"
        props[DataKeys.CHANNEL_KEY] = "shop"
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, props)
    }

    /**
     * An action that carries the products it concerns, in the products' SKU form.
     */
    fun trackAction(action: String, skuQualifiers: String) {
        // A positional call with two non-null strings resolves to this overload rather than the
        // error overload below, because its String parameter is more specific and it has no
        // defaults. Reaching the error overload with two values needs named arguments or a
        // nullable value.
        trackAction(trackAction = action, productsSKU = skuQualifiers)
    }

    /**
     * A store map state under the given screen name: sub1 is its first sub page and
     * navUnresponsiveSuffix the navigation that led to it.
     */
    fun trackState(
        screenName: String,
        sub1: String? = null,
        action: String? = null,
        navUnresponsiveSuffix: String? = null
    ) {
        val props = HashMap<DataKeys, Any>()
        // screenName only goes into the props as SCREEN_NAME; the reporter's screen argument stays
        // STORE_MAP_CTA.
        props[DataKeys.SCREEN_NAME] = screenName
        sub1?.let { props[DataKeys.SUB_PAGE1] = it }
        action?.let { props[DataKeys.ACTION] = it }
        navUnresponsiveSuffix?.let { props[DataKeys.NAV] = it }
        props[DataKeys.SELLER_ID] = "11111111"
        props[DataKeys.CHANNEL_KEY] = "shop"
        AnalyticsReporter.trackState(AnalyticsScreen.STORE_MAP_CTA, props)
    }

    /**
     * A store map error screen: eVar76 is its error ID ("1" responsive, "2" unresponsive) and
     * prop76 the error message shown.
     */
    fun trackAction(screenName: String, eVar76: String? = null, prop76: String? = null) {
        // The screen name becomes the error feature, so this records the same kind of error action
        // that trackCtaActionErrorMessage sends.
        trackAction(trackAction = "error", errorId = eVar76, errorMsg = prop76, errorFeature = screenName)
    }

    // Navigation Map out to Search
    const val WAYFINDER_TO_SEARCH_NAV = "cta:store-map|button|arrow-on-map"

    /**
     * The back button value is the search navigation value without its leading cta segment.
     */
    const val WAYFINDER_SEARCH_BACK_BUTTON_NAV = "button|arrow-on-map"
    const val SHOPPING_LIST_DETAILS_TO_WAYFINDER_NAV = "cta:lp-my-list:shopping-list-details|button|map"

    const val WAYFINDER_STORE_MAP_LINK_NAV = "link|map"
}
