/*
 * Holds the analytics names used by the shopping list screens, along with two ways to report them.
 * A state is passed straight to AnalyticsReporter. An action goes through trackActionShoppingList,
 * which builds a context-data map in a fixed order: platform properties first, then fields chosen
 * by the action name, then fields shared by all actions, then an optional page name, and last the
 * action itself. The map is handed to trackAction. Constants that contain %s are String.format
 * templates, and this object never formats them itself. The Map overload drops null values and
 * then hands off to the HashMap form.
 */
package com.gg.uma.feature.shoppinglist.utils

import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.audit.logError
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object ShoppingListAnalyticsHelper {
    /**
     * Used as the tag for both logError calls in trackActionShoppingList, including the one in the
     * exception handler.
     */
    private const val TAG = "ShoppingListAnalyticsHelper"

    // States:
    const val SHOPPING_LIST_LANDING_NAV = "cta:lp-my-list|bottom-nav|my-list"

    // Internal link nav:
    const val SHOPPING_LIST_SEARCH_INTERNAL_NAV = "cta:lp-my-list|internal-link|shopping-list:add-item"
    const val SHOPPING_LIST_VIEW_SIMILAR = "cta:lp-my-list:shopping-list-details|button|view-similar"
    const val SHOPPING_LIST_VIEW_SIMILAR_BACK = "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"

    // Search bar nav:
    const val SHOPPING_LIST_SEARCH_BAR_NAV = "cta:lp-my-list|search-bar|input"
    const val SHOPPING_LIST_DETAILS_SEARCH_BAR_NAV = "cta:lp-my-list:shopping-list-details|search-bar|input"
    /**
     * Here the %s fills the page segment before the first pipe, not the trailing control name.
     */
    const val ALL_LIST_DETAILS_SEARCH_BAR_NAV = "cta:lp-my-list:all-lists-details:%s|search-bar|icon"

    // Internal search bar nav:
    const val SHOPPING_LIST_PRODUCT_SEARCH_NAV = "cta:lp-my-list:shopping-list-details|fab-click|add-item"
    const val ALL_LIST_PRODUCT_SEARCH_NAV = "cta:lp-my-list:all-lists-details|fab-click|add-item"
    /**
     * The %s comes after "trending:", so the formatted value becomes the trending term in the icon
     * label.
     */
    const val SHOPPING_LIST_PRODUCT_SEARCH_TYPE_NAV = "cta:lp-my-list:shopping-list-details:search-landing|icon|trending:%s"
    const val ALL_LIST_PRODUCT_SEARCH_TYPE_NAV = "cta:lp-my-list:all-list-details:search-landing|icon|trending:%s"
    const val SHOPPING_LIST_PRODUCT_SEARCH_BACK = "cta:lp-my-list:shopping-list-details|button|back-arrow"
    const val ALL_LIST_DETAILS_PRODUCT_SEARCH_BACK = "cta:lp-my-list:all-lists-details:%s|button|back-arrow"
    const val CUSTOM_LIST_ALL_LIST_PRODUCT_SEARCH_NAV = "cta:lp-my-list:all-lists-details:%s|fab-click|add-item"

    // NAV to Shopping List Landing screen using back CTA
    const val NAV_TO_SHOPPING_LIST_LANDING_USING_BACK_CTA = "cta:lp-my-list:%s|button|back-arrow"

    const val SHOPPING_LIST_DETAILS_NAV = "cta:lp-my-list:shopping-list-details|button|%s"
    /**
     * Takes two placeholders, filled in order: list segment, then button name. For example,
     * String.format(CUSTOM_LIST_DETAILS_NAV, "weekly", "share") gives
     * "cta:lp-my-list:shopping-list-details:weekly|button|share".
     */
    const val CUSTOM_LIST_DETAILS_NAV = "cta:lp-my-list:shopping-list-details:%s|button|%s"
    const val SHOPPING_LIST_DETAILS_CART_NAV = "cta:lp-my-list:shopping-list-details|icon|cart"
    const val SHOPPING_LIST_DETAILS_LINK_NAV = "cta:lp-my-list:shopping-list-details|linkclick|%s"
    const val ALL_LISTS_DETAILS_NAV = "cta:lp-my-list:all-lists-details|button|%s"
    const val ALL_LIST_DETAILS_NAV_WITH_FILTER = "cta:lp-my-list:all-lists-details:%s|button|%s"
    const val ALL_LIST_DETAILS_SWAP_ITEM_NAV = "cta:lp-my-list:all-lists-details:%s|linkclick|select-item"
    /**
     * This and the next constant are single segments, not full cta strings.
     */
    const val SHOPPING_LIST_WEEKLY_AD_NAV = "weekly-ad"
    const val SHOPPING_LIST_BIA_NAV = "buy-it-again"

    const val CTA_FFT_SWAP_BACK = "cta:lp-my-list:shopping-list-details:product-swap|button|back-arrow"
    const val ALL_LIST_CTA_FFT_SWAP_BACK = "cta:lp-my-list:all-lists-details:product-swap|button|back-arrow"
    const val CTA_EDIT_ITEM_SCREEN_BACK = "cta:lp-my-list:shopping-list-details:edit-product|button|back-arrow"
    const val ALL_LIST_CTA_EDIT_ITEM_SCREEN_BACK = "cta:lp-my-list:all-lists-details:edit-product|button|back-arrow"
    const val CTA_EDIT_ITEM_SCREEN_RELATED_OFFERS = "cta:lp-my-list:shopping-list-details:edit-product|button|related-offers"
    const val ALL_LIST_CTA_EDIT_ITEM_SCREEN_RELATED_OFFERS = "cta:lp-my-list:all-lists-details:edit-product|button|related-offers"

    // On boarding screen navigation
    const val ONBOARDING_SCREEN_GO_TO_LIST_NAV = "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"

    // Deals Banner
    const val DEALS_BANNER = "deals-banner"

    // Error field names
    private const val ERROR_ID = "sf.errorid"
    /**
     * These keys are written only in the "error" branch of trackActionShoppingList.
     */
    private const val ERROR_MESSAGE = "sf.errormessage"
    private const val ERROR_FEATURE = "sf.errorfeature"

    /**
     * Short codes with no pipes or placeholders, unlike the cta strings above.
     */
    const val ALL_LIST_EMPTY = "ald-empt"
    const val SHOPPING_LIST_PRODUCTS_EMPTY = "sp-empt"
    const val SHOPPING_LIST_LANDING_EMPTY = "lst-empt"
    const val IMPRESSIONS_CLIPPED_DEALS = "cp-empt"

    // Event
    const val SWIPE_LEFT_TO_DELETE = "remove_item_from_list_swipe"
    const val CREATE_LIST = "createList"
    /**
     * The %s is the page segment. The sort values below (store-aisle, most-recent, category) are
     * separate plain strings.
     */
    const val SORT_BY_NAV = "cta:%s|button|apply"
    const val SEARCH_ADD_TOAST_MSG_MY_LIST = "cta:lp-my-list:shopping-list-details|toast-link|my-list"
    /**
     * Formatting with "all" gives "add_all_to_list", which is one of the action names that the
     * when in trackActionShoppingList maps to "&&products".
     */
    const val ADD_ITEM_FFT_TO_LIST = "add_%s_to_list"
    const val SORT_BY_STORE_AISLE = "store-aisle"
    const val SORT_BY_MOST_RECENT = "most-recent"
    const val SORT_BY_CATEGORY = "category"
    const val LIST_TOOLS_DELETE_LIST = "list-tools|delete-list"
    const val LIST_TOOLS_DELETE_LIST_DELETE_LIST = "list-tools-delete-list|delete-list"
    /**
     * These two values match the when branch in trackActionShoppingList that copies PRODUCTS into
     * "sf.products".
     */
    const val CHECKED_ITEM_TO_LIST = "checked_item_to_list"
    const val UNCHECKED_ITEM_TO_LIST = "unchecked_item_to_list"
    const val CUSTOM_LIST_GO_TO_LIST_TOAST_CLICK = "cta:lp-my-list:shopping-list-details:%s|toast-button|go-to-list"
    const val MY_LIST_LANDING_CUSTOM_LIST = "my-list-landing-custom-list"
    const val LIST_CREATION_LIMIT_EXCEEDED = "createListLimitExceeded"

    // Authored List
    const val MEAL_PLANS = "meal-plans"
    const val QUICK_LIST_STARTER = "quick-list-starter"
    const val SHOPPING_LIST_MEALS_PLAN_NAV = "cta:lp-my-list|button|meal-plans"
    const val SHOPPING_LIST_BIA_PAGE_SUBSECTION = "bia-list"
    const val SHOPPING_LIST_NAV = "cta:lp-my-list|button|%s"
    const val SHOPPING_LIST_SELECT_ITEM_SUBSECTION = "select-item"
    const val ALL_LIST_DETAILS_NAV = "all-lists"
    const val ALL_LISTS_PAGE_SUBSECTION = "all-lists-details"
    const val SHOPPING_LIST_RELATED_OFFERS_SUBSECTION = "offers"
    const val SHOPPING_LIST_DETAILS_PAGE_SUBSECTION = "shopping-list-details"
    const val SHOPPING_LIST_LANDING_PAGE_SUBSECTION = "lp-my-list"
    const val SHOPPING_LIST_IMPORT_LIST = "import-list"
    /**
     * These differ from CHECKED_ITEM_TO_LIST and UNCHECKED_ITEM_TO_LIST above, so they match no
     * when branch and get only the common fields.
     */
    const val SHOPPING_LIST_CHECKED_ITEM_TO_LIST = "list-tools|checked_item"
    const val SHOPPING_LIST_UNCHECKED_ITEM_TO_LIST = "list-tools|unchecked_item"
    const val SHOPPING_LIST_WEEKLY_ADS_NAV = "weekly-ads"
    const val SHOPPING_LIST_SEND_LIST_TO_CART = "cta:lp-my-list:shopping-list-details|button|send-list-to-cart"
    const val ALL_LIST_SEND_LIST_TO_CART = "cta:lp-my-list:all-lists-details:%s|button|send-list-to-cart"
    /**
     * It ends with a bare pipe and has no %s, so the link name has to be appended after it rather
     * than formatted in.
     */
    const val SHOPPING_LIST_GOOGLE_ADS_NAV = "cta:lp-my-list|linkclick|"
    /**
     * [ROW] and [SLOT] are literal tokens, not format specifiers. String.format leaves them
     * unchanged, so they must be replaced by text substitution.
     */
    const val SHOPPING_LIST_GOOGLE_ADS_MEDIA_PLACE = "small-banner#sponsored#[ROW]#[SLOT]"
    const val SHOPPING_LIST_CART_NAV = "cta:lp-my-list|icon|cart"
    const val ALL_LIST_DETAILS_CART_NAV = "cta:lp-my-list:all-lists-details:%s|icon|cart"
    const val SHOPPING_LIST_DEALS_LIST_DELETE_ALL_ITEMS = "list|delete-all-my-deals"
    const val SHOPPING_LIST_DEALS_LIST_NO_ELIGIBLE_ITEMS = "list|no-eligible-items"
    const val SHOPPING_LIST_DEALS_LIST_REFINE_VIEW = "list-refine|view"
    const val SHOPPING_LIST_DEALS_LIST_REFINE_APPLY = "list-refine|%s"
    const val CLIPPED_DEALS_NAV = "cta:lp-my-list-clipped-deals|button|%s"
    const val DEALS_BANNER_NAV = "cta:lp-my-list:clipped-deals|button|%s"
    const val SHOPPING_LIST_CLIPPED_DEALS = "clipped-deals"
    const val CUSTOM_LIST_CREATED = "%s-custom-lists-created"
    /**
     * Placeholders are filled in order, count first, list second. For example, 3 and "groceries"
     * give "3-items-are-added-in-groceries".
     */
    const val CUSTOM_LIST_NO_OF_ITEMS = "%s-items-are-added-in-%s"
    const val CUSTOM_LIST_FEATURE = "custom-list|shp-eng-pltfm|368417|216890"
    const val DELETE_ALL_ITEMS_CANCEL = "delete-all-items|cancel"
    const val SHOPPING_LIST_ADD_TO_CART_MORE_10 = "cart_add_all"
    const val SHOPPING_LIST_ADDED_TEXT = "added"
    const val SHOPPING_LIST_TO_CART_TEXT = "to-cart"
    /**
     * Using this as the action name selects the "error" branch, which adds the three error fields.
     */
    const val SHOPPING_LIST_API_ERROR = "error"
    const val CREATE_LIST_MODAL_TITLE = "create-new-list|view"
    const val CREATE_LIST_SAVE_MODAL_LINK = "create-new-list|save"
    const val RENAME_LIST_MODAL_TITLE = "rename-list|view"
    const val RENAME_LIST_SAVE_MODAL_LINK = "rename-list|save"
    const val CHANGE_OR_CREATE_LIST_NAV = "cta:change-or-create-list|toast-button|change"
    const val CHANGE_OR_CREATE_GO_TO_LIST = "cta:change-or-create-list|button|go-to-list"
    const val CHANGE_OR_CREATE_SAVE_LIST = "cta:change-or-create-list|radio-button|%s-save"
    const val CHANGE_OR_CREATE_LIST_SCREEN = "change-or-create-list"
    const val SHOPPING_LIST_PRODUCT_NAV = "shopping-list"
    const val SHOPPING_LIST_SEARCH_LANDING = "search-landing"
    const val SEARCH_ADD_TOAST_MSG = "toast-message|%s"
    const val MOVE_ITEMS = "moveItems"
    const val MOVE_ITEMS_TO_LIST = "moveItemsToList"
    const val CHANGE_LIST_PAGE = "changeListPage"
    const val SHOPPING_LIST_MAP_SCREEN = "map"
    const val SHOPPING_LIST_EDIT_SCREEN = "edit"

    const val SHOPPING_LIST_SEARCH_NAV = "cta:lp-my-list|fab-click|add-item"


    /**
     * The map is passed through unchanged. Unlike the action path, this method does no null check
     * and no exception handling.
     */
    fun trackStateShoppingList(screen: AnalyticsScreen, analyticsKeyDataMap: HashMap<DataKeys, Any>) {
        AnalyticsReporter.trackState(screen, analyticsKeyDataMap)
    }

    /**
     * Returns nothing. A null actionName is logged and dropped, and a failure while building or
     * sending the event is also logged and dropped.
     */
    fun trackActionShoppingList(actionName: String?, params: HashMap<DataKeys, Any>, screenName: AnalyticsScreen?=null) {
        actionName?.let {
            try {
                // ConcurrentHashMap rejects null values. Each put below takes its value from a let
                // on a non-null lookup or from a built string, so none is null.
                val mappedData = ConcurrentHashMap<String, Any>()
                // This runs first, so any key it writes that is set again below is overwritten by
                // the later put.
                AdobeAnalyticsKt.getPlatformProperties(mappedData, params)

                // Action names that match no branch add nothing here and still get the common
                // fields below.
                when (actionName) {
                    "modalView" -> {
                        params[DataKeys.MODAL_LINK]?.let { mappedData["sf.modalLink"] = it }
                        params[DataKeys.MEDIAPLACEMENT]?.let { mappedData["sf.mediaplacement"] = it }
                    }

                    "quick-add-to-list|uncheck", "quick-add-to-list|check", "add_all_to_list" -> {
                        params[DataKeys.PRODUCTS]?.let { mappedData["&&products"] = it }
                    }

                    "unchecked_item_to_list", "checked_item_to_list" -> {
                        params[DataKeys.PRODUCTS]?.let { mappedData["sf.products"] = it }
                    }

                    "modalClick" -> {
                        params[DataKeys.MODAL_LINK]?.let { mappedData["sf.modalLink"] = it }
                    }

                    "error" -> {
                        params[DataKeys.ERROR_ID]?.let { mappedData[ERROR_ID] = it }
                        params[DataKeys.ERROR_MESSAGE]?.let { mappedData[ERROR_MESSAGE] = it }
                        params[DataKeys.ERROR_FEATURE]?.let { mappedData[ERROR_FEATURE] = it }
                    }
                }

                // Every field from here down is added for any action whenever the param is
                // present.
                params[DataKeys.USER_MESSAGES]?.let { mappedData["sf.usermessages"] = it }
                params[DataKeys.SRCH_TERM]?.let { mappedData["sf.searchTerm"] = it }
                params[DataKeys.SRCH_TYPE]?.let { mappedData["sf.searchType"] = it }
                params[DataKeys.PRODUCTS]?.let { mappedData["&&products"] = it }
                params[DataKeys.SUBSECTION3]?.let { mappedData["sf.subsection3"] = it }
                params[DataKeys.SF_FEATURE]?.let { mappedData["sf.feature"] = it }

                // The page name is built only when a screen is given. For example, app name
                // "ab-c", adobeName "x" and subsection3 "y" give "appand:abc:x:y". If subsection3
                // is missing or empty, the ":y" suffix is left off.
                screenName?.let {
                    val appName: String = AdobeAnalytics._context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")
                    mappedData["sf.pagename"] = "appand:$appName:${screenName.adobeName}${if (mappedData["sf.subsection3"]?.toString()
                            .isNotNullOrEmpty()
                    ) ":${mappedData["sf.subsection3"]}" else ""}"
                }

                // It is set after all other entries, so it replaces any "sf.action" that
                // getPlatformProperties may have written.
                mappedData["sf.action"] = actionName
                // toMap passes a new map built from the entries, not mappedData itself.
                trackAction(action = actionName, contextData = mappedData.toMap())
            } catch (ex: Throwable) {
                // This catches any Throwable, including failures from getString or trackAction.
                // The exception is not included in the log message, and the event is not sent.
                logError(TAG, "Error: Exception during trackAction $TAG", true)
            }
        } ?: logError(TAG, "Unable to track shopping list analytics, actionName is null", true)
    }

    /**
     * The form for maps whose values are typed more narrowly or may be null: entries with a null
     * value are left out, the rest are tracked as above.
     */
    fun trackActionShoppingList(actionName: String?, params: Map<DataKeys, Any?>, screenName: AnalyticsScreen? = null) {
        val nonNullParams = HashMap<DataKeys, Any>()
        // Entries whose value is null are dropped. Keys with non-null values are copied as they
        // are.
        params.forEach { (key, value) -> value?.let { nonNullParams[key] = it } }
        // nonNullParams is a HashMap<DataKeys, Any>, so this call resolves to the HashMap overload
        // instead of calling this method again.
        trackActionShoppingList(actionName, nonNullParams, screenName)
    }
}
