/*
 * Adds category behavior to the deals view model: it counts deals across the CategoriesUiModel
 * rows in dealsDataList, follows which category the user has scrolled into, and works out bindable
 * expand, collapse and toolbar flags. setScrollCategory finds the category row for a scrolled
 * deal, writes the toolbar label and then calls updateExpandedState, which reads
 * currentCategoryName and currentScrollPos to set isAllExpanded, isAllCollapsed and showToolbar.
 * The analytics helpers turn category names into event names and record each expand or collapse
 * action only while its stored preference flag is false. resetAnalyticsCache and resetToolbar
 * clear that state, and shouldExpandCategory decides initial expansion from preferences,
 * onboarding and weekly-ad push state.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.util.ClippedDealsUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DealsCategoriesViewModel(
    val context: Context,
    override val dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    companion object {
        const val RESET_DELAY = 500L
    }

    val appContext: Context by lazy { Settings.GetSingltone().getAppContext() }

    /**
     * A null dealsList counts as 0 and non-category rows are ignored, so categories holding 3 and
     * 2 deals plus a banner row give 5.
     */
    fun getTotalCategoryDealsCount(): Int {
        return dealsDataList
            .filterIsInstance<CategoriesUiModel>()
            .sumOf { it.dealsList?.size ?: 0 }
    }

    /**
     * The count is computed twice: once to pick the plural form and once as the format argument.
     */
    fun getTotalDealsText(): String {
        return String.format(
            context.resources.getQuantityString(
                R.plurals.category_deals_count,
                getTotalCategoryDealsCount()
            ), getTotalCategoryDealsCount()
        )
    }

    fun getItemAndPosByCategoryName(
        list: List<BaseUiModel>?,
        categoryName: String?
    ): Pair<CategoriesUiModel, Int>? {
        list?.let {
            // A match needs both the name and the v2 category layout, so category rows with
            // another uiType are skipped; with duplicate names the first match wins.
            val index = list.indexOfFirst {
                (it as? CategoriesUiModel)?.categoryName == categoryName &&
                        it.uiType == R.layout.viewholder_deals_categories_v2
            }
            // indexOfFirst gives -1 when nothing matches, and that becomes null.
            return if (index < 0) null
            else Pair(list[index] as CategoriesUiModel, index)
        }

        return null
    }

    /**
     * This value is derived on each read and has no setter of its own, so both flag setters below
     * notify BR.expandOrCollapseMode.
     */
    @get:Bindable
    val isExpandOrCollapseMode: Boolean
        get() = isAllCollapsed || isAllExpanded

    @get:Bindable
    var isAllCollapsed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allCollapsed)
            notifyPropertyChanged(BR.expandOrCollapseMode)
        }

    @get:Bindable
    var isAllExpanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allExpanded)
            notifyPropertyChanged(BR.expandOrCollapseMode)
        }

    fun updateExpandedState(itemList: MutableList<BaseUiModel>?) {
        if (itemList == null) return

        val categories = itemList.filterIsInstance<CategoriesUiModel>()

        // Branches are checked in order. While a category label is shown, every branch except the
        // last clears both flags, which hides the expand/collapse mode.
        when {
            categories.isEmpty() -> if (currentCategoryName.isEmpty()) {
                isAllExpanded = true
                isAllCollapsed = false
            } else {
                isAllExpanded = false
                isAllCollapsed = false
            }

            categories.all { it.isExpanded } -> if (currentCategoryName.isEmpty()) {
                isAllExpanded = true
                isAllCollapsed = false
            } else {
                isAllExpanded = false
                isAllCollapsed = false
            }

            // With no current category the toolbar offers expand-all: isAllCollapsed is set and
            // isAllExpanded is cleared, since some categories are closed.
            categories.any { it.isExpanded } -> if (currentCategoryName.isEmpty()) {
                isAllExpanded = false
                isAllCollapsed = true
            } else {
                isAllExpanded = false
                isAllCollapsed = false
            }

            else -> {
                // No category is expanded, so the label is cleared as well, which also notifies
                // BR.currentCategoryName.
                isAllCollapsed = true
                isAllExpanded = false
                currentCategoryName = ""
            }
        }

        // The negated all means any category is expanded. The toolbar shows when the list is
        // scrolled off the top or any category is open; for an empty list only the scroll position
        // counts.
        showToolbar = currentScrollPos != 0 || !categories.all { !it.isExpanded }
    }

    @get:Bindable
    var showToolbar = false
        set(value) {
            // The change check avoids redundant binding notifications when the delayed reset sets
            // false again.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showToolbar)
            }
        }

    var currentScrollCategory: CategoriesUiModel? = null

    @get:Bindable
    var currentCategoryName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentCategoryName)
        }

    fun setScrollCategory(dealItem: DealUiModel?, itemList: MutableList<BaseUiModel>?) {
        dealItem?.let {
            if (currentCategoryName != it.carouselTitle) {
                // The row is looked up by DealsUtils.getEventsTitle of the carousel title; if no
                // row matches, the label and flags stay unchanged.
                getItemAndPosByCategoryName(itemList, DealsUtils.getEventsTitle(it.carouselTitle))?.let { pair ->
                    currentScrollCategory = pair.first
                    // The label is formatted from the category name and its deal count; the count
                    // is null when dealsList is null.
                    currentCategoryName = String.format(
                        context.getString(R.string.deals_v2_toolbar_category),
                        pair.first.categoryName,
                        pair.first.dealsList?.size
                    )
                    updateExpandedState(itemList)
                }
            }
        } ?: run {
            // A null deal means no category is in view, so the label is cleared before the flags
            // are recomputed.
            currentCategoryName = ""
            updateExpandedState(itemList)
        }
    }

    /**
     * Read by updateExpandedState for toolbar visibility and set back to 0 by resetToolbar.
     */
    var currentScrollPos: Int = 0

    fun trackActionForEvents(
        category: CategoriesUiModel? = null,
        dealEventName: String = ""
    ) {
        // With a category, an expand or collapse action is tracked; without one,
        // clipDealAnalyticsMap is built from the deal event name.
        category?.let { cat ->
            getEventNameForAnalytics(cat.categoryName).let {
                if (it.isNotEmpty()) {
                    // The preference is chosen by category name and expanded state. A false value
                    // means this action has not been tracked yet, and a missing preference gives
                    // null and no event.
                    val method = ClippedDealsUtils.getSpecialOfferPrefMethod(cat.categoryName, cat.isExpanded)
                    val trackMap = method?.method?.get()

                    val trackingMap = when {
                        cat.isExpanded && trackMap == false -> {
                            // Setting the flag to true limits the expand event to one per category
                            // until resetSpecialOfferPrefMethods runs.
                            ClippedDealsUtils.getSpecialOfferPrefMethod(cat.categoryName, true)?.method?.set(true)
                            hashMapOf(DataKeys.CATEGORY_V2 to "$it|expand")
                        }

                        !cat.isExpanded && trackMap == false -> {
                            ClippedDealsUtils.getSpecialOfferPrefMethod(cat.categoryName, false)?.method?.set(true)
                            hashMapOf(DataKeys.CATEGORY_V2 to "$it|collapse")
                        }

                        else -> null
                    }

                    // The action name is the map's own value, for example the analytics event name
                    // followed by "|expand".
                    trackingMap?.let { map ->
                        AdobeAnalytics.trackAction(map[DataKeys.CATEGORY_V2].toString(), map)
                    }
                }
            }
        } ?: getEventNameForAnalytics(DealsUtils.getEventsTitle(dealEventName)).let {
            // Unknown categories leave clipDealAnalyticsMap as it was.
            if (it.isNotEmpty()) {
                clipDealAnalyticsMap = hashMapOf(DataKeys.CATEGORY_V2_DEAL to "deals:category|$it")
            }
        }
    }

    /**
     * Matches against localized resource strings; a null or unmatched name gives an empty string,
     * which callers treat as "do not track".
     */
    fun getEventNameForAnalytics(eventName: String?): String {
        return when (eventName) {
            appContext.getString(R.string.aisle_associate_offers) -> appContext.getString(R.string.analytics_associate_offers)
            appContext.getString(R.string.aisle_fp_offers) -> appContext.getString(R.string.analytics_fp_offers)
            appContext.getString(R.string.aisle_weekly_ads) -> appContext.getString(R.string.analytics_weekly_ad_offers)
            else -> ""
        }
    }

    fun resetAnalyticsCache() {
        // Coming back from offer details uses up the flag once instead of clearing the
        // preferences, so tracked actions are not recorded again after that round trip.
        if (!isOfferDetailsScreen) {
            ClippedDealsUtils.resetSpecialOfferPrefMethods()
        } else {
            isOfferDetailsScreen = false
        }
    }

    // Resets the scroll position and hides the toolbar after a short delay
    fun resetToolbar() {
        // Runs in viewModelScope, so a reset that is still pending is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            delay(RESET_DELAY)
            currentScrollPos = 0
            showToolbar = false
        }
    }

    /**
     * Expansion comes from the stored preference, or from an onboarding CTA click when the
     * category name equals the second value of DealsUtils.getUserType(). If neither holds, a
     * weekly-ad push match also expands the category and clears the push section.
     */
    fun shouldExpandCategory(isDealsOnBoardingCtaClicked: Boolean? = false, category: CategoriesUiModel? = null) =
        (ClippedDealsUtils.shouldExpandCategory(category?.categoryName) ||
                (isDealsOnBoardingCtaClicked == true &&
                        category?.categoryName?.equals(DealsUtils.getUserType().second) == true)).let {
            if (it) {
                true
            } else {
                if (isWeeklyAdCategoryPushSection(category)) {
                    Util.clearWeeklyAdSavingsPushSection()
                    true
                } else false
            }
        }

    private fun isWeeklyAdCategoryPushSection(category: CategoriesUiModel?): Boolean {
        // All three conditions must hold: the user is logged in, a weekly-ad push section is
        // pending, and the name matches weekly_ads ignoring case. A null category or name gives
        // false.
        if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn &&
            Util.isWeeklyAdSavingsPushSection() &&
            category?.categoryName.equals(
                Settings.GetSingltone().getAppContext()
                    .getString(R.string.weekly_ads), true
            )
        ) {
            return true
        }
        return false
    }
}
