/*
 * Persists expand and collapse flags for clipped-deal category sections as booleans in one
 * SharedPreferences file, along with a hide flag, a status flag and a few V2 flags. A caller first
 * obtains the single shared instance through getInstance, which opens the file once per process
 * under a name carrying the installed version name and code. Every property then reads or writes
 * one fixed key in that file. The category keys default to true when absent, while the hide,
 * status and V2 keys default to false. clear wipes the whole file and can restore the hide flag,
 * and CategoryPreference gives keyed access to the same file under any name.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves the companion's object as the only instance, and it holds no
 * state of its own; every read and write goes through the companion's settings.
 */
class ClippedDealsCategoryPreferences private constructor() {

    /**
     * Each constant is the key stored in the preferences file, so changing a value leaves any flag
     * already saved under the old key unreachable and the property falls back to its default.
     */
    companion object {
        const val EXPAND_BABY_CARE = "expand_baby_care"
        const val EXPAND_ASSOCIATE_OFFERS = "expand_associate_offers"
        const val EXPAND_FP_OFFERS = "expand_fp_offers"
        const val EXPAND_WEEKLY_ADS = "expand_weekly_ads"
        const val EXPAND_BEVERAGES = "expand_beverages"
        const val EXPAND_BREAD_BAKERY = "expand_bread_bakery"
        const val EXPAND_BREAKFAST_CEREAL = "expand_breakfast_cereal"
        const val EXPAND_CANNED_GOODS_SOUP = "expand_canned_goods_soup"
        const val EXPAND_CONDIMENTS_SPICES = "expand_condiments_spices"
        const val EXPAND_COOKIES_SNACKS_CANDY = "expand_cookies_snacks_candy"
        const val EXPAND_DAIRY_EGGS_CHEESE = "expand_dairy_eggs_cheese"
        const val EXPAND_DELI = "expand_deli"
        const val EXPAND_FLOWERS_DECOR = "expand_flowers_decor"
        const val EXPAND_FROZEN_FOODS = "expand_frozen_foods"
        const val EXPAND_FRUITS_VEGETABLES = "expand_fruits_vegetables"
        const val EXPAND_GRANS_PASTA_SLIDES = "expand_grans_pasta_slides"
        const val EXPAND_INTERNATIONAL_CUISINE = "expand_international_cuisine"
        const val EXPAND_MEAT_SEAFOOD = "expand_meat_seafood"
        const val EXPAND_PAPER_CLEANING_HOME = "expand_paper_cleaning_home"
        const val EXPAND_PERSONAL_CARE_HEALTH = "expand_personal_care_health"
        const val EXPAND_PET_CARE = "expand_pet_care"
        const val EXPAND_SPECIAL_OFFERS = "expand_special_offers"
        const val EXPAND_TOBACCO = "expand_tobacco"
        const val EXPAND_WINE_BEER_SPIRITS = "expand_wine_beer_spirits"
        const val CLIPPED_DEALS_HYPERLINK_HIDE = "CLIPPED_DEALS_HYPERLINK_HIDE"
        const val EXPAND_COLLAPSE_STATUS = "EXPAND_COLLAPSE_STATUS"
        const val EXPAND_ASSOCIATE_OFFERS_V2 = "expand_associate_offers_v2"
        const val COLLAPSE_ASSOCIATE_OFFERS_V2 = "collapse_associate_offers_v2"
        const val EXPAND_WEEKLY_AD_V2 = "expand_weekly_ad_v2"
        const val COLLAPSE_WEEKLY_AD_V2 = "collapse_weekly_ad_v2"
        const val EXPAND_FP_OFFERS_V2 = "expand_fp_offers_v2"
        const val COLLAPSE_FP_OFFERS_V2 = "collapse_fp_offers_v2"

        /**
         * Assigned once by getInstance and read by every property, clear and CategoryPreference,
         * so touching any of them before getInstance has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var settings: SharedPreferences
        private val clippedDealsCategoryPreferences = ClippedDealsCategoryPreferences()
        /**
         * Base file name that getInstance extends in place with the version suffix; that append
         * happens at most once because it sits behind the initialization check.
         */
        private var FILENAME = "CLIPPED_DEALS_CATEGORY_PREFERENCES"

        @JvmStatic
        fun getInstance(context: Context): ClippedDealsCategoryPreferences {
            if (!Companion::settings.isInitialized) {
                synchronized(ClippedDealsCategoryPreferences::class.java) {
                    if (!Companion::settings.isInitialized) {
                        try {
                            // A null package manager falls back to an empty PackageInfo, whose
                            // version code is 0 and whose null versionName is rendered as the text
                            // null inside the suffix.
                            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
                                ?: PackageInfo()
                            // On API 28 and later the long version code is narrowed to Int, while
                            // older versions read the int field. For example, name 5.2 and code
                            // 4100 give CLIPPED_DEALS_CATEGORY_PREFERENCES_5.2_4100, so a new
                            // version opens a fresh, empty file and every flag returns to its
                            // default.
                            val versionCode =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    packageInfo.longVersionCode.toInt() else packageInfo.versionCode
                            // Suffix the file name with the app's version name and code
                            FILENAME += "_${packageInfo.versionName}_${versionCode}"
                        } catch (e: Exception) {
                            // A failure while reading package info is only logged; FILENAME then
                            // keeps its base name with no suffix, and the file is still opened
                            // below.
                            LogAdapter.debug(
                                ClippedDealsCategoryPreferences::class.java.kotlin.simpleName
                                    ?: "ClippedDealsCategoryPreferences",
                                e.message
                            )
                        }

                        // Mode 0 is the private mode, so the file is visible only to this app.
                        settings = context.getSharedPreferences(FILENAME, 0)
                    }
                }
            }

            // Returns the same object on every call, so all callers see and change the same stored
            // flags.
            return clippedDealsCategoryPreferences
        }
    }

    /**
     * Category flags read true when their key has never been written, so each section counts as
     * expanded until false is stored for it.
     */
    var isBabyCareExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_BABY_CARE, true)
        }
        set(expanded) {
            // apply updates the in-memory map at once, so a following read sees the new value,
            // while the disk write happens in the background and reports no result.
            settings.edit()?.putBoolean(EXPAND_BABY_CARE, expanded)?.apply()
        }

    var isAssociateOffersExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_ASSOCIATE_OFFERS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_ASSOCIATE_OFFERS, expanded)?.apply()
        }

    var isFPOffersExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_FP_OFFERS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_FP_OFFERS, expanded)?.apply()
        }

    var isWeeklyAdsExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_WEEKLY_ADS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_WEEKLY_ADS, expanded)?.apply()
        }

    var isBeveragesExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_BEVERAGES, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_BEVERAGES, expanded)?.apply()
        }

    var isBreadBakeryExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_BREAD_BAKERY, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_BREAD_BAKERY, expanded)?.apply()
        }

    var isBreakfastCerealExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_BREAKFAST_CEREAL, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_BREAKFAST_CEREAL, expanded)?.apply()
        }

    var isCannedGoodsSoupExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_CANNED_GOODS_SOUP, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_CANNED_GOODS_SOUP, expanded)?.apply()
        }

    var isCondimentsSpicesExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_CONDIMENTS_SPICES, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_CONDIMENTS_SPICES, expanded)?.apply()
        }

    var isCookiesSnacksCandyExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_COOKIES_SNACKS_CANDY, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_COOKIES_SNACKS_CANDY, expanded)?.apply()
        }

    var isDairyEggsCheeseExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_DAIRY_EGGS_CHEESE, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_DAIRY_EGGS_CHEESE, expanded)?.apply()
        }

    var isDeliExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_DELI, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_DELI, expanded)?.apply()
        }

    var isFlowersDecorExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_FLOWERS_DECOR, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_FLOWERS_DECOR, expanded)?.apply()
        }

    var isFrozenFoodsExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_FROZEN_FOODS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_FROZEN_FOODS, expanded)?.apply()
        }

    var isFruitsVegetablesExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_FRUITS_VEGETABLES, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_FRUITS_VEGETABLES, expanded)?.apply()
        }

    var isGrainsPastaSlidesExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_GRANS_PASTA_SLIDES, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_GRANS_PASTA_SLIDES, expanded)?.apply()
        }

    var isInternationalCuisineExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_INTERNATIONAL_CUISINE, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_INTERNATIONAL_CUISINE, expanded)?.apply()
        }

    var isMeatSeafoodExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_MEAT_SEAFOOD, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_MEAT_SEAFOOD, expanded)?.apply()
        }

    var isPaperCleaningHomeExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_PAPER_CLEANING_HOME, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_PAPER_CLEANING_HOME, expanded)?.apply()
        }

    var isPersonalCareExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_PERSONAL_CARE_HEALTH, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_PERSONAL_CARE_HEALTH, expanded)?.apply()
        }

    var isPetCareExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_PET_CARE, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_PET_CARE, expanded)?.apply()
        }

    var isSpecialOffersExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_SPECIAL_OFFERS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_SPECIAL_OFFERS, expanded)?.apply()
        }

    var isTobaccoExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_TOBACCO, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_TOBACCO, expanded)?.apply()
        }

    var isWineBeerSpiritsExpanded: Boolean
        get() {
            return settings.getBoolean(EXPAND_WINE_BEER_SPIRITS, true)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_WINE_BEER_SPIRITS, expanded)?.apply()
        }

    /**
     * Unlike the category flags, this defaults to false, so the flag reads as not hidden until
     * true is stored; clear can write it back after wiping the file.
     */
    var isClippedDealsHide: Boolean
        get() {
            return settings.getBoolean(CLIPPED_DEALS_HYPERLINK_HIDE, false)
        }
        set(hide) {
            settings.edit()?.putBoolean(CLIPPED_DEALS_HYPERLINK_HIDE, hide)?.apply()
        }

    /**
     * The setter stores its argument under EXPAND_COLLAPSE_STATUS, and an unset key reads false,
     * the opposite default from the per-category flags.
     */
    var isExpandStatus: Boolean
        get() {
            return settings.getBoolean(EXPAND_COLLAPSE_STATUS, false)
        }
        set(hide) {
            settings.edit()?.putBoolean(EXPAND_COLLAPSE_STATUS, hide)?.apply()
        }

    /**
     * The V2 flags keep expand and collapse as two separate keys per section, both false when
     * unset, so a section can read as neither expanded nor collapsed; setting one leaves the other
     * unchanged.
     */
    var isAssociateOffersExpandedV2: Boolean
        get() {
            return settings.getBoolean(EXPAND_ASSOCIATE_OFFERS_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_ASSOCIATE_OFFERS_V2, expanded)?.apply()
        }

    var isAssociateOffersCollapsedV2: Boolean
        get() {
            return settings.getBoolean(COLLAPSE_ASSOCIATE_OFFERS_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(COLLAPSE_ASSOCIATE_OFFERS_V2, expanded)?.apply()
        }

    var isWeeklyAdExpandedV2: Boolean
        get() {
            return settings.getBoolean(EXPAND_WEEKLY_AD_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_WEEKLY_AD_V2, expanded)?.apply()
        }

    var isWeeklyAdCollapsedV2: Boolean
        get() {
            return settings.getBoolean(COLLAPSE_WEEKLY_AD_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(COLLAPSE_WEEKLY_AD_V2, expanded)?.apply()
        }

    var isFpOffersExpandedV2: Boolean
        get() {
            return settings.getBoolean(EXPAND_FP_OFFERS_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(EXPAND_FP_OFFERS_V2, expanded)?.apply()
        }

    var isFpOffersCollapsedV2: Boolean
        get() {
            return settings.getBoolean(COLLAPSE_FP_OFFERS_V2, false)
        }
        set(expanded) {
            settings.edit()?.putBoolean(COLLAPSE_FP_OFFERS_V2, expanded)?.apply()
        }

    /**
     * Both branches wipe every key in the file, category and V2 flags included, so each property
     * falls back to its getter default afterwards.
     */
    fun clear(isResetBanner: Boolean, valueResetBanner: Boolean) {
        if (isResetBanner) {
            settings.edit().clear().apply()
        } else {
            // Here the wipe is applied first and valueResetBanner is then written back as the hide
            // flag. For example, clear(false, true) leaves only CLIPPED_DEALS_HYPERLINK_HIDE
            // stored, as true, while clear(true, anything) leaves the file empty and that flag
            // reads false.
            settings.edit().clear().apply()
            // Both edits go through apply on the same SharedPreferences, which applies them in
            // call order, so this value survives the clear just before it.
            isClippedDealsHide = valueResetBanner
        }
    }

    /**
     * A nested rather than inner class, so it holds no reference to an outer instance and reaches
     * the companion's settings directly, with the same requirement that getInstance has run. A
     * name equal to one of the category constants shares that property's key but reads it with
     * default false, so an unset category key reads false here and true through its property.
     */
    open class CategoryPreference(val name: String) {
        val preference: Boolean
            get() {
                return settings.getBoolean(name, false)
            }

        fun setPreference(expanded: Boolean) {
            // Writes under the given name with the same in-memory-first apply as the properties,
            // and there is no check on which names are allowed.
            settings.edit()?.putBoolean(name, expanded)?.apply()
        }
    }
}
