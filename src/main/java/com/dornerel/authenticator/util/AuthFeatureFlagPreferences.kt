/*
 * Keeps the feature-flag list as JSON in a private SharedPreferences file whose name carries the
 * app's version name and code, so each app update reads a fresh, empty file. The features property
 * parses the stored JSON with Gson on every access and defaults to "[]" when nothing is stored.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse

private const val FEATURES_LIST = "features_list"

private const val TAG = "AuthFeatureFlagPreferences"

class AuthFeatureFlagPreferences(context: Context) {
    private var fileName = "FEATURE_FLAG_PREFERENCES"
    private val settings: SharedPreferences
    private val features: List<FeatureFlagsAPIResponse>
        get() {
            return try {
                Gson().fromJson<List<FeatureFlagsAPIResponse>>(
                    settings.getString(FEATURES_LIST, "[]"),
                    object : TypeToken<List<FeatureFlagsAPIResponse>>() {}.type
                )!!
            } catch (e: JsonSyntaxException) {
                logError(TAG, e.message ?: "JsonSyntaxException")
                // Malformed JSON is logged and treated as no flags rather than thrown.
                emptyList()
            }
        }

    init {
        //  Making sure that a new file is created every time the version of the app is updated
        try {
            // Without a package manager an empty PackageInfo is used, giving a name such as
            // FEATURE_FLAG_PREFERENCES_null_0; if the package is not found, the base name is kept.
            val packageInfo =
                context.packageManager?.getPackageInfo(context.packageName, 0) ?: PackageInfo()
            fileName += "_${packageInfo.versionName}_${packageInfo.versionCode}"
        } catch (e: PackageManager.NameNotFoundException) {
            logError(TAG, e.message ?: "NameNotFoundException")
        }
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

}
