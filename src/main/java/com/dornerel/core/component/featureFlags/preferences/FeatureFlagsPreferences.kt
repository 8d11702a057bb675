/*
 * Stores fetched feature flags as JSON in SharedPreferences and answers on/off lookups from a
 * name-to-boolean map. saveFeatures writes the list and replaces the map, and featureEnabled
 * rebuilds the map from the stored JSON on demand. The map is in the companion object, so all
 * instances share it.
 */
package com.dornerel.core.component.featureFlags.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse

internal class FeatureFlagsPreferences(context: Context) {
    private var FILENAME = "FEATURE_FLAG_PREFERENCES"
    var mContext: Context? = null
    private var settings: SharedPreferences


    init {
        this.mContext = context
        try {
            // Each app version keeps its own preferences file
            val info = context.packageManager?.getPackageInfo(context.packageName, 0)
                    ?: PackageInfo()
            // For versionName "1.2" and versionCode 5 the file becomes
            // FEATURE_FLAG_PREFERENCES_1.2_5; if the package lookup throws, the unsuffixed name is
            // used.
            val version = info.versionName + "_" + info.versionCode
            FILENAME += "_$version"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    }

    private fun initFeatures() {
        try {
            // Only an empty map triggers a read, so an empty stored list is parsed again on each
            // lookup.
            if (featureFlagsHashMap.isEmpty()){
                var jsonFeatureFlags = settings.getString(FEATURES_LIST, "[]")
                var listData = Gson().fromJson<List<FeatureFlagsAPIResponse>?>(jsonFeatureFlags,
                    object : TypeToken<List<FeatureFlagsAPIResponse>?>() {}.type)
                featureFlagsHashMap = convertListToMap(listData)
            }
        } catch (e: JsonSyntaxException) {
            featureFlagsHashMap = hashMapOf()
        }
    }

    private fun convertListToMap(list: List<FeatureFlagsAPIResponse>?): Map<String, Boolean> {
        // Null or blank names are dropped; a value counts as on only if it equals "true" ignoring
        // case, and a duplicate name keeps its last entry.
        var validList = list?.filter { !it.featureFlagName.isNullOrBlank() }
        var hashMap: Map<String, Boolean> = if (!validList.isNullOrEmpty()) {
            validList.associate { it.featureFlagName.orEmpty() to it.featureFlagValue.equals("true", ignoreCase = true) }
        } else {
            hashMapOf()
        }
        return hashMap
    }

    fun featureEnabled(featureName: String, defaultValue:Boolean = true): Boolean {
        initFeatures()
        // Absent names, including all names when nothing is stored, return defaultValue, which is
        // true unless given.
        return featureFlagsHashMap[featureName].takeIf { it != null } ?: defaultValue
    }


    fun saveFeatures(list: List<FeatureFlagsAPIResponse>, storeId:String? = null) {
        val editor = settings.edit()
        editor?.apply {
            putString(FEATURES_LIST, Gson().toJson(list))
            putString(STORE_ID,storeId)
            // apply() writes asynchronously; setting the map below makes the new flags visible at
            // once.
            apply()
        }
        featureFlagsHashMap = convertListToMap(list)
    }

    fun areFeatureFlagsStale(currentStoreId:String):Boolean {
        val lastStoreIdUsed = settings.getString(STORE_ID,null)
        // With no stored store id the comparison fails, so the flags count as stale.
        return !currentStoreId.equals(lastStoreIdUsed,ignoreCase = true)
    }

    companion object {
        private var featureFlagsHashMap:Map<String, Boolean> = HashMap<String, Boolean>()
        const val FEATURES_LIST = "features_list"
        const val STORE_ID = "storeId"
    }
}
