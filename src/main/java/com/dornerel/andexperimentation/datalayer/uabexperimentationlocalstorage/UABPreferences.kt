package com.dornerel.andexperimentation.datalayer.uabexperimentationlocalstorage

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.andexperimentation.model.UABXERPrefetchOnDemandResponseModel
import com.google.gson.Gson

/**
 * What the experimentation library keeps between calls: the prefetched and the on-demand results,
 * when each was fetched, the visitor id, and how often each experiment was exposed.
 */
class UABPreferences(context: Context) {

    private val settings: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_UAB, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCE_UAB = "PrefUABExperimentation"
        private const val KEY_PREFETCH_RESULT = "XerPrefetchResult"
        private const val KEY_ON_DEMAND_RESULT = "XerOnDemandResult"
        private const val KEY_PREFETCH_TIME = "XerPrefetchTime"
        private const val KEY_ON_DEMAND_TIME = "XerOnDemandTime_"
        private const val KEY_ABS_VISITOR_ID = "XerAbsVisitorId"
        private const val KEY_EXPOSURE_COUNT = "XerExposureCount_"
    }

    /**
     * The prefetched results; writing them also stamps the prefetch time.
     */
    var abFlagExperimentationXer: UABXERPrefetchOnDemandResponseModel?
        get() = readModel(KEY_PREFETCH_RESULT)
        set(value) {
            settings.edit()
                .putString(KEY_PREFETCH_RESULT, Gson().toJson(value))
                .putLong(KEY_PREFETCH_TIME, System.currentTimeMillis())
                .apply()
        }

    var abFlagOnDemandExperimentationXer: UABXERPrefetchOnDemandResponseModel?
        get() = readModel(KEY_ON_DEMAND_RESULT)
        set(value) {
            settings.edit().putString(KEY_ON_DEMAND_RESULT, Gson().toJson(value)).apply()
        }

    var xerAbsVisitorId: String?
        get() = settings.getString(KEY_ABS_VISITOR_ID, null)
        set(value) {
            settings.edit().putString(KEY_ABS_VISITOR_ID, value).apply()
        }

    /**
     * When the prefetched results were stored, in epoch milliseconds; 0 when never.
     */
    val prefetchTime: Long
        get() = settings.getLong(KEY_PREFETCH_TIME, 0L)

    /**
     * When the page last made an on-demand call, in epoch milliseconds; 0 when never.
     */
    fun getOnDemandTime(pageName: String): Long = settings.getLong(KEY_ON_DEMAND_TIME + pageName, 0L)

    fun setOnDemandTime(pageName: String, time: Long) {
        settings.edit().putLong(KEY_ON_DEMAND_TIME + pageName, time).apply()
    }

    fun getExposureCount(mboxId: String): Int = settings.getInt(KEY_EXPOSURE_COUNT + mboxId, 0)

    fun setExposureCount(mboxId: String, count: Int) {
        settings.edit().putInt(KEY_EXPOSURE_COUNT + mboxId, count).apply()
    }

    /**
     * Drops everything the library stored, the visitor id included.
     */
    fun clear() {
        settings.edit().clear().apply()
    }

    private fun readModel(key: String): UABXERPrefetchOnDemandResponseModel? {
        return settings.getString(key, null)?.let {
            Gson().fromJson(it, UABXERPrefetchOnDemandResponseModel::class.java)
        }
    }
}
