package com.belnovel.mobile.auth

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer for the Auth component used by `androidx.startup` to instantiate this singleton
 * object. You need not reference this class in your code
 */
class BelnovelAuthInitializer : Initializer<LicenseManager> {
    /**
     * Loading the license needs only the context, so nothing has to start first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Creates an instance of the Belnovel Auth LicenseManager
     *
     * @param context The application context
     * @return an instance of the Belnovel Auth LicenseManager
     */
    override fun create(context: Context): LicenseManager {
        // Returns the same singleton as direct getInstance calls, so only one manager exists.
        return LicenseManager.getInstance(context)
    }
}
