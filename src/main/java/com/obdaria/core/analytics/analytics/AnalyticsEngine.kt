/*
 * Wraps the Adobe Mobile SDK (MobileCore, Identity, Target, Analytics) in one engine class, plus
 * top-level functions that forward to the ANALYTICS instance from AnalyticsModule. init must run
 * first: it stores the Application, registers the SDK extensions and keeps the launch
 * configuration that later calls read. Each state or action tracking call first asks Identity for
 * the Experience Cloud ID. In the callback it builds a shared context map from the configuration,
 * the package version and the device settings. It then merges in the caller's data, drops null
 * values and turns the rest into strings before sending. The Target helpers build TargetParameters
 * from the caller's maps and pass the results back through callbacks.
 */
package com.obdaria.core.analytics.analytics

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.VisitorID
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetPrefetch
import com.adobe.marketing.mobile.target.TargetRequest
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.logInfo
import com.obdaria.core.analytics.AnalyticsModule.ANALYTICS

/** Primary Analytics Engine Class. */
class AnalyticsEngine {
    companion object {
        /**
         * The ADA flag is "yes" only when a spoken-feedback accessibility service is enabled,
         * otherwise "no"; it is sent under sf.adaFlag.
         */
        private const val ADOBE_ADA_FLAG_ENABLED = "yes"

        private const val ADOBE_ADA_FLAG_DISABLED = "no"

        private const val ADOBE_VISITOR_ID = "sf.visitorID"

        private const val ADOBE_SDK_VERSION = "sf.sdkversion"

        private const val ADOBE_APP_ID = "sf.appID"

        private const val ADOBE_APP_TYPE = "sf.apptype"

        private const val ADOBE_CHANNEL = "sf.channel"

        private const val ADOBE_BANNER = "sf.banner"

        private const val ADOBE_ADA_FLAG = "sf.adaFlag"

        private const val ADOBE_PLATFORM = "sf.platform"

        private const val ADOBE_LOCATION_SHARING = "sf.locationSharing"

        private const val ADOBE_NOTIFICATION_ALLOWED = "sf.notificationAllowed"

        private const val ADOBE_CAMERA_ALLOWED = "sf.cameraAllowed"

        /**
         * These two keys go to MobileCore.updateConfiguration in the start callback of init, not
         * into tracking context data.
         */
        private const val TARGET_PROPERTY_TOKEN = "target.propertyToken"

        private const val TARGET_ENVIRONMENT_ID = "target.environmentId"
    }

    /**
     * Set by init; it picks VERBOSE SDK logging when true and ERROR when false.
     */
    var debugLogging = false

    /**
     * Stays null until init runs; while null, the accessibility flag is false, the version part of
     * sf.appID is empty and no extra context data is added.
     */
    var application: Application? = null

    /**
     * Assigned only after registerExtensions returns without throwing, so a null config or an
     * InvalidInitException leaves it unchanged, and the app type, banner and channel then fall
     * back to empty strings.
     */
    var adobeLaunchConfig: AdobeLaunchConfiguration? = null

    /**
     * Overwritten by every engine trackState call, including with null, before the visitor ID
     * lookup begins.
     */
    var previousPagePath: PagePath? = null

    /**
     * With a null config this only logs, and the SDK is never configured. The Application and
     * debug flag are stored either way.
     */
    fun init(
        application: Application,
        debugLogging: Boolean,
        adobeLaunchConfig: AdobeLaunchConfiguration?
    ) {
        this.debugLogging = debugLogging
        this.application = application

        logDebug("AModule", "Beginning Analytics setup in AnalyticsModule!")
        adobeLaunchConfig?.let { config ->
            MobileCore.setApplication(application)
            MobileCore.configureWithAppID(config.appId)
            MobileCore.setLogLevel(if (debugLogging) LoggingMode.VERBOSE else LoggingMode.ERROR)
            try {
                MobileCore.registerExtensions(
                    arrayListOf(
                        Campaign.EXTENSION,
                        Target.EXTENSION,
                        Analytics.EXTENSION,
                        Identity.EXTENSION,
                        Lifecycle.EXTENSION,
                        Signal.EXTENSION,
                        UserProfile.EXTENSION
                    )
                ) {
                    logDebug("AModule", "AdobeLaunch Mobile SDK is initialized")
                }
                // This assignment comes after registration, so a failed registration skips it and
                // the catch block runs instead.
                this.adobeLaunchConfig = config
                logDebug("AModule.Analytics", "AdobeLaunch initiated!")
                // The start block runs after the extension list has been registered, and it also
                // pushes the Target property token and environment ID into the SDK configuration.
                MobileCore.start {
                    // Re-apply the app id and the Target settings once the SDK has started
                    MobileCore.configureWithAppID(config.appId)
                    MobileCore.updateConfiguration(
                        hashMapOf(
                            TARGET_PROPERTY_TOKEN to config.atProperty,
                            TARGET_ENVIRONMENT_ID to config.environmentId
                        )
                    )
                }
            } catch (ex: InvalidInitException) {
                // The failure is logged and reported through AnalyticsModule.AUDIT but not
                // rethrown, so the app keeps running without a configured SDK.
                logError(
                    "AModule.Analytics",
                    "AdobeLaunch not initiated, cause: $ex"
                )
                AnalyticsModule.AUDIT.reportError(ex)
            }
        } ?: logDebug("AModule.Analytics", "AdobeLaunch not initiated!")

        logDebug(
            "AModule",
            "Analytics setup finished in AnalyticsModule. SDKs used: AdobeLaunch"
        )
    }

    private fun isAccessibilityEnabled(): Boolean {
        // A missing Application or AccessibilityManager gives null here, and the elvis below turns
        // that into false.
        val am = application?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return am?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            ?.isNotEmpty() ?: false
    }

    /**
     * Builds the base keys sent with every state and action. Caller data is merged on top of it
     * later, so any of these keys can be overridden.
     */
    private fun getAdobeCommonContextMap(
        visitorId: String?,
        sendExtraContextData: Boolean
    ): Map<String, Any?> {
        val apptype = adobeLaunchConfig?.appType ?: ""
        val banner = adobeLaunchConfig?.banner ?: ""
        val channel = adobeLaunchConfig?.channel ?: ""
        // For versionName "4.2" and versionCode 17 this becomes "4.2 (17)". It stays empty when
        // the Application, package name or package info is null.
        var sfVersion = ""
        application?.let { app ->
            app.packageName?.let { packageName ->
                application?.packageManager?.getPackageInfo(packageName, 0)?.let { packageInfo ->
                    sfVersion = "${packageInfo.versionName} (${packageInfo.versionCode})"
                }
            }
        }

        // With banner "b", channel "c" and version "4.2 (17)" this gives "appandroid:b:c:4.2
        // (17)". Without a config it gives "appandroid:::4.2 (17)".
        val adobeAppId = "appandroid:$banner:$channel:$sfVersion"

        val adaFlag =
            if (isAccessibilityEnabled()) ADOBE_ADA_FLAG_ENABLED else ADOBE_ADA_FLAG_DISABLED

        // A null visitorId stays in this map and is only dropped later by filterContextMap, so the
        // sent data then has no sf.visitorID.
        val contextMap = mutableMapOf<String, Any?>(
            ADOBE_VISITOR_ID to visitorId,
            ADOBE_SDK_VERSION to getSdkVerion(),
            ADOBE_APP_ID to adobeAppId,
            ADOBE_APP_TYPE to apptype,
            ADOBE_CHANNEL to channel,
            ADOBE_BANNER to banner,
            ADOBE_ADA_FLAG to adaFlag,
            ADOBE_PLATFORM to "app"
        )

        // The extra keys differ from the base keys, so adding them overwrites none of the base
        // values.
        if (sendExtraContextData) {
            contextMap.putAll(getExtraContextData())
        }

        return contextMap
    }

    fun onActivityResumed(activity: Activity?) {
        // Context data is sent only when the activity implements ActivityLifecycleCollector;
        // otherwise lifecycleStart receives null.
        val contextMap = (activity as? ActivityLifecycleCollector)?.onResumeContextMap
        activity?.application?.let {
            MobileCore.setApplication(it)
        }
        // Calls on a null map yield null through the safe call, so filterContextMap runs only on a
        // real map.
        MobileCore.lifecycleStart(contextMap?.filterContextMap())
    }

    fun onActivityPaused() {
        // This closes the lifecycle session that onActivityResumed opens through lifecycleStart.
        MobileCore.lifecyclePause()
    }

    @JvmOverloads
    fun trackState(
        state: String?,
        path: PagePath? = null,
        contextData: Map<String, Any?>? = null,
        sendExtraContextData: Boolean = true
    ) {
        previousPagePath = path
        // Everything below runs when Identity answers. When the ID lookup fails, visitorId is null
        // and the state is still tracked.
        getVisitorId { visitorId ->
            val contextMap = getAdobeCommonContextMap(visitorId, sendExtraContextData).toMutableMap()
            // Merge order decides conflicts: the common map comes first, then the caller's data,
            // then the page path's map. A key in the path map therefore wins over the same key
            // from either earlier source.
            contextData?.let {
                contextMap.putAll(it)
            }

            path?.adobeContextMap?.let {
                contextMap.putAll(it)
            }

            // A null state sends nothing, but the lines below still log it.
            state?.let {
                MobileCore.trackState(it, contextMap.filterContextMap())
            }
            // The log shows the merged map before filtering, so null values appear in it even
            // though they are not sent.
            trackingLogs("Track state \"$state\"", contextMap)
        }
    }

    /**
     * Works like trackState without a page path. Its log prints only the caller's contextData, not
     * the merged map that is sent.
     */
    fun trackAction(
        action: String?,
        contextData: Map<String, Any?>?,
        sendExtraContextData: Boolean = true
    ) {
        getVisitorId { visitorId ->
            val contextMap =
                getAdobeCommonContextMap(visitorId, sendExtraContextData).toMutableMap()
            contextData?.let {
                contextMap.putAll(it)
            }
            action?.let { MobileCore.trackAction(it, contextMap.filterContextMap()) }
            trackingLogs("Track action \"$action\"", contextData)
        }
    }

    fun syncIdentifiers(
        identifiers: Map<String, String>?,
        authState: VisitorID.AuthenticationState
    ) {
        // The first pass syncs every key with an empty value. The second pass then syncs each key
        // again with its real value, so each identifier is sent twice. A null map sends nothing.
        identifiers?.entries?.forEach {
            Identity.syncIdentifier(it.key.toString(), "", authState)
        }

        identifiers?.entries?.forEach {
            Identity.syncIdentifier(it.key.toString(), it.value.toString(), authState)
        }
    }

    fun getVisitorId(completion: (visitorId: String?) -> Unit) {
        // A failed lookup still invokes completion, with null, so callers such as trackState
        // always get their callback.
        val adobeVisitorCallback = object : AdobeCallbackWithError<String> {
            override fun call(visitorId: String?) {
                completion(visitorId)
            }

            override fun fail(error: AdobeError?) {
                completion(null)
            }
        }
        Identity.getExperienceCloudId(adobeVisitorCallback)
    }

    fun getVisitorInfoAppended(baseUrl: String, completion: (visitorId: String?) -> Unit) {
        // The SDK's result, the base URL with visitor information appended, is passed to
        // completion unchanged.
        Identity.appendVisitorInfoForURL(baseUrl) { value ->
            completion(value)
        }
    }

    fun getTntId(completion: (tntId: String?) -> Unit) {
        // Like getVisitorId, failure is reported as a null ID rather than an error.
        Target.getTntId(object : AdobeCallbackWithError<String> {
            override fun call(tntId: String?) {
                completion(tntId)
            }

            override fun fail(error: AdobeError?) {
                completion(null)
            }
        })
    }

    fun getSessionId(completion: (sessionId: String?) -> Unit) {
        // Errors are reduced to a null session ID; the AdobeError itself is dropped.
        Target.getSessionId(object : AdobeCallbackWithError<String> {
            override fun call(sessionId: String?) {
                completion(sessionId)
            }

            override fun fail(error: AdobeError?) {
                completion(null)
            }
        })
    }

    fun resetExperience() {
        Target.resetExperience()
    }

    private fun getSdkVerion(): String {
        // The value sent as sf.sdkversion is the Analytics extension's version string.
        return Analytics.extensionVersion()
    }

    fun collectPII(contextData: Map<String, String>?) {
        // A null map skips the SDK call entirely.
        contextData?.let {
            MobileCore.collectPii(it)
        }
    }

    /**
     * Writes two info logs: the tag, then one " \nkey=value" line per entry. A null map gives an
     * empty second log.
     */
    private fun trackingLogs(tag: String, contextData: Map<String, Any?>?) {
        logInfo(
            "AModule.Audit",
            tag
        )
        val contextDataText = StringBuilder()
        contextData?.forEach {
            contextDataText.append(" \n" + it.key + "=" + it.value)
        }

        logInfo(
            "AModule.Audit",
            contextDataText.toString()
        )
    }

    /**
     * Unlike trackAction, this skips the visitor ID lookup and the common context map, and sends
     * the caller's map as given, with no filtering.
     */
    fun trackPushAction(action: String?, contextData: Map<String, String>?) {
        action?.let {
            MobileCore.trackAction(it, contextData)
        }

        trackingLogs("Track push action \"$action\"", contextData)
    }

    fun setMobileCorePushIdentifier(registrationToken: String) {
        MobileCore.setPushIdentifier(registrationToken)
    }

    /** Returns dynamic context data.
     *
     * "sf.locationSharing",
     * "sf.notificationAllowed"
     * "sf.cameraAllowed"
     */
    private fun getExtraContextData(): Map<String, Any> {
        // Returns an empty map when there is no Application context; otherwise all three keys are
        // always set.
        val contextMap = mutableMapOf<String, Any>()
        application?.applicationContext?.let { context ->
            // -------------------
            // Camera status
            // -------------------
            val cameraPermissionAuthorized =
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            // -------------------
            // Location access status
            // -------------------
            val foregroundLocationAccess = getForegroundLocationAccess(context)
            // -------------------
            // Notification status
            // -------------------
            val notificationAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled()

            // A grant of coarse location alone still reports "never", because both permissions are
            // required.
            if (foregroundLocationAccess) {
                contextMap[ADOBE_LOCATION_SHARING] = "once or while using"
            } else {
                contextMap[ADOBE_LOCATION_SHARING] = "never"
            }
            contextMap[ADOBE_NOTIFICATION_ALLOWED] =
                if (notificationAllowed) "notification-allowed" else "notification-blocked"
            contextMap[ADOBE_CAMERA_ALLOWED] =
                if (cameraPermissionAuthorized) "camera-allowed" else "camera-blocked"
        }
        return contextMap
    }

    /** Returns true only when both `ACCESS_COARSE_LOCATION` and `ACCESS_FINE_LOCATION` are granted. */
    private fun getForegroundLocationAccess(context: Context): Boolean {
        val coarse = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val fine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        return coarse && fine
    }

    /**
     * Return the result of the prefetch A/B test on Target.
     *
     * @param shouldClearCache True to clear the prefetch cache first, false otherwise.
     * @param mboxes the list of mboxes to reload
     * @param mboxParameters mboxParameters
     * @param onResultReceived onResultReceived
     */
    fun prefetchAdobeTarget(
        shouldClearCache: Boolean,
        mboxes: List<String>,
        mboxParameters: Map<String, String>,
        onResultReceived: (String?) -> Unit
    ) {
        if (shouldClearCache) {
            Target.clearPrefetchCache()
            logDebug("AModule", "Cleared cache for Prefetch A/B test")
        }
        logDebug("AModule", "Loading the Prefetch A/B test request of $mboxes ")
        // The same parameters are attached to each prefetch entry and also passed as request-level
        // parameters.
        val targetParameters = TargetParameters.Builder()
            .parameters(mboxParameters)
            .build()

        val mboxesRequest = mutableListOf<TargetPrefetch>()
        // One TargetPrefetch per mbox name, so two names give two entries; an empty list still
        // sends a request with no entries.
        mboxes.forEach { key ->
            mboxesRequest.add(TargetPrefetch(key, targetParameters))
        }

        // A null or empty error string counts as success. Either way, onResultReceived gets the
        // error string, so null or empty means the prefetch succeeded.
        Target.prefetchContent(mboxesRequest, targetParameters) { error ->
            if (error.isNullOrEmpty()) {
                logDebug(
                    "AModule",
                    "Prefetch A/B test result of $mboxes: error =  $error"
                )
            } else {
                logError("AModule", "Prefetch A/B testing callback error $error")
            }
            onResultReceived(error)
        }
    }

    /**
     * Return the call A/B test on Target.
     *
     * @param campaignId Target Mbox ID.
     * @param defaultResult Default content for this request.
     * @param profileParameters profile Parameters
     * @param mboxParameters mbox Parameters
     * @param onResultReceived callback with output from Target Call
     */
    fun retrieveAdobeTarget(
        campaignId: String,
        defaultResult: String? = null,
        profileParameters: Map<String, String>? = null,
        mboxParameters: Map<String, String>? = null,
        onResultReceived: (String?) -> Unit
    ) {
        logDebug(
            "AModule",
            "Loading the A/B test request of $campaignId through AdobeLaunch, default=$defaultResult"
        )
        // Either map may be null here, since both parameters default to null.
        val targetParameters = TargetParameters.Builder()
            .profileParameters(profileParameters)
            .parameters(mboxParameters)
            .build()
        // The callback logs whatever content Target returns for this mbox and passes it on to the
        // caller.
        val targetRequest = TargetRequest(campaignId, targetParameters, defaultResult) { content ->
            logDebug("AModule", "A/B test result of $campaignId: $content")
            onResultReceived(content)
        }
        // The single request is sent with null request-level parameters; all parameters travel
        // inside the TargetRequest.
        Target.retrieveLocationContent(listOf(targetRequest), null)
    }

    /** Send notification "Displayed Locations" to Adobe Target. This should be called when you show the Adobe Target offer. */
    fun adobeTargetNotification(mboxes: List<String>) {
        logDebug("AModule", "Calling Adobe Target notification request for Mbox $mboxes")
        // Reports the mboxes as displayed with empty parameters.
        Target.displayedLocations(mboxes, TargetParameters.Builder().build())
    }
}

/**
 * Adobe Analytics service engine for implementing all adobe analytics related api calls
 *
 * api for
 * track state or track action or track identifiers or campaign or collect PII
 */

internal fun Map<String, Any?>.filterContextMap(): Map<String, String> {
    // Null values are removed and the rest stringified, so {"a" to 1, "b" to null} becomes {"a" to
    // "1"}.
    return filterValues { it != null }
        .mapValues { (_, value) -> value.toString() }
}

/**
 * This overload lets callers pass context data right after the state, without a page path. It
 * forwards a null path.
 */
fun trackState(state: String?, contextData: Map<String, Any?>?) {
    trackState(state, null, contextData)
}

@JvmOverloads
fun trackState(state: String?, pagePath: PagePath? = null, contextData: Map<String, Any?>? = null) {
    // Extra context data is always included, because the engine's sendExtraContextData default of
    // true is used.
    ANALYTICS.trackState(state, pagePath, contextData)
}

fun trackAction(
    action: String?, contextData: Map<String, Any?>?
) {
    // Extra device context is always added, since the engine's default of true is not overridden.
    ANALYTICS.trackAction(
        action, contextData
    )
}

fun trackPushAction(
    action: String?, contextData: Map<String, String>?
) {
    ANALYTICS.trackPushAction(
        action, contextData
    )
}

fun collectPii(contextData: Map<String, Any?>?) {
    // Values are filtered and stringified here, because the engine's collectPII accepts only
    // string maps.
    ANALYTICS.collectPII(contextData?.filterContextMap())
}

fun syncIdentifiers(
    identifiers: Map<String, String>?, visitorAuthenticationState: VisitorIdAuthState
) {
    // Maps the module's own auth state one-to-one onto the SDK enum. The when must cover each
    // VisitorIdAuthState value to compile.
    ANALYTICS.syncIdentifiers(
        identifiers,
        when (visitorAuthenticationState) {
            VisitorIdAuthState.AUTHENTICATED -> VisitorID.AuthenticationState.AUTHENTICATED
            VisitorIdAuthState.LOGGED_OUT -> VisitorID.AuthenticationState.LOGGED_OUT
            VisitorIdAuthState.UNKNOWN -> VisitorID.AuthenticationState.UNKNOWN
        })
}

fun setPushIdentifier(registrationToken: String) {
    ANALYTICS.setMobileCorePushIdentifier(registrationToken)
}

fun resumeMobileCoreLifecycle(activity: Activity?) {
    // Meant to be called from an activity's resume so the SDK starts a lifecycle session with the
    // activity's context data.
    ANALYTICS.onActivityResumed(activity)
}

fun pauseMobileCoreLifecycle() {
    // Counterpart to resumeMobileCoreLifecycle; it takes no activity because lifecyclePause needs
    // none.
    ANALYTICS.onActivityPaused()
}

fun getVisitorId(completion: (String?) -> Unit) {
    ANALYTICS.getVisitorId(completion)
}

fun getAdobeVisitorInfo(baseUrl: String, completion: (String?) -> Unit) {
    // completion receives the URL with visitor information appended.
    ANALYTICS.getVisitorInfoAppended(
        baseUrl, completion
    )
}

fun getTntId(completion: (String?) -> Unit) {
    ANALYTICS.getTntId(completion)
}

fun getSessionId(completion: (String?) -> Unit) {
    ANALYTICS.getSessionId(completion)
}

fun resetExperience() {
    ANALYTICS.resetExperience()
}

fun prefetchAdobeTarget(
    shouldClearCache: Boolean,
    mboxes: List<String>,
    mboxParameters: Map<String, String>,
    onResultReceived: (String?) -> Unit
) {
    // Forwards unchanged; onResultReceived gets the prefetch error string, which is null or empty
    // on success.
    ANALYTICS.prefetchAdobeTarget(shouldClearCache, mboxes, mboxParameters, onResultReceived)
}

fun retrieveAdobeTarget(
    campaignId: String,
    defaultResult: String?,
    profileParameters: Map<String, String>? = null,
    mboxParameters: Map<String, String>? = null,
    onResultReceived: (String?) -> Unit
) {
    ANALYTICS.retrieveAdobeTarget(campaignId, defaultResult, profileParameters, mboxParameters, onResultReceived)
}

fun adobeTargetNotification(mboxes: List<String?>) {
    // Null names are removed before forwarding, since the engine accepts only non-null mbox names.
    ANALYTICS.adobeTargetNotification(mboxes.filterNotNull())
}
