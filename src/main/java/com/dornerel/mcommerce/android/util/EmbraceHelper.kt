package com.dornerel.mcommerce.android.util

import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * The app's use of the Embrace monitoring SDK: who the user is, the store they shop, breadcrumbs
 * and network failures. Nothing is sent unless the tracking flag is on and the SDK has started.
 */
object EmbraceHelper {

    private const val PROPERTY_STORE_ID = "storeId"
    private const val PROPERTY_LOGGED_IN = "loggedIn"

    val isEmbraceEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isEmbraceTrackingEnabled

    val embraceInstance: Embrace
        get() = Embrace.getInstance()

    private val isActive: Boolean
        get() = isEmbraceEnabled && embraceInstance.isStarted

    /** Identifies the session by the signed-in user's customer id. */
    @JvmStatic
    fun setUserIdentifier() {
        if (!isActive) return
        val context = Settings.GetSingltone().appContext ?: return
        if (LoginPreferences(context).isLoggedIn) {
            UserPreferences(context).safeCustGuID.takeIf { it.isNotEmpty() }?.let {
                embraceInstance.setUserIdentifier(it)
            }
        }
    }

    @JvmStatic
    fun addBreadCrumb(tag: String, message: String) {
        if (isActive) embraceInstance.addBreadcrumb("$tag: $message")
    }

    /** Records the user and the store they shop with the session. */
    @JvmStatic
    fun updateEmbraceUserData() {
        if (!isActive) return
        val context = Settings.GetSingltone().appContext ?: return
        setUserIdentifier()
        embraceInstance.addSessionProperty(PROPERTY_STORE_ID, UserPreferences(context).storeId, false)
        embraceInstance.addSessionProperty(PROPERTY_LOGGED_IN, LoginPreferences(context).isLoggedIn.toString(), false)
    }

    /** Forgets the user after sign-out. */
    @JvmStatic
    fun clearEmbraceUserData() {
        if (!isActive) return
        embraceInstance.clearUserIdentifier()
        embraceInstance.removeSessionProperty(PROPERTY_STORE_ID)
        embraceInstance.removeSessionProperty(PROPERTY_LOGGED_IN)
    }

    @JvmStatic
    @JvmOverloads
    fun logNetworkFailure(url: String?, code: Int, tag: String, severity: Severity = Severity.WARNING) {
        if (!isActive) return
        embraceInstance.logMessage(
            "$tag network failure",
            severity,
            mapOf("url" to url.orEmpty(), "code" to code)
        )
    }
}
