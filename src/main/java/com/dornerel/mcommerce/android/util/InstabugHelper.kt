/*
 * Caches user attributes for the life of the process and passes them to applyInstabugUserData only
 * while the tracking flag is on and a value has changed. updateInstabugUserData reads fresh
 * preferences on every call, merges new values into the shared map and sends the whole map once,
 * so repeated calls with unchanged data send nothing.
 */
package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.audit.applyInstabugUserData
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlin.jvm.JvmStatic

object InstabugHelper {

    /**
     * Kept between calls; entries are overwritten, never removed, so a UserId stays in the map
     * after logout.
     */
    private val instabugUserAttributes = mutableMapOf<String, String>()

    fun isInstabugEnabled(): Boolean {
        return UtilFeatureFlagRetriever.isInstabugTrackingEnabled()
    }

    @JvmStatic
    fun updateInstabugUserData() {
        if (isInstabugEnabled()) {
            var userDataNeedToBeUpdated = false
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
            if (loginPreferences.isLoggedIn) {
                if (!instabugUserAttributes.containsValue(userPreferences.safeCustGuID)) {
                    userDataNeedToBeUpdated = true
                    instabugUserAttributes["UserId"] = userPreferences.safeCustGuID
                }
            }

            // The check looks for the value under any key, so a match under another key counts as
            // present; if store 12 is cached and the user moves to 34, StoreId is replaced and the
            // full map, UserId included, is sent again.
            if (!instabugUserAttributes.containsValue(userPreferences.storeId)) {
                userDataNeedToBeUpdated = true
                instabugUserAttributes["StoreId"] = userPreferences.storeId
            }

            if (!instabugUserAttributes.containsValue(Utils.getFulfillment())) {
                userDataNeedToBeUpdated = true
                instabugUserAttributes["FulfillmentType"] = Utils.getFulfillment()
            }

            if (userDataNeedToBeUpdated) {
                applyInstabugUserData(instabugUserAttributes)
            }
        }
    }

    fun traceNetworkAttributes() {
    }

    @JvmStatic
    fun addExperiment(experiments: List<String>) {
        if (isInstabugEnabled()) {
        }
    }

    @JvmStatic
    fun removeExperiment(experiments: List<String>) {
        if (isInstabugEnabled()) {
        }
    }

    @JvmStatic
    fun clearAllExperiments() {
    }

    @JvmStatic
    fun identifyInstabugUser(userName: String, email: String, userId: String) {
    }

    @JvmStatic
    fun logoutUser() {
    }
}
