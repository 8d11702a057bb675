/*
 * Persists year-end review data in one private SharedPreferences file, storing each object or list
 * as a Gson JSON string and the last fetch time as a long. A single instance is shared, and
 * getInstance must run before any property is used, because every accessor reads the lateinit
 * settings field that getInstance fills. The object getters return null when their key is absent
 * or empty. Callers can run the version check to wipe all stored data whenever the stored version
 * differs from the constant.
 */
package com.gg.uma.feature.personalization.yearendreview.preferences

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewFavouriteProduct
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewRecipe
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.util.LogAdapter

class YearEndReviewPreferences private constructor() {
    /**
     * Wipes every key, including the version, so the version is written again afterwards; without
     * that step every later check would see a mismatch and clear the data again.
     */
    fun clearYearEndReviewPreferences() {
        settings.edit().apply {
            clear()
            apply()
        }
        yearEndReviewVersion = YEAR_END_REVIEW_VERSION
    }

    /**
     * Returns true only when it cleared. On first run the stored version reads as the empty
     * default, which differs from "1", so it clears the still-empty file, stores "1", and returns
     * true.
     */
    fun checkAndClearYearEndReviewByVersionMismatch(): Boolean {
        if (yearEndReviewVersion != YEAR_END_REVIEW_VERSION) {
            clearYearEndReviewPreferences()
            return true
        }
        return false
    }

    /**
     * The primary favourite product, stored separately from the fallback product below under its
     * own key.
     */
    var yearEndReviewFavouriteProduct: YearEndReviewFavouriteProduct?
        get() {
            // A missing key yields the empty default, which maps to null rather than being parsed.
            val json = settings.getString(FAVOURITE_PRODUCT_KEY, "")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(json, object : TypeToken<YearEndReviewFavouriteProduct>() {}.type)
            }
        }
        set(yearEndReviewFavouriteProduct) {
            settings.edit().apply {
                putString(FAVOURITE_PRODUCT_KEY, Gson().toJson(yearEndReviewFavouriteProduct))
                apply()
            }
        }

    /**
     * A TypeToken keeps the element type, so Gson builds YearEndReviewRecipe items rather than
     * untyped maps.
     */
    var yearEndReviewRecipeModelList: List<YearEndReviewRecipe>?
        get() {
            val json = settings.getString(RECIPE_LIST, "")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(json, object : TypeToken<List<YearEndReviewRecipe>>() {}.type)
            }
        }
        set(yearEndReviewRecipeList) {
            settings.edit().apply {
                putString(RECIPE_LIST, Gson().toJson(yearEndReviewRecipeList))
                apply()
            }
        }

    var yearEndReviewFavouriteProductFallback: YearEndReviewFavouriteProduct?
        get() {
            val json = settings.getString(FAVOURITE_PRODUCT_FALLBACK_KEY, "")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(json, object : TypeToken<YearEndReviewFavouriteProduct>() {}.type)
            }
        }
        set(yearEndReviewFavouriteProduct) {
            settings.edit().apply {
                putString(FAVOURITE_PRODUCT_FALLBACK_KEY, Gson().toJson(yearEndReviewFavouriteProduct))
                apply()
            }
        }


    /**
     * Holds the version the stored data was written under; only the clear path writes it.
     */
    private var yearEndReviewVersion: String?
        get() = settings.getString(YEAR_END_REVIEW_VERSION_KEY, "")
        private set(yearEndReviewVersion) {
            settings.edit().apply {
                putString(YEAR_END_REVIEW_VERSION_KEY, yearEndReviewVersion)
                apply()
            }
        }
    var yearEndReview: YearEndReviewResponse?
        get() {
            val json = settings.getString(YEAR_END_REVIEW, "")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(json, object : TypeToken<YearEndReviewResponse>() {}.type)
            }
        }
        set(yearEndReviewResponse) {
            settings.edit().apply {
                putString(YEAR_END_REVIEW, Gson().toJson(yearEndReviewResponse))
                apply()
            }
        }

    /**
     * Reads 0L when no fetch time has been stored yet.
     */
    var lastFetchedTime: Long
        get() = settings.getLong(YEAR_END_REVIEW_API_CALLED_TIME, 0L)
        set(timestampInMillis) {
            settings.edit().apply {
                putLong(YEAR_END_REVIEW_API_CALLED_TIME, timestampInMillis)
                apply()
            }
        }

    companion object {
        /**
         * Shared by the single instance. It is set once by getInstance and never reassigned.
         */
        private lateinit var settings: SharedPreferences
        private const val FILENAME = "YEAR_END_REVIEW_PREFERENCES"
        private const val YEAR_END_REVIEW = "year_end_review"
        private const val YEAR_END_REVIEW_VERSION_KEY = "YEAR_END_REVIEW_VERSION"
        private const val FAVOURITE_PRODUCT_KEY = "FAVOURITE_PRODUCT_KEY"
        private const val FAVOURITE_PRODUCT_FALLBACK_KEY = "FAVOURITE_PRODUCT_FALLBACK_KEY"
        private const val RECIPE_LIST = "RECIPE_LIST"
        private const val YEAR_END_REVIEW_API_CALLED_TIME = "year_end_review_api_called_time"
        /**
         * Changing this value makes the next version check wipe all previously stored data.
         */
        private const val YEAR_END_REVIEW_VERSION = "1"
        private val yearEndReviewPreferences = YearEndReviewPreferences()

        @JvmStatic
        fun getInstance(context: Context): YearEndReviewPreferences {
            // Double-checked initialization. The outer check skips locking once settings exists,
            // and the inner check stops a second waiting thread from opening the preferences
            // again.
            if (Companion::settings.isInitialized.not()) {
                synchronized(YearEndReviewPreferences::class.java) {
                    if (Companion::settings.isInitialized.not()) {
                        try {
                            settings = context.getSharedPreferences(
                                FILENAME,
                                Context.MODE_PRIVATE
                            )
                        } catch (e: Exception) {
                            // If opening the preferences throws, the error is only logged,
                            // settings stays unset, and the next getInstance call tries again.
                            LogAdapter.debug(YearEndReviewPreferences::class.simpleName, e.message)
                        }
                    }
                }
            }
            return yearEndReviewPreferences
        }
    }
}
