package com.dornerel.unifiedanalytics.utils

import android.content.Context

object Utils {

    /**
     * The host name of the banner the app runs as, set by UnifiedAnalytics.activate.
     */
    var BANNER_HOST: String = ""

    fun getBannerName(): String = BANNER_HOST

    /**
     * The app's version name, or an empty string when the package cannot be read.
     */
    fun getVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
