/*
 * Links aisle display names to stored boolean expand/collapse flags so clipped-deal category
 * sections can read and save their open state. Each list getter pairs a localized aisle string
 * with a bound property on one shared ClippedDealsCategoryPreferences instance, and the lookup
 * functions match a caller's aisle name against those strings by exact equality. The lists are
 * rebuilt on every access, so the names are read again from the app context each time. The three
 * special-offer aisles have separate expanded and collapsed flag sets, which the reset function
 * clears together, while the last two functions key a preference directly by any aisle name.
 */
package com.gg.uma.util

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlin.reflect.KMutableProperty0

@Suppress("TooManyFunctions")
object ClippedDealsUtils {
    /**
     * Calling get or set on method reads or writes the preference on the instance the reference
     * was bound to, so callers can toggle a flag without knowing which property it is.
     */
    class Method(
        val name: String,
        val method: KMutableProperty0<Boolean>
    )

    /**
     * Built once when the object is first initialized, so the app context from Settings must
     * already be available at that point.
     */
    val clippedDealsCategoryPreferences: ClippedDealsCategoryPreferences =
        ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().getAppContext())

    /**
     * Holds 24 aisle entries; because this is a getter, every lookup allocates a new list and
     * resolves all 24 strings again.
     */
    private val listOfPreferenceMethods: List<Method>
        get() {
            val appContext = Settings.GetSingltone().getAppContext()
            return listOf(
                Method(appContext.getString(R.string.aisle_associate_offers), clippedDealsCategoryPreferences::isAssociateOffersExpanded),
                Method(appContext.getString(R.string.aisle_fp_offers), clippedDealsCategoryPreferences::isFPOffersExpanded),
                Method(appContext.getString(R.string.aisle_weekly_ads), clippedDealsCategoryPreferences::isWeeklyAdsExpanded),
                Method(appContext.getString(R.string.aisle_baby_care), clippedDealsCategoryPreferences::isBabyCareExpanded),
                Method(appContext.getString(R.string.aisle_beverages), clippedDealsCategoryPreferences::isBeveragesExpanded),
                Method(appContext.getString(R.string.aisle_bread_bakery), clippedDealsCategoryPreferences::isBreadBakeryExpanded),
                Method(appContext.getString(R.string.aisle_breakfast_cereal), clippedDealsCategoryPreferences::isBreakfastCerealExpanded),
                Method(appContext.getString(R.string.aisle_canned_goods_soup), clippedDealsCategoryPreferences::isCannedGoodsSoupExpanded),
                Method(appContext.getString(R.string.aisle_condiments_spices), clippedDealsCategoryPreferences::isCondimentsSpicesExpanded),
                Method(
                    appContext.getString(R.string.aisle_cookies_snacks_candy),
                    clippedDealsCategoryPreferences::isCookiesSnacksCandyExpanded
                ),
                Method(appContext.getString(R.string.aisle_dairy_eggs_cheese), clippedDealsCategoryPreferences::isDairyEggsCheeseExpanded),
                Method(appContext.getString(R.string.aisle_deli), clippedDealsCategoryPreferences::isDeliExpanded),
                Method(appContext.getString(R.string.aisle_flowers_decor), clippedDealsCategoryPreferences::isFlowersDecorExpanded),
                Method(appContext.getString(R.string.aisle_frozen_foods), clippedDealsCategoryPreferences::isFrozenFoodsExpanded),
                Method(appContext.getString(R.string.aisle_fruits_vegetables), clippedDealsCategoryPreferences::isFruitsVegetablesExpanded),
                Method(
                    appContext.getString(R.string.aisle_grans_pasta_slides),
                    clippedDealsCategoryPreferences::isGrainsPastaSlidesExpanded
                ),
                Method(
                    appContext.getString(R.string.aisle_international_cuisine),
                    clippedDealsCategoryPreferences::isInternationalCuisineExpanded
                ),
                Method(appContext.getString(R.string.aisle_meat_seafood), clippedDealsCategoryPreferences::isMeatSeafoodExpanded),
                Method(
                    appContext.getString(R.string.aisle_paper_cleaning_home),
                    clippedDealsCategoryPreferences::isPaperCleaningHomeExpanded
                ),
                Method(
                    appContext.getString(R.string.aisle_personal_care_health),
                    clippedDealsCategoryPreferences::isPersonalCareExpanded
                ),
                Method(appContext.getString(R.string.aisle_pet_care), clippedDealsCategoryPreferences::isPetCareExpanded),
                Method(appContext.getString(R.string.aisle_special_offers), clippedDealsCategoryPreferences::isSpecialOffersExpanded),
                Method(appContext.getString(R.string.aisle_wine_beer_spirits), clippedDealsCategoryPreferences::isWineBeerSpiritsExpanded),
                Method(appContext.getString(R.string.aisle_tobacco), clippedDealsCategoryPreferences::isTobaccoExpanded)
            )
        }

    /**
     * V2 expanded flags for only the three special-offer aisles; names match the collapsed list
     * entry for entry.
     */
    private val listOfExpandedSpecialOffers: List<Method>
        get() {
            val appContext = Settings.GetSingltone().getAppContext()
            return listOf(
                Method(
                    appContext.getString(R.string.aisle_associate_offers),
                    clippedDealsCategoryPreferences::isAssociateOffersExpandedV2
                ),
                Method(appContext.getString(R.string.aisle_fp_offers), clippedDealsCategoryPreferences::isFpOffersExpandedV2),
                Method(appContext.getString(R.string.aisle_weekly_ads), clippedDealsCategoryPreferences::isWeeklyAdExpandedV2)
            )
        }

    /**
     * Collapsed counterparts of the list above, so one aisle name maps to two independent flags.
     */
    private val listOfCollapsedSpecialOffers: List<Method>
        get() {
            val appContext = Settings.GetSingltone().getAppContext()
            return listOf(
                Method(
                    appContext.getString(R.string.aisle_associate_offers),
                    clippedDealsCategoryPreferences::isAssociateOffersCollapsedV2
                ),
                Method(appContext.getString(R.string.aisle_fp_offers), clippedDealsCategoryPreferences::isFpOffersCollapsedV2),
                Method(appContext.getString(R.string.aisle_weekly_ads), clippedDealsCategoryPreferences::isWeeklyAdCollapsedV2)
            )
        }


    /**
     * Returns null when no entry matches exactly, for example an aisle that is not among the 24 or
     * a name with different letter case; with duplicate names the first entry wins.
     */
    fun getAppropriateClippedDealPrefMethod(aisleName: String): Method? {
        return listOfPreferenceMethods.find { it.name == aisleName }
    }

    /**
     * isExpanded picks which flag set to search; a null aisleName never equals a stored name, so
     * it yields null.
     */
    fun getSpecialOfferPrefMethod(aisleName: String?, isExpanded: Boolean): Method? {
        return if (isExpanded) {
            listOfExpandedSpecialOffers.find { it.name == aisleName }
        } else {
            listOfCollapsedSpecialOffers.find { it.name == aisleName }
        }
    }

    /**
     * Sets all six V2 flags to false, leaving no special-offer aisle marked as either expanded or
     * collapsed.
     */
    fun resetSpecialOfferPrefMethods() {
        listOfExpandedSpecialOffers.forEach {
            it.method.set(false)
        }

        listOfCollapsedSpecialOffers.forEach {
            it.method.set(false)
        }
    }

    /**
     * True only when every one of the 24 flags reads true; all stops reading at the first false
     * one.
     */
    fun isAllCategoriesExpanded(): Boolean {
        return listOfPreferenceMethods.all {
            it.method.get()
        }
    }

    /**
     * Checks only whether the list holds at least one DealUiModel, and returns false for an empty
     * list.
     */
    fun isAnyCategoryExpanded(itemList: List<BaseUiModel>) = itemList.any { it is DealUiModel }

    /**
     * A null aisle gives false without touching preferences; otherwise the flag stored under that
     * name is read.
     */
    fun shouldExpandCategory(aisleName: String?) = aisleName?.let {
        ClippedDealsCategoryPreferences.CategoryPreference(it).preference
    } ?: false

    /**
     * A null aisle skips the write and the expression yields null; otherwise it returns whatever
     * setPreference returns.
     */
    fun setCategoryMethod(shouldExpand: Boolean, aisleName: String?) = aisleName?.let {
        ClippedDealsCategoryPreferences.CategoryPreference(it).setPreference(shouldExpand)
    }
}
