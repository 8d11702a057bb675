/*
 * Fills an analytics payload in place with user, device, page, session and event details taken
 * from stored preferences and system state, then hands it to UnifiedAnalytics when a feature flag
 * allows. The object's init activates the analytics library with an environment derived from the
 * build type and resolves a visitor id, so it runs on first access to any member. trackState is
 * the entry point: it fills each section of UAEContextData, replaces default-valued cart, search
 * and product sections with null, and then posts. Several permission and setting values are read
 * once, on first use, and reused for every later call.
 */
package com.gg.uma.util.unifiedAnalytics

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obdaria.core.analytics.analytics.getVisitorId
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.UnifiedAnalytics
import com.dornerel.unifiedanalytics.config.UAEConfiguration
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Cart
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.PageFilter
import com.dornerel.unifiedanalytics.model.ProductInfo
import com.dornerel.unifiedanalytics.model.Search
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.User
import com.dornerel.unifiedanalytics.network.UAEBuildEnvironment
import com.dornerel.unifiedanalytics.utils.UAELogging
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object ServerSideTagAgent {

    /**
     * The application context from the Settings singleton; init and postTrack cast it to
     * Application, so it must be the application context.
     */
    private val appContext by lazy { Settings.GetSingltone().appContext }
    private val userPreferences by lazy { UserPreferences(appContext) }
    private val loginPreference by lazy { LoginPreferences(appContext) }
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(
            appContext
        )
    }
    /**
     * Lazy, so notification, camera and location status are read once per process and reused by
     * every later setUserData call.
     */
    private val notificationAllowed by lazy { notificationManager.areNotificationsEnabled() }
    private val cameraAllowed by lazy {
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }
    private val foregroundLocationAccess by lazy { getForegroundLocationAccess(appContext) }

    private const val PLATFORM = "app"
    private const val CHANNEL = "shop"
    private const val HEADER_APP = "appand"
    private const val EMPTY_STRING = ""
    private const val ID_NOT_FOUND = "ID not found"
    /**
     * Timestamp pattern with milliseconds and a zone offset; XXX writes the offset as +hh:mm, or Z
     * at UTC.
     */
    const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val LOGGED_IN = "logged in";
    private const val GUEST_MODE = "guest mode";
    private const val LOGGED_OUT = "logged out";
    private const val CAMERA_ALLOWED = "camera-allowed";
    private const val CAMERA_BLOCKED = "camera-blocked";
    private const val NOTIFICATION_ALLOWED = "notification-allowed";
    private const val NOTIFICATION_BLOCKED = "notification-blocked";
    private const val LOCATION_ALLOWED = "once or while using";
    private const val LOCATION_BLOCKED = "never";
    private const val OS_PLATFORM = "Google Android";
    private const val ADOBE_ADA_FLAG_ENABLED = "yes"
    private const val ADOBE_ADA_FLAG_DISABLED = "no"
    const val DISPLAY_CAROUSEL = "carousel"
    const val DISPLAY_GRID = "grid"

    private const val ADOBE_IDENTITY_PREF_NAME = "visitorIDServiceDataStore"
    private const val ADOBE_IDENTITY_MID = "ADOBEMOBILE_PERSISTED_MID"

    /**
     * Null until setAdobeVisitorId finds a stored id or its getVisitorId callback fires, so events
     * sent before then carry a null visitor id.
     */
    var adobeVisitorId: String? = null

    /**
     * Any BUILD_TYPE other than 1 to 4, such as 0 or 5, maps to PROD.
     */
    val buildType: UAEBuildEnvironment
        get() = when (Constants.BUILD_TYPE) {
            1 -> UAEBuildEnvironment.QA1
            2 -> UAEBuildEnvironment.QA2
            3 -> UAEBuildEnvironment.QA3
            4 -> UAEBuildEnvironment.STAGE
            else -> UAEBuildEnvironment.PROD
        }

    val debugMode: UAELogging
        get() = UAELogging.ERROR

    /**
     * Activation must come first; setAdobeVisitorId then either copies a stored id or waits on a
     * callback.
     */
    init {
        UnifiedAnalytics.activate(
            appContext as Application, UAEConfiguration(
                environment = buildType,
                logging = debugMode
            ),
            uaeLocalStorage = UAELocalStorage(context = appContext),
            hostName = Settings.GetSingltone().appBanner.hostName
        )
        setAdobeVisitorId()
    }

    /**
     * Mutates the given object, so the caller's instance is changed. Setters on null sections do
     * nothing because every assignment uses a safe call. removeEmptyObject must run before
     * postTrack so the posted object has no default-valued sections.
     */
    fun trackState(uaeContextData: UAEContextData) {
        setEventData(uaeContextData.event)
        setPageData(uaeContextData.page)
        setPageFilter(uaeContextData.pageFilter)
        setGlobalData(uaeContextData.global)
        setUserData(uaeContextData.user)

        removeEmptyObject(uaeContextData)
        postTrack(uaeContextData)
    }

    /**
     * Identifier fields fall back to ID_NOT_FOUND when missing; the location, camera and
     * notification values come from the lazily cached flags.
     */
    private fun setUserData(user: User?) {
        user?.shopZipCode = userPreferences.postalCode
        user?.shopStoreId = userPreferences.storeId
        user?.loginStatus = getLoginStatus()
        user?.clubCardNumber =
            if (userPreferences.clubCard.isNotNullOrEmpty()) userPreferences.clubCard else ID_NOT_FOUND
        // Only a null hhid falls back here; an empty string is kept as is, unlike the club card
        // and customer id above, which also replace empty values.
        user?.houseHoldId = userPreferences.hhid ?: ID_NOT_FOUND
        user?.customerId =
            if (userPreferences.safeCustGuID.isNotNullOrEmpty()) userPreferences.safeCustGuID else ID_NOT_FOUND
        user?.deliveryPreference =
            AdobeAnalytics.getDeliveryPreference(deliveryTypePreferences = DeliveryTypePreferences(appContext))
        user?.uuid = userPreferences.safeCustUuID
        user?.customerStatus = userPreferences.customerStatusBasedOnOrders
        user?.locationTracking = userPreferences.postalCode
        user?.cameraAllowed = if (cameraAllowed) CAMERA_ALLOWED else CAMERA_BLOCKED
        user?.notificationAllowed =
            if (notificationAllowed) NOTIFICATION_ALLOWED else NOTIFICATION_BLOCKED
        user?.locationSharing = if (foregroundLocationAccess) LOCATION_ALLOWED else LOCATION_BLOCKED
        user?.os = "Android " + Build.VERSION.RELEASE
        user?.osType = OS_PLATFORM
        user?.device = Build.MODEL
        user?.adobeVisitorId = adobeVisitorId
        user?.sessionId =
            OneTimePreferences(Settings.GetSingltone().appContext).serverSideSessionId
        // An empty vendor string becomes null; the smart cast on user is valid because the null
        // check comes first.
        if (user?.vendor != null && user.vendor!!.isEmpty()) user.vendor = null
        // Guests and logged-out users get an empty string; only a full login reports the count.
        user?.orderCount =
            if (loginPreference.isLoggedIn) userPreferences.orderCount.toString() else EMPTY_STRING
    }

    /**
     * Each section is compared with a freshly constructed default instance and, when equal,
     * replaced with null.
     */
    fun removeEmptyObject(uaeContextData: UAEContextData) {
        uaeContextData.cart = if (uaeContextData.cart == Cart()) null else uaeContextData.cart
        uaeContextData.search = if (uaeContextData.search == Search()) null else uaeContextData.search
        uaeContextData.productInfo = if (uaeContextData.productInfo == ProductInfo()) null else uaeContextData.productInfo
    }

    /**
     * Order matters: isLoggedIn is checked before guest, so a user with both flags reports "logged
     * in".
     */
    fun getLoginStatus(): String {
        return when {
            loginPreference.isLoggedIn -> LOGGED_IN
            loginPreference.isLoggedInAsGuest -> GUEST_MODE
            else -> LOGGED_OUT
        }
    }

    fun setGlobalData(global: Global?) {
        // Keeps a token the caller already set; only a null or empty one is filled from
        // UAELocalStorage. With a null global, the condition is true but the safe-call assignment
        // does nothing.
        if (global?.attrToken.isNullOrEmpty()) {
            global?.attrToken =
                UAELocalStorage(appContext).fetchAttributionToken()
        }
    }

    /**
     * A stored event id is used for exactly one event, then cleared. With none stored, a random
     * UUID is generated. The clear also runs when event is null, so a stored id can be dropped
     * without being sent.
     */
    fun setEventData(event: Event?) {
        val analyticsLocalStorage = AnalyticsLocalStorage(Settings.GetSingltone().appContext)
        val analyticsEventId = analyticsLocalStorage.fetchAnalyticsEventId()
        event?.id = (analyticsEventId ?: UUID.randomUUID().toString())
        // Formats the current time with the device's default locale.
        event?.time =
            SimpleDateFormat(DATE_FORMAT).format(Date(System.currentTimeMillis()))
        // Sending analyticsEventId as per event. We should not reuse this for next time.
        analyticsLocalStorage.clearAnalyticsEventId()
    }

    fun setPageData(page: Page?) {
        // The banner string resource is lowercased with hyphens removed, so "Ab-Cd" becomes
        // "abcd".
        page?.banner =
            appContext.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")
        page?.platform = PLATFORM
        // Produces, for example, "appand:mybanner:shop:5.1 (510)" when the display name lowercases
        // to "mybanner".
        page?.appVer =
            "$HEADER_APP:${
                Settings.GetSingltone().appBanner.displayName.lowercase()
            }:$CHANNEL:${getAppVersion()}"
    }

    fun setPageFilter(pageFilter: PageFilter?) {
        // "yes" only when accessibility is on and touch exploration is also active; otherwise
        // "no".
        pageFilter?.adaFlag =
            if (isAccessibilityEnabled()) (ADOBE_ADA_FLAG_ENABLED) else ADOBE_ADA_FLAG_DISABLED
    }

    /**
     * Both coarse and fine location must be granted; a coarse-only grant returns false, which
     * setUserData reports as "never".
     */
    fun getForegroundLocationAccess(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager =
            appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * Returns "versionName (versionCode)", for example "5.1 (510)", or an empty string when the
     * package name or package info is null.
     */
    fun getAppVersion(): String {
        return appContext.packageName?.let { packageName ->
            appContext.packageManager?.getPackageInfo(packageName, 0)
                ?.let { packageInfo -> "${packageInfo.versionName} (${packageInfo.versionCode})" }
        } ?: EMPTY_STRING
    }

    private fun postTrack(uaeContextData: UAEContextData) {
        // The flag is checked on every post; when it is off, the payload is still filled and the
        // stored event id still cleared, but nothing is sent.
        if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) {
            UnifiedAnalytics.track(appContext as Application, uaeContextData)
        }
    }


    /**
     * Prefers the id already persisted in shared preferences; otherwise it requests one
     * asynchronously and stores it when the callback returns.
     */
    private fun setAdobeVisitorId() {
        if(!getAdobeVisitorID().isNullOrEmpty()) {
            adobeVisitorId = getAdobeVisitorID()
        } else {
            getVisitorId { adobeVisitorId = it }
        }
    }

    /**
     * Reads the persisted id from a private shared-preferences file; returns null when the key is
     * absent.
     */
    fun getAdobeVisitorID() = appContext.getSharedPreferences(
        ADOBE_IDENTITY_PREF_NAME,
        Context.MODE_PRIVATE
    )?.getString(ADOBE_IDENTITY_MID, null)
}
