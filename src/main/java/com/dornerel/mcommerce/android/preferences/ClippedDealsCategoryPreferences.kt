package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.jvm.JvmStatic

/**
 * Persists expand/collapse and banner flags for clipped-deal categories in one SharedPreferences
 * file. Obtain it through getInstance(context).
 */
class ClippedDealsCategoryPreferences private constructor() {

    companion object {
        /**
         * These strings are the stored keys. Changing a value orphans whatever was saved under the
         * old string.
         */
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
         * Every instance method reads this shared field. Calling one before getInstance() throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var settings: SharedPreferences
        /**
         * This one stateless instance is created eagerly. getInstance() always returns it; only
         * settings is set lazily.
         */
        private val clippedDealsCategoryPreferences = ClippedDealsCategoryPreferences()
        private var FILENAME = "CLIPPED_DEALS_CATEGORY_PREFERENCES"

        @JvmStatic
        fun getInstance(context: Context): ClippedDealsCategoryPreferences {
            // Double-checked locking: settings is assigned once, inside the lock, so FILENAME
            // below is suffixed only once even if several threads arrive together.
            if (!Companion::settings.isInitialized) {
                synchronized(ClippedDealsCategoryPreferences::class.java) {
                    if (!Companion::settings.isInitialized) {
                        try {
                            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
                                ?: PackageInfo()
                            val versionCode =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    // longVersionCode packs versionCodeMajor into the upper 32
                                    // bits; toInt() keeps only the lower 32. For example, major 1
                                    // and code 5 give 4294967301, which becomes 5.
                                    packageInfo.longVersionCode.toInt() else packageInfo.versionCode
                            // Suffix the file name with the app's version name and code
                            FILENAME += "_${packageInfo.versionName}_${versionCode}"
                        } catch (e: Exception) {
                            LogAdapter.debug(
                                ClippedDealsCategoryPreferences::class.java.kotlin.simpleName
                                    ?: "ClippedDealsCategoryPreferences",
                                e.message
                            )
                        }

                        // Mode 0 is MODE_PRIVATE. The file is opened even after a failed version
                        // lookup.
                        settings = context.getSharedPreferences(FILENAME, 0)
                    }
                }
            }

            return clippedDealsCategoryPreferences
        }
    }

    fun isBabyCareExpanded(): Boolean {
        // The category sections default to expanded (true) until a value is stored.
        return settings.getBoolean(EXPAND_BABY_CARE, true)
    }

    fun setBabyCareExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_BABY_CARE, expanded)?.apply()
    }

    fun isAssociateOffersExpanded(): Boolean {
        return settings.getBoolean(EXPAND_ASSOCIATE_OFFERS, true)
    }

    fun setAssociateOffersExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_ASSOCIATE_OFFERS, expanded)?.apply()
    }

    fun isFPOffersExpanded(): Boolean {
        return settings.getBoolean(EXPAND_FP_OFFERS, true)
    }

    fun setFPOffersExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_FP_OFFERS, expanded)?.apply()
    }

    fun isWeeklyAdsExpanded(): Boolean {
        return settings.getBoolean(EXPAND_WEEKLY_ADS, true)
    }

    fun setWeeklyAdsExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_WEEKLY_ADS, expanded)?.apply()
    }

    fun isBeveragesExpanded(): Boolean {
        return settings.getBoolean(EXPAND_BEVERAGES, true)
    }

    fun setBeveragesExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_BEVERAGES, expanded)?.apply()
    }

    fun isBreadBakeryExpanded(): Boolean {
        return settings.getBoolean(EXPAND_BREAD_BAKERY, true)
    }

    fun setBreadBakeryExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_BREAD_BAKERY, expanded)?.apply()
    }

    fun isBreakfastCerealExpanded(): Boolean {
        return settings.getBoolean(EXPAND_BREAKFAST_CEREAL, true)
    }

    fun setBreakfastCerealExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_BREAKFAST_CEREAL, expanded)?.apply()
    }

    fun isCannedGoodsSoupExpanded(): Boolean {
        return settings.getBoolean(EXPAND_CANNED_GOODS_SOUP, true)
    }

    fun setCannedGoodsSoupExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_CANNED_GOODS_SOUP, expanded)?.apply()
    }

    fun isCondimentsSpicesExpanded(): Boolean {
        return settings.getBoolean(EXPAND_CONDIMENTS_SPICES, true)
    }

    fun setCondimentsSpicesExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_CONDIMENTS_SPICES, expanded)?.apply()
    }

    fun isCookiesSnacksCandyExpanded(): Boolean {
        return settings.getBoolean(EXPAND_COOKIES_SNACKS_CANDY, true)
    }

    fun setCookiesSnacksCandyExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_COOKIES_SNACKS_CANDY, expanded)?.apply()
    }

    fun isDairyEggsCheeseExpanded(): Boolean {
        return settings.getBoolean(EXPAND_DAIRY_EGGS_CHEESE, true)
    }

    fun setDairyEggsCheeseExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_DAIRY_EGGS_CHEESE, expanded)?.apply()
    }

    fun isDeliExpanded(): Boolean {
        return settings.getBoolean(EXPAND_DELI, true)
    }

    fun setDeliExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_DELI, expanded)?.apply()
    }

    fun isFlowersDecorExpanded(): Boolean {
        return settings.getBoolean(EXPAND_FLOWERS_DECOR, true)
    }

    fun setFlowersDecorExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_FLOWERS_DECOR, expanded)?.apply()
    }

    fun isFrozenFoodsExpanded(): Boolean {
        return settings.getBoolean(EXPAND_FROZEN_FOODS, true)
    }

    fun setFrozenFoodsExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_FROZEN_FOODS, expanded)?.apply()
    }

    fun isFruitsVegetablesExpanded(): Boolean {
        return settings.getBoolean(EXPAND_FRUITS_VEGETABLES, true)
    }

    fun setFruitsVegetablesExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_FRUITS_VEGETABLES, expanded)?.apply()
    }

    fun isGrainsPastaSlidesExpanded(): Boolean {
        return settings.getBoolean(EXPAND_GRANS_PASTA_SLIDES, true)
    }

    fun setGrainsPastaSlidesExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_GRANS_PASTA_SLIDES, expanded)?.apply()
    }

    fun isInternationalCuisineExpanded(): Boolean {
        return settings.getBoolean(EXPAND_INTERNATIONAL_CUISINE, true)
    }

    fun setInternationalCuisineExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_INTERNATIONAL_CUISINE, expanded)?.apply()
    }

    fun isMeatSeafoodExpanded(): Boolean {
        return settings.getBoolean(EXPAND_MEAT_SEAFOOD, true)
    }

    fun setMeatSeafoodExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_MEAT_SEAFOOD, expanded)?.apply()
    }

    fun isPaperCleaningHomeExpanded(): Boolean {
        return settings.getBoolean(EXPAND_PAPER_CLEANING_HOME, true)
    }

    fun setPaperCleaningHomeExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_PAPER_CLEANING_HOME, expanded)?.apply()
    }

    fun isPersonalCareExpanded(): Boolean {
        return settings.getBoolean(EXPAND_PERSONAL_CARE_HEALTH, true)
    }

    fun setPersonalCareExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_PERSONAL_CARE_HEALTH, expanded)?.apply()
    }

    fun isPetCareExpanded(): Boolean {
        return settings.getBoolean(EXPAND_PET_CARE, true)
    }

    fun setPetCareExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_PET_CARE, expanded)?.apply()
    }

    fun isSpecialOffersExpanded(): Boolean {
        return settings.getBoolean(EXPAND_SPECIAL_OFFERS, true)
    }

    fun setSpecialOffersExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_SPECIAL_OFFERS, expanded)?.apply()
    }

    fun isTobaccoExpanded(): Boolean {
        return settings.getBoolean(EXPAND_TOBACCO, true)
    }

    fun setTobaccoExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_TOBACCO, expanded)?.apply()
    }

    fun isWineBeerSpiritsExpanded(): Boolean {
        return settings.getBoolean(EXPAND_WINE_BEER_SPIRITS, true)
    }

    fun setWineBeerSpiritsExpanded(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_WINE_BEER_SPIRITS, expanded)?.apply()
    }

    var isClippedDealsHide: Boolean
        get() {
            // Defaults to false, unlike the category flags, so the hyperlink shows until it is hidden.
            return settings.getBoolean(CLIPPED_DEALS_HYPERLINK_HIDE, false)
        }
        set(hide) {
            settings.edit()?.putBoolean(CLIPPED_DEALS_HYPERLINK_HIDE, hide)?.apply()
        }

    var isExpandStatus: Boolean
        get() {
            return settings.getBoolean(EXPAND_COLLAPSE_STATUS, false)
        }
        set(hide) {
            settings.edit()?.putBoolean(EXPAND_COLLAPSE_STATUS, hide)?.apply()
        }

    fun isAssociateOffersExpandedV2(): Boolean {
        // The V2 expand and collapse flags are separate keys, both defaulting to false, so "not
        // expanded" does not imply "collapsed".
        return settings.getBoolean(EXPAND_ASSOCIATE_OFFERS_V2, false)
    }

    fun setAssociateOffersExpandedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_ASSOCIATE_OFFERS_V2, expanded)?.apply()
    }

    fun isAssociateOffersCollapsedV2(): Boolean {
        return settings.getBoolean(COLLAPSE_ASSOCIATE_OFFERS_V2, false)
    }

    fun setAssociateOffersCollapsedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(COLLAPSE_ASSOCIATE_OFFERS_V2, expanded)?.apply()
    }

    fun isWeeklyAdExpandedV2(): Boolean {
        return settings.getBoolean(EXPAND_WEEKLY_AD_V2, false)
    }

    fun setWeeklyAdExpandedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_WEEKLY_AD_V2, expanded)?.apply()
    }

    fun isWeeklyAdCollapsedV2(): Boolean {
        return settings.getBoolean(COLLAPSE_WEEKLY_AD_V2, false)
    }

    fun setWeeklyAdCollapsedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(COLLAPSE_WEEKLY_AD_V2, expanded)?.apply()
    }

    fun isFpOffersExpandedV2(): Boolean {
        return settings.getBoolean(EXPAND_FP_OFFERS_V2, false)
    }

    fun setFpOffersExpandedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(EXPAND_FP_OFFERS_V2, expanded)?.apply()
    }

    fun isFpOffersCollapsedV2(): Boolean {
        return settings.getBoolean(COLLAPSE_FP_OFFERS_V2, false)
    }

    fun setFpOffersCollapsedV2(expanded: Boolean) {
        settings.edit()?.putBoolean(COLLAPSE_FP_OFFERS_V2, expanded)?.apply()
    }

    /**
     * Both branches wipe every key in the file, this flag included. Afterwards each getter returns
     * its default until set again.
     */
    fun clear(isResetBanner: Boolean, valueResetBanner: Boolean) {
        if (isResetBanner) {
            settings.edit().clear().apply()
        } else {
            // The clear is applied before the flag is written back, so the restored value survives
            // the wipe. Reversing the two steps would erase it.
            settings.edit().clear().apply()
            isClippedDealsHide = valueResetBanner
        }
    }

    /**
     * Reads and writes an arbitrary key in the same file as the named flags, defaulting to false.
     * A name equal to one of the constants above shares its stored value, but not its default.
     * getInstance() must have run first.
     */
    open class CategoryPreference(val name: String) {
        fun getPreference(): Boolean {
            return settings.getBoolean(name, false)
        }

        fun setPreference(expanded: Boolean) {
            // apply() updates the in-memory value at once and writes to disk asynchronously, so a
            // following getPreference() sees the new value.
            settings.edit()?.putBoolean(name, expanded)?.apply()
        }
    }
}
