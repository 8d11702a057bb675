/*
 * Backs a developer screen that lists feature flags, lets the user filter them by name and writes
 * the chosen values to LocalFlagsPreferences. setData loads the stored flags, or seeds storage
 * with the defaults from getEditableFields when nothing is stored yet. It keeps the full list in
 * settingsListCopy, while settingsList holds what is displayed. setSearchQuery rebuilds
 * settingsList from settingsListCopy on each new query, and data binding learns of changes through
 * notifyPropertyChanged with the BR ids of the bindable getters. setData has to run before any
 * search, because filtering reads settingsListCopy, which starts empty.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.preferences.LocalFlagsPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

/**
 * Holds two lists (full and displayed), the current query and the enabled state of a button, each
 * exposed to data binding through a bindable getter.
 */
class DeveloperSettingsViewModel : BaseObservableViewModel() {

    /**
     * Full, unfiltered list set by setData; every filter and clearSearch start from it, so it is
     * never narrowed by a query.
     */
    var settingsListCopy = ArrayList<DevSettingsObject>()
    /**
     * Last accepted query, with leading spaces removed when the input began with a space.
     */
    private var searchQuery = ""
    /**
     * Displayed list: either a copy of settingsListCopy or the subset matching the query.
     */
    private var settingsList = ArrayList<DevSettingsObject>()
    private var buttonEnabled = false

    fun setData() {
        // A new preferences object over the app context from the Settings singleton is built on
        // each call.
        val preferences = LocalFlagsPreferences(Settings.GetSingltone().appContext)
        val allValues = preferences.getAllValues()
        // When storage holds no flags, the defaults are written to it, so later calls take the
        // else branch and show the stored values instead.
        settingsListCopy = if (allValues.isEmpty()) {
            val editableFields = getEditableFields()
            // saveInitialFeatureFlags reads settingsListCopy, so it has to be set first
            settingsListCopy = editableFields
            saveInitialFeatureFlags()
            editableFields
        } else {
            allValues
        }
        // The copy keeps later filtering from replacing settingsListCopy itself; the ArrayList
        // copy constructor is shallow, so both lists share the same DevSettingsObject elements.
        setSettingsList(ArrayList(settingsListCopy))
    }

    fun setSearchQuery(searchQuery: String) {
        // The comparison is against the stored value, which may have been trimmed: typing " ab"
        // stores "ab", so sending " ab" again is not equal and reruns the filter with the same
        // result.
        if (searchQuery == this.searchQuery) return

        var query = searchQuery
        // Only a leading space triggers the trim, so "ab " is stored as is; the filter below trims
        // it anyway.
        if (searchQuery.startsWith(" ")) {
            query = searchQuery.trim()
        }
        this.searchQuery = query
        // A query with fewer than two non-blank characters shows the whole list. For example, "w"
        // keeps every entry, while "we" keeps only names containing "we" in any case, such as
        // WEBVIEW_DEBUG. Because every query filters settingsListCopy, a shorter query widens the
        // results again.
        setSettingsList(
            if (query.trim().length >= 2) {
                ArrayList(getFilteredListBasedOnSearchQuery(query.trim(), settingsListCopy))
            } else {
                ArrayList(settingsListCopy)
            }
        )
        // Sent after the list update, so the bound search text refreshes along with the list.
        notifyPropertyChanged(BR.searchQuery)
    }

    private fun getFilteredListBasedOnSearchQuery(
        searchQuery: String, originalList: ArrayList<DevSettingsObject>
    ): List<DevSettingsObject> {
        // Both sides are lowercased with the default locale, so the match is a case-insensitive
        // substring test; an entry with a null featureName never matches, since null == true is
        // false.
        return originalList.filter {
            it.featureName?.lowercase(Locale.getDefault())
                ?.contains(searchQuery.lowercase(Locale.getDefault())) == true
        }
    }

    fun clearSearch() {
        // An empty query has length 0, so the full list comes back; if the query is already empty,
        // the early return in setSearchQuery makes this do nothing.
        setSearchQuery("")
    }

    fun setSettingsList(settingsList: ArrayList<DevSettingsObject>) {
        // For ArrayList, != compares element by element with equals, so an equal list held by a
        // different instance is neither stored nor announced.
        if (this.settingsList != settingsList) {
            this.settingsList = settingsList
            notifyPropertyChanged(BR.settingsList)
        }
    }

    /**
     * Data binding exposes this getter under BR.buttonEnabled, the id that setButtonEnabled
     * notifies.
     */
    @get: Bindable
    val isButtonEnabled: Boolean
        get() = buttonEnabled

    fun setButtonEnabled(buttonEnabled: Boolean) {
        // The notification fires even when the value does not change.
        this.buttonEnabled = buttonEnabled
        notifyPropertyChanged(BR.buttonEnabled)
    }

    /**
     * Enables the button when list holds at least one element with no equal element in the
     * reference list. That reference is the stored flags, or a freshly built default list when
     * storage is empty. An empty list is contained in any list, so it disables the button.
     */
    fun buttonVisible(list: java.util.ArrayList<DevSettingsObject>) {

        val preferences = LocalFlagsPreferences(Settings.GetSingltone().appContext)
        val allValues = preferences.getAllValues()
        setButtonEnabled(
            if (allValues.isEmpty()) {
                !getEditableFields().containsAll(list)
            } else {
                !allValues.containsAll(list)
            }
        )
    }

    fun saveUpdatedFeatureFlags() {
        // Only entries currently in settingsList are written, so while a filter is active the
        // hidden entries keep their stored values. Entries with a null name or a null value are
        // skipped, and a new preferences object is built for each write.
        settingsList?.forEach {
            it.featureName?.let { key ->
                it.featureValue?.let { value ->
                    LocalFlagsPreferences(Settings.GetSingltone().appContext).setFlag(
                        key,
                        value
                    )
                }
            }
        }
    }

    private fun saveInitialFeatureFlags() {
        // The same write loop as saveUpdatedFeatureFlags, but over the full list; setData calls it
        // only from its empty-storage branch, after assigning settingsListCopy.
        settingsListCopy?.forEach {
            it.featureName?.let { key ->
                it.featureValue?.let { value ->
                    LocalFlagsPreferences(Settings.GetSingltone().appContext).setFlag(
                        key,
                        value
                    )
                }
            }
        }
    }

    /**
     * Re-announces settingsList after the base class sends its own notifications.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        notifyPropertyChanged(BR.settingsList)
    }

    /**
     * Builds a fresh default list on each call. Each string is the key written to preferences and
     * matched by the search, paired with a Features constant as its value. The key need not match
     * the constant's name, e.g. "INSTABUG_POC" takes Features.INSTABUG_TRACKING_ENABLED.
     */
    fun getEditableFields(): ArrayList<DevSettingsObject> {
        val list = arrayListOf(
            DevSettingsObject("WEBVIEW_DEBUG", Features.WEBVIEW_DEBUG),
            DevSettingsObject("REWARDS_BANNER_ON_DEALS", Features.REWARDS_BANNER_ON_DEALS),
            DevSettingsObject("BUY_IT_AGAIN", Features.BUY_IT_AGAIN),
            DevSettingsObject("SHOW_SUBSTITUTION_SCROLL_ANIM", Features.SHOW_SUBSTITUTION_SCROLL_ANIM),
            DevSettingsObject("PRODUCT_ANALYTICS", Features.PRODUCT_ANALYTICS),
            DevSettingsObject("SHOW_PREBOOK_MARKETPLACE", Features.SHOW_PREBOOK_MARKETPLACE),
            DevSettingsObject("SHOW_FLASH_MARKETPLACE", Features.SHOW_FLASH_MARKETPLACE),
            DevSettingsObject("NO_ORDER_MINIMUM", Features.NO_ORDER_MINIMUM),
            DevSettingsObject("DELIVERY_AVAILABLE_HA", Features.DELIVERY_AVAILABLE_HA),
            DevSettingsObject("HAPTIC_FEEDBACK", Features.HAPTIC_FEEDBACK),
            DevSettingsObject("TEST_SELLER_LANDING_HEADER_ERROR", Features.TEST_SELLER_LANDING_HEADER_ERROR),
            DevSettingsObject("TEST_SELLER_LANDING_CACHED_ERROR", Features.TEST_SELLER_LANDING_CACHED_ERROR),
            DevSettingsObject("ROOM_DB_MIGRATION_2", Features.ROOM_DB_MIGRATION_2),
            DevSettingsObject("ENABLE_CONTACT_US_FORM_NEW_URL", Features.ENABLE_CONTACT_US_FORM_NEW_URL),
            DevSettingsObject("MARKET_PLACE_PHASE_2", Features.MARKET_PLACE_PHASE_2),
            DevSettingsObject("FONT_SCALING_ENABLED", Features.FONT_SCALING_ENABLED),
            DevSettingsObject("DS_SECTION_HEADERS_PART_2", Features.DS_SECTION_HEADERS_PART_2),
            DevSettingsObject("DS_SECTION_HEADERS_PART_3", Features.DS_SECTION_HEADERS_PART_3),
            DevSettingsObject("DS_SHEET_HEADERS_DEALS", Features.DS_SHEET_HEADERS_DEALS),
            DevSettingsObject("TYPE_AHEAD_ADDRESS", Features.TYPE_AHEAD_ADDRESS),
            DevSettingsObject("OFFER_DETAILS_CONVERSION", Features.OFFER_DETAILS_CONVERSION),
            DevSettingsObject("WIFI_ENABLED_ISM", Features.WIFI_ENABLED_ISM),
            DevSettingsObject("CART_LOGO_NAME_NAVIGATION", Features.CART_LOGO_NAME_NAVIGATION),
            DevSettingsObject("SNS_PDS_INTEGRATION", Features.SNS_PDS_INTEGRATION),
            DevSettingsObject("SHOP_TAB_GUEST", Features.SHOP_TAB_GUEST),
            DevSettingsObject(
                "SHOP_TAB_ENHANCEMENT",
                Features.SHOP_TAB_ENHANCEMENT
            ),
            DevSettingsObject(
                "REMOVE_MY_LIST_ON_CLIP",
                Features.REMOVE_MY_LIST_ON_CLIP
            ),
            DevSettingsObject(
                "MTO_DUG_AND_DELIVERY",
                Features.MTO_DUG_AND_DELIVERY
            ),
            DevSettingsObject(
                "MTO_PREFERENCES_SECTION",
                Features.MTO_PREFERENCES_SECTION
            ),
            DevSettingsObject(
                "MKP_SF_CART_TOTAL",
                Features.MKP_SF_CART_TOTAL
            ),
            DevSettingsObject(
                "SERVER_SIDE_TAG",
                Features.SERVER_SIDE_TAG
            ),
            DevSettingsObject(
                "ENABLE_IN_STORE_RECEIPTS",
                Features.ENABLE_IS_STORE_RECEIPTS
            ),
            DevSettingsObject(
                "ENABLE_BANNER_CASH_CHECKOUT",
                Features.ENABLE_BANNER_CASH_CHECKOUT
            ),
            DevSettingsObject(
                "TIP_ROUNDED_AMOUNT",
                Features.TIP_ROUNDED_AMOUNT
            ),
            DevSettingsObject(
                "ORDER_CONFIRM_ROKT_OFFERS",
                Features.ORDER_CONFIRM_ROKT_OFFERS
            ),
            DevSettingsObject(
                "FIRST_TIME_PROMO_BANNER_OFFER_V2",
                Features.FIRST_TIME_PROMO_BANNER_OFFER_V2
            ),
            DevSettingsObject(
                "IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED",
                Features.IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED
            ),
            DevSettingsObject("LIST_SYNC_API_DB", Features.LIST_SYNC_API_DB),
            DevSettingsObject("ENHANCED_DEALS_REFRESH_IN_QA", Features.ENHANCED_DEALS_REFRESH_IN_QA),
            DevSettingsObject(
                "LIST_AND_CART_INTEGRATION",
                Features.LIST_AND_CART_INTEGRATION
            ),
            DevSettingsObject("MOCKINATOR_DEV", Features.MOCKINATOR_DEV),
            DevSettingsObject("TRACK_APPD_CODE_ISSUES", Features.TRACK_APPD_CODE_ISSUES),
            DevSettingsObject("LIST_ENTRY_TO_DEALS", Features.LIST_ENTRY_TO_DEALS),
            DevSettingsObject("FILTER_PRODUCTS_API_MIGRATION", Features.FILTER_PRODUCTS_API_MIGRATION_DEFAULT),
            DevSettingsObject("ENABLE_DYNAMIC_FACETS", Features.ENABLE_DYNAMIC_FACETS),
            DevSettingsObject("ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST", Features.ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST),
            DevSettingsObject("ENABLE_SEARCH_ON_COMPOSE", Features.ENABLE_SEARCH_ON_COMPOSE),
            DevSettingsObject("ENABLE_ASK_ANYTHING_AI", Features.ENABLE_ASK_ANYTHING_AI),
            DevSettingsObject("ENABLE_MERCH_BANNER_ON_SEARCH", Features.ENABLE_MERCH_BANNER_ON_SEARCH),
            DevSettingsObject("ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH", Features.ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH),
            DevSettingsObject("ENABLE_DYNAMIC_FILTER_TILE", Features.ENABLE_DYNAMIC_FILTER_TILE),
            DevSettingsObject("ENABLE_L2_DEFAULT_CONTENT", Features.ENABLE_L2_DEFAULT_CONTENT),
            DevSettingsObject("MKP_EASY_RETURNS", Features.MKP_EASY_RETURNS),
            DevSettingsObject(
                "CHECKOUT_GEO_2",
                Features.CHECKOUT_GEO_2
            ),
            DevSettingsObject(
                "FRESHNESS_GUARANTEE_SHAWS",
                Features.FRESHNESS_GUARANTEE_SHAWS
            ),
            DevSettingsObject(
                "INSTABUG_POC",
                Features.INSTABUG_TRACKING_ENABLED
            ),
            DevSettingsObject(
                "BASE_VARIANT_TEST",
                Features.BASE_VARIANT_TEST
            ),
            DevSettingsObject(
                "NEW_PC_VINE_CELLAR",
                Features.NEW_PC_VINE_CELLAR
            ),
            DevSettingsObject(
                "SIZE_TAGS_PC",
                Features.SIZE_TAGS_PC
            ),
            DevSettingsObject("CHECKOUT_ALCOHOL_RESTRICTION", Features.CHECKOUT_ALCOHOL_RESTRICTION),
            DevSettingsObject("SHIMMER_AND_PLACEHOLDER_IMAGE", Features.SHIMMER_AND_PLACEHOLDER_IMAGE),
            DevSettingsObject(
                "DIETARY_CLAIM_DEFINITIONS_LINK",
                Features.DIETARY_CLAIM_DEFINITIONS_LINK
            ),
            DevSettingsObject("ENABLE_NUTRITION_PANEL", Features.ENABLE_NUTRITION_PANEL),
            DevSettingsObject("SNAP_AND_PREP_TAG", Features.SNAP_AND_PREP_TAG),
            DevSettingsObject(
                "PICKUP_FREE_MESSAGE",
                Features.PICKUP_FREE_MESSAGE
            ),
            DevSettingsObject(
                "PDP_XAPI_DATA_MIGRATION",
                Features.PDP_XAPI_DATA_MIGRATION
            ),
            DevSettingsObject(
                "DEALS_HUB_GLOBAL_SEARCH",
                Features.DEALS_HUB_GLOBAL_SEARCH
            ),
            DevSettingsObject(
                "ENABLE_CHECKOUT_FSAHSA",
                Features.ENABLE_CHECKOUT_FSAHSA
            ),
            DevSettingsObject("CUSTOM_LIST_V1", Features.CUSTOM_LIST_V1),
            DevSettingsObject(
                "ENABLE_CUSTOMER_CART_BAG_PREFERENCE",
                Features.ENABLE_CUSTOMER_CART_BAG_PREFERENCE
            ),

            DevSettingsObject("ENABLE_CHECKOUT_MHMD", Features.ENABLE_CHECKOUT_MHMD),
            DevSettingsObject(
                "INSTORE_RECEIPT_CAMPAIGN",
                Features.INSTORE_RECEIPT_CAMPAIGN
            ),
            DevSettingsObject(
                "ENABLE_IN_APP_RATINGS",
                Features.ENABLE_IN_APP_RATINGS
            ),

            DevSettingsObject(
                "ENABLE_APP_RATINGS_LOVE_DIALOG",
                Features.ENABLE_APP_RATINGS_LOVE_DIALOG
            ),
            DevSettingsObject(
                "ENABLE_BACKWARD_COMPATIBILITY_FOR_CART",
                Features.ENABLE_BACKWARD_COMPATIBILITY_FOR_CART
            ),
            DevSettingsObject(
                "COLD_START_FIREBASE_BG",
                Features.COLD_START_FIREBASE_BG
            ),
            DevSettingsObject(
                "VIEW_ALL_SCREEN_UPDATES",
                Features.VIEW_ALL_SCREEN_UPDATES
            ),
            DevSettingsObject(
                "MKP_CAROUSEL_CARD",
                Features.MKP_CAROUSEL_CARD
            ),
            DevSettingsObject(
                "ENABLE_L2_AUTHORABLE_CATEGORY_TILES",
                Features.ENABLE_L2_AUTHORABLE_CATEGORY_TILES
            ),
            DevSettingsObject(
                "ENABLE_WAITING_ROOM", Features.ENABLE_WAITING_ROOM
            ),
            DevSettingsObject(
                "TEST_REVIEWS", Features.TEST_REVIEWS
            ),
            DevSettingsObject(
                "LIST_PC_REDESIGN", Features.LIST_PC_REDESIGN
            ),
            DevSettingsObject(
                "LIST_PDS_COMPONENTS", Features.LIST_PDS_COMPONENTS
            ),
            DevSettingsObject(
                "MTO_PC_REDESIGN", Features.MTO_PC_REDESIGN
            ),
            DevSettingsObject(
                "BEST_SELLER_BADGE_ENABLED", Features.BEST_SELLER_BADGE_ENABLED
            ),
            DevSettingsObject(
                "AVAILABILITY_LABEL_ENABLED", Features.AVAILABILITY_LABEL_ENABLED
            ),
            DevSettingsObject(
                "RE_DESIGNED_PDP", Features.RE_DESIGNED_PDP
            ),

            )
        // Sorting by key makes the defaults, and so the seeded list in setData, appear in
        // alphabetical order; lists of zero or one entry skip the sort.
        if(list.count()>1) {
            list.sortBy { it.featureName }
        }
        return list
    }

    /**
     * Exposed to data binding as BR.searchQuery, the id that setSearchQuery notifies.
     */
    @Bindable
    fun getSearchQuery(): String = searchQuery

    /**
     * Returns the instance held in the field, not a copy, under BR.settingsList.
     */
    @Bindable
    fun getSettingsList(): ArrayList<DevSettingsObject> = settingsList
}
