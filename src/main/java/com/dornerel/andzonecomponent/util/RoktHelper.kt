/*
 * Wraps the ad SDK. initSDK starts it with an account id read from a string resource, showAd
 * stores the caller's handlers and runs a placement, and roktEvents passes engagement events to
 * callbacks. The single roktCallback forwards SDK callbacks to whichever handlers the latest
 * showAd stored, so those fields are shared state that each showAd call replaces.
 */
package com.dornerel.andzonecomponent.util

import android.app.Activity
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.Widget
import com.dornerel.coreui.util.Banners
import java.lang.ref.WeakReference

object RoktHelper {
    // Forwards SDK callbacks to the handlers set by the latest showAd call
    val roktCallback: Rokt.RoktCallback = object : Rokt.RoktCallback {
        override fun onLoad() { this@RoktHelper.onAdLoad() }
        override fun onShouldShowLoadingIndicator() { this@RoktHelper.onShouldShowLoadingIndicator() }
        override fun onShouldHideLoadingIndicator() { this@RoktHelper.onShouldHideLoadingIndicator() }
        override fun onUnload(reason: Rokt.UnloadReasons) { this@RoktHelper.onAdUnload() }
    }
    /**
     * Empty defaults make any callback that arrives before the first showAd do nothing.
     */
    private var onAdLoad: () -> Unit = {}
    private var onAdUnload: () -> Unit = {}
    private var onShouldShowLoadingIndicator: () -> Unit = {}
    private var onShouldHideLoadingIndicator: () -> Unit = {}
    fun initSDK(appVersion: String, activity: Activity?) {
        // Nothing happens when activity is null or the resource string is empty.
        activity?.let { nonNullActivity ->
            nonNullActivity.getString(Banners.currentBanner.roktTagId).takeIf { it.isNotEmpty() }?.let { accountId ->
                Rokt.init(accountId, appVersion, nonNullActivity)
            }
        }
    }

    internal fun showAd(
        viewName: String,
        placeHolders: Map<String, WeakReference<Widget>>,
        attributes: Map<String, String>?,
        onAdLoad: () -> Unit = {},
        onAdUnload: () -> Unit = {},
        onShouldShowLoadingIndicator: () -> Unit = {},
        onShouldHideLoadingIndicator: () -> Unit = {}
    ) {
        // The handlers are stored before execute so that callbacks fired by this request reach
        // this call's handlers.
        this.onAdLoad = onAdLoad
        this.onAdUnload = onAdUnload
        this.onShouldShowLoadingIndicator = onShouldShowLoadingIndicator
        this.onShouldHideLoadingIndicator = onShouldHideLoadingIndicator
        Rokt.execute(viewName, attributes, roktCallback, placeHolders)
    }

    /**
     * This is true only when all three strings are non-empty. For example, an empty zipCode gives
     * false.
     */
    fun shouldShowRoktAd(grossOrderTotal: String, highestValueTenderType: String, zipCode: String) =
        grossOrderTotal.isNotEmpty() && highestValueTenderType.isNotEmpty() && zipCode.isNotEmpty()

    suspend fun roktEvents (
        onOfferEngagement: () -> Unit = {},
        onPositiveEngagement: () -> Unit = {},
        viewName: String = "DUGViewController"
    ) {
        // This suspends for as long as the event flow is collected. Only OfferEngagement and
        // PositiveEngagement events reach a handler.
        Rokt.events(viewName).collect { roktEvent ->
            when(roktEvent) {
                is RoktEvent.OfferEngagement -> { onOfferEngagement() }
                is RoktEvent.PositiveEngagement -> { onPositiveEngagement() }
                else -> { /* No action */ }
            }
        }
    }
}
