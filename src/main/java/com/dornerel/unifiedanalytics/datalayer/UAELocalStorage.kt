package com.dornerel.unifiedanalytics.datalayer

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.unifiedanalytics.config.UAEConfiguration
import com.google.gson.Gson
import java.util.UUID

/**
 * What the library keeps between calls: the configuration activate saved, the visitor id of
 * this install, the last search attribution token and the experiment ids the user is in.
 */
class UAELocalStorage(private val context: Context) {

    private val settings: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_UAE, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREFERENCE_UAE = "PrefUnifiedAnalytics"
        private const val KEY_CONFIG = "UAEConfiguration"
        private const val KEY_ABS_VISITOR_ID = "AbsVisitorId"
        private const val KEY_ATTRIBUTION_TOKEN = "AttributionToken"
        private const val KEY_EXPERIMENT_IDS = "ExperimentIdFlags"
    }

    fun saveConfig(uaeConfiguration: UAEConfiguration) {
        settings.edit().putString(KEY_CONFIG, Gson().toJson(uaeConfiguration)).apply()
    }

    /**
     * Null until activate has saved a configuration.
     */
    fun fetchConfig(): UAEConfiguration? {
        return settings.getString(KEY_CONFIG, null)?.let {
            Gson().fromJson(it, UAEConfiguration::class.java)
        }
    }

    /**
     * The visitor id of this install: made once, on the first read, and kept from then on.
     */
    fun fetchAbsVisitorId(): String {
        return settings.getString(KEY_ABS_VISITOR_ID, null) ?: UUID.randomUUID().toString().also {
            settings.edit().putString(KEY_ABS_VISITOR_ID, it).apply()
        }
    }

    fun persistAttributionToken(token: String?) {
        settings.edit().putString(KEY_ATTRIBUTION_TOKEN, token).apply()
    }

    fun fetchAttributionToken(): String? {
        return settings.getString(KEY_ATTRIBUTION_TOKEN, null)
    }

    fun clearAttributionToken() {
        settings.edit().remove(KEY_ATTRIBUTION_TOKEN).apply()
    }

    fun saveExperimentIdFlags(experimentIds: List<String>) {
        settings.edit().putStringSet(KEY_EXPERIMENT_IDS, experimentIds.toSet()).apply()
    }

    /**
     * The saved experiment ids; empty when none were saved.
     */
    val getExperimentIdFlags: List<String>
        get() = settings.getStringSet(KEY_EXPERIMENT_IDS, null)?.toList() ?: emptyList()
}
