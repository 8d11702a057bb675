/*
 * Wraps the Apptentive SDK for in-app engagement. init registers the SDK when a configuration is
 * given and records success in a flag, and fireTag only reaches the SDK once that flag is set.
 * Each fired tag first stores its map entries as custom person data, then engages the tag and
 * sends the result to the matching optional callback, so fireTag does nothing before a successful
 * init.
 */
package com.obdaria.core.analytics.review

import android.app.Application

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration as SdkApptentiveConfiguration
import apptentive.com.android.feedback.EngagementResult

import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.obdaria.core.analytics.model.ApptentiveEngagementResultCallback

internal class ReviewEngine {

    var debugLogging = false

    var application: Application? = null


    /**
     * Set true only after Apptentive.register returns without throwing, and gates every SDK call
     * in fireTag.
     */
    var apptentive =
        false

    fun init(
        application: Application,
        debugLogging: Boolean,
        apptentiveConfig: ApptentiveConfiguration?
    ) {
        this.debugLogging = debugLogging
        this.application = application

        logDebug("AModule", "Beginning ReviewEngine setup in AnalyticsModule!")

        apptentiveConfig?.let {
            try {
                Apptentive.register(
                    application,
                    SdkApptentiveConfiguration(it.apiKey, it.apiSignature)
                )
                this.apptentive = true
                logDebug("AModule.Review", "Apptentive initiated!")
            } catch (e: IllegalArgumentException) {
                logError(
                    "AModule.Review",
                    "Apptentive not initiated!, cause: $e"
                )
                AnalyticsModule.AUDIT.reportError(e)
            }
        } ?: run { logDebug("AModule.Review", "Apptentive not initiated!") }

        // The SDK list is empty text when registration did not succeed.
        logDebug(
            "AModule",
            "ReviewEngine setup finished in AnalyticsModule. SDKs used: ${if (this.apptentive) "Apptentive" else ""}"
        )
    }

    fun fireTag(
        tag: String,
        map:
        Map<String, String>,
        postBreadcrumb: Boolean = false,
        engagementResultCallback: ApptentiveEngagementResultCallback?
    ) {

        if (apptentive) {

            // Every map entry is stored as custom person data before the engage call receives the
            // same map.
            metadataLoop@ for ((k, v) in map) {
                Apptentive.addCustomPersonData(k, v)
            }

            Apptentive.engage(
                tag,
                map
            ) { result ->
                when (result) {
                    is EngagementResult.InteractionShown -> {
                        engagementResultCallback?.interactionShownCallback?.invoke()
                    }

                    is EngagementResult.InteractionNotShown -> {
                        engagementResultCallback?.interactionNotShownCallback?.invoke()
                    }

                    is EngagementResult.Error -> {
                        engagementResultCallback?.errorCallback?.invoke()
                    }

                    is EngagementResult.Exception -> {
                        engagementResultCallback?.exceptionCallback?.invoke()
                    }
                }
            }
            // Logged once engage returns, however long the result lambda takes to run;
            // postBreadcrumb passes straight through to logInfo.
            logInfo("AModule.Review", "tag fired \"$tag\" with : $map", postBreadcrumb)
        }
    }

}
