/*
 * Turns string screen and action keys into calls on AnalyticsReporter: marketPlaceTrackState sends
 * trackState with an AnalyticsScreen, and marketPlaceTrackAction sends reportAction with an
 * AnalyticsAction. Most branches attach a seller id from getSelectedSellerIdOrDefault, which reads
 * SellerDataHelper.selectedSellerId and falls back to a fixed id. Several branches set subsection
 * fields on the screen's adobeName before reporting, and fixed NAV or MODAL_LINK strings are added
 * to the map. Keys that match no branch send nothing, and a caller's map is written into whenever
 * a branch uses it.
 */
package com.gg.uma.feature.marketplace.analytics

import com.gg.uma.feature.marketplace.SellerDataHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

private const val MARKETPLACE_NAME = "market-plus"
const val SELLER_ID_DEFAULT = 11111111
const val WINE_SELLER_ID_DEFAULT = 22222222

/**
 * Holds no state of its own; everything it sends comes from arguments, fixed strings or
 * SellerDataHelper.
 */
class MarketplaceAnalyticsHelper {

     /**
      * screen is matched against the string values kept in MarketplaceScreens; dataMap defaults to
      * a fresh map, but a map passed in is changed in place, so keys such as SELLER_ID and NAV
      * remain in it after the call.
      */
     fun marketPlaceTrackState(screen: String, dataMap: HashMap<DataKeys, Any> = HashMap()) {
         var analyticsScreen :AnalyticsScreen? = null
        // Each branch picks a screen, fills the seller id and any extra keys into dataMap, then
        // calls trackState once.
        when(screen){
            "MKP_ONBOARDING" -> {
               // The ?.apply block runs only when the screen value is non-null, and trackState
               // receives whatever value was assigned.
               analyticsScreen = AnalyticsScreen.MKP_ONBOARDING?.apply {
                adobeName?.subsection1 = "introducing-marketplace"
            }
            // These onboarding and seller-list branches store the fixed Int 11111111 as SELLER_ID
            // rather than the String from getSelectedSellerIdOrDefault, so a selected seller has
            // no effect here.
            dataMap[DataKeys.SELLER_ID] = 11111111
            dataMap[DataKeys.NAV] = "cta:introducing-marketplace|button|shop-marketplace"
            AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "SELLER_LIST" -> {
                analyticsScreen = AnalyticsScreen.SELLER_LIST?.apply {
                    adobeName?.subsection1 = "market-plus"
                }
                dataMap[DataKeys.SELLER_ID] = 11111111
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }

            "MKP_ONBOARDING_SHOP_MARKET_PLACE" -> {
                analyticsScreen =AnalyticsScreen.MKP_ONBOARDING_SHOP_MARKET_PLACE
                dataMap[DataKeys.SELLER_ID] = 11111111
                dataMap[DataKeys.NAV] = "cta:introducing-marketplace|button|shop-marketplace"
                AnalyticsReporter.trackState(analyticsScreen, dataMap)

            }
            "SELLER_LANDING" -> {
                // The plain landing and search-landing branches report without setting any
                // adobeName subsections.
                analyticsScreen = AnalyticsScreen.SELLER_LANDING
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "SELLER_SEARCH_LANDING" -> {
                analyticsScreen = AnalyticsScreen.SELLER_SEARCH_LANDING
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "CROSS_SELLER_SEARCH_LANDING" -> {
                // Reuses the SELLER_SEARCH_LANDING screen, but sets subsection2 to cross-sellers,
                // which the plain SELLER_SEARCH_LANDING branch leaves alone.
                analyticsScreen = AnalyticsScreen.SELLER_SEARCH_LANDING?.apply {
                    adobeName?.subsection1 = "search-landing"
                    adobeName?.subsection2 = "cross-sellers"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "ZERO_SEARCH_RESULTS" -> {
                // Uses plain .apply and the same NAV string as MKP_ZERO_SEARCH_RESULTS, but the
                // subsection order is reversed: cross-sellers first, then zero-search-results.
                analyticsScreen = AnalyticsScreen.MKP_ZERO_SEARCH_RESULTS_GLOBAL_SEARCH.apply {
                    adobeName?.subsection1 = "cross-sellers"
                    adobeName?.subsection2 = "zero-search-results"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                dataMap[DataKeys.NAV] = "cta:cross-sellers-null-search|button|search-on-banner"
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "SELLER_SEARCH_RESULT" -> {
                // SELLER_SEARCH_RESULT and CROSS_SELLER_SEARCH_RESULTS share the
                // SELLER_SEARCH_RESULTS screen and differ only in subsection2, products versus
                // cross-sellers.
                analyticsScreen = AnalyticsScreen.SELLER_SEARCH_RESULTS?.apply {
                    adobeName?.subsection1 = "search-results"
                    adobeName?.subsection2 = "products"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "CROSS_SELLER_SEARCH_RESULTS" -> {

                analyticsScreen = AnalyticsScreen.SELLER_SEARCH_RESULTS?.apply {
                    adobeName?.subsection1 = "search-results"
                    adobeName?.subsection2 = "cross-sellers"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }
            "SELLER_CATEGORY_LANDING" -> {
                analyticsScreen = AnalyticsScreen.SELLER_CATEGORY_LANDING?.apply {
                    // Precondition: the caller must put a String under DataKeys.CATEGORY first; if
                    // it is absent or not a String, the cast throws whenever the screen value is
                    // non-null.
                    adobeName?.subsection1 = dataMap[DataKeys.CATEGORY] as String
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }

            "MKP_ACTION_SORT_FILTER_DONE_CLICK" -> {
                analyticsScreen = AnalyticsScreen.MKP_SORT_FILTER_DONE_CLICK.apply {
                    adobeName?.subsection1 = "search-results"
                    adobeName?.subsection2 = "sort-filter"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }

            "MKP_BOTTOMSHEET_SELLERS_LIST_NEW_DESIGN" -> {
                // The new-design key maps to a different screen than MKP_BOTTOMSHEET_SELLERS_LIST;
                // both branches add only the seller id.
                analyticsScreen = AnalyticsScreen.MKP_BOTTOMSHEET_CROSS_SELLER_LIST_NEW_DESIGN
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }

            "MKP_BOTTOMSHEET_SELLERS_LIST" -> {
                analyticsScreen = AnalyticsScreen.MKP_BOTTOMSHEET_CROSS_SELLER_LIST
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                AnalyticsReporter.trackState(analyticsScreen, dataMap)
            }

            "MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK" -> {
                analyticsScreen = AnalyticsScreen.MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK
                // Ignores dataMap and sends a one-entry map that holds only the seller id.
                AnalyticsReporter.trackState(analyticsScreen,
                    AnalyticsReporter.mapWith(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault()))
            }

            "MKP_ZERO_SEARCH_RESULTS" -> {
                analyticsScreen = AnalyticsScreen.MKP_ZERO_SEARCH_RESULTS.apply {
                    adobeName?.subsection1 = "zero-search-results"
                    adobeName?.subsection2 = "cross-sellers"
                }
                dataMap[DataKeys.SELLER_ID] = getSelectedSellerIdOrDefault()
                dataMap[DataKeys.NAV] = "cta:cross-sellers-null-search|button|search-on-banner"
                AnalyticsReporter.trackState(analyticsScreen, dataMap)

            }
            "MKP_AISLE_PAGE" -> {
                analyticsScreen = AnalyticsScreen.MKP_AISLE_PAGE?.apply {
                    // Same precondition as the category landing, CATEGORY must be a String in
                    // dataMap, but here it is copied into subsection2 instead of subsection1.
                    adobeName?.subsection2 = dataMap[DataKeys.CATEGORY] as String
                }
                dataMap.put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                AnalyticsReporter.trackState(analyticsScreen, dataMap)

            }

        }
    }

    /**
     * Base map for action reports: the seller id plus the error id and message, which stay as null
     * values when the caller passes none, hence the Any? value type.
     */
    private fun getDataKeyValueMap(
        errorId: String?,
        errorMsg: String?
    ): HashMap<DataKeys, Any?> {
        return hashMapOf(
            DataKeys.SELLER_ID to getSelectedSellerIdOrDefault(),
            DataKeys.ERROR_ID to errorId,
            DataKeys.ERROR_MESSAGE to errorMsg
        )
    }

    /**
     * errorId and errorMsg matter only in branches built on getDataKeyValueMap; branches using
     * dataMap change the caller's map, and when dataMap is null they pass null to reportAction
     * instead of a map.
     */
    fun marketPlaceTrackAction(action: String, errorId: String? = null, errorMsg: String? = null,
                               dataMap: HashMap<DataKeys, Any>? = HashMap<DataKeys, Any>()) {
        // An action string not listed here produces no report.
        when (action) {
            "ACTION_GO_TO_SELLER" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_GO_TO_SELLER,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        // The MODAL_LINK values for the added-to-seller-order modal share the
                        // prefix mkp:added-to-seller-order| followed by the link name:
                        // go-to-seller, continue-shopping or view.
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                        put(DataKeys.MODAL_LINK, "mkp:added-to-seller-order|go-to-seller")
                    }
                )
            }
            "ACTION_CONTINUE_SHOPPING" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_CONTINUE_SHOPPING,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                        put(DataKeys.MODAL_LINK, "mkp:added-to-seller-order|continue-shopping")
                    }
                )
            }
            "ACTION_ADDED_TO_SELLER_ORDER" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_ADDED_TO_SELLER_ORDER,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                        put(DataKeys.MODAL_LINK, "mkp:added-to-seller-order|view")
                    }
                )
            }
            "ACTION_GLOBAL_SEARCH_CLICK_SEARCH_BANNER" -> {
                // Unlike the zero-results state branches, this adds the seller id and the same
                // search-on-banner NAV string to the caller's dataMap.
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SEARCH_IN_BANNER_CLICK,dataMap?.apply {
                    put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    put(DataKeys.NAV, "cta:cross-sellers-null-search|button|search-on-banner")
                })
            }
            "ACTION_SELLER_LANDING_MODAL_CLICK_GO_BACK" -> {
                // Both landing modal clicks report the same action and differ only in MODAL_LINK;
                // the landing and PDP error branches rely on getDataKeyValueMap for the seller id.
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LANDING_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.MODAL_LINK, "error|go-back")
                    }
                )
            }
            "ACTION_SELLER_LANDING_MODAL_CLICK_TRY_AGAIN" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LANDING_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.MODAL_LINK, "error|try-again")
                    }
                )
            }
            "ACTION_SELLER_LANDING_ERROR" -> {
                // Error reports carry just the seller id, errorId and errorMsg.
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LANDING_ERROR,
                    getDataKeyValueMap(errorId, errorMsg)
                )
            }
            "ACTION_SELLER_PDP_MODAL_CLICK_GO_BACK" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_PDP_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.MODAL_LINK, "error|go-back")
                    }
                )
            }
            "ACTION_SELLER_PDP_MODAL_CLICK_TRY_AGAIN" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_PDP_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.MODAL_LINK, "error|try-again")
                    }
                )
            }
            "ACTION_SELLER_PDP_ERROR" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_PDP_ERROR,
                    getDataKeyValueMap(errorId, errorMsg)
                )
            }
            "ACTION_SELLER_LISTING_MODAL_CLICK_GO_BACK" -> {
                // Listing modal clicks follow the same pattern as landing and PDP: one action,
                // with MODAL_LINK set to error|go-back or error|try-again.
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LISTING_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                        put(DataKeys.MODAL_LINK, "error|go-back")
                    }
                )
            }
            "ACTION_SELLER_LISTING_MODAL_CLICK_TRY_AGAIN" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LISTING_MODAL_CLICK,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                        put(DataKeys.MODAL_LINK, "error|try-again")
                    }
                )
            }
            "ACTION_SELLER_LISTING_ERROR" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LISTING_ERROR,
                    getDataKeyValueMap(errorId, errorMsg).apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SELLER_PDP_EXPAND_DETAILS" -> {
                // Each PDP link click adds only SELLER_ID to the caller's map; when dataMap is
                // null, reportAction receives null.
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_PDP_MKP_DETAILS_LINK_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SELLER_PDP_EXPAND_MORE" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_PDP_MKP_MORE_LINK_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SELLER_PDP_REVIEW" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_PDP_MKP_REVIEW_LINK_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SELLER_PDP_SOLD_AND_FULFILLED" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_PDP_MKP_SOLD_AND_FULLFILLED_LINK_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SELLER_PDP_EXPAND_INGREDIENTS" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_PDP_MKP_INGREDIENT_LINK_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "filter-button-click" -> {
              // This key is lowercase, unlike the others; it reports the category filter action
              // with a fresh map holding only the seller id and ignores dataMap.
              AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK,
                  AnalyticsReporter.mapWith(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
              )
            }
            "ACTION_SELLER_LANDING_SEE_ALL" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SELLER_LANDING_SEE_ALL_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SORT_FILTER_DONE_CLICK" -> {
                AnalyticsReporter.reportAction(AnalyticsAction.MKP_ACTION_SORT_FILTER_DONE_CLICK,
                    dataMap?.apply {
                        put(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                    }
                )
            }
            "ACTION_SORT_FILTER_CLEAR_CLICK" -> {
                // The clear click ignores dataMap, while the done click in
                // ACTION_SORT_FILTER_DONE_CLICK adds the seller id to it.
                AnalyticsReporter.reportAction(
                    AnalyticsAction.MKP_ACTION_SORT_FILTER_CLEAR_CLICK,
                    AnalyticsReporter.mapWith(DataKeys.SELLER_ID, getSelectedSellerIdOrDefault())
                )
            }

        }
    }

    // Falls back to the default marketplace seller id when no seller is selected
    fun getSelectedSellerIdOrDefault() = SellerDataHelper.selectedSellerId.let {
        // isNullOrEmpty treats null and an empty string alike, and both give the String 11111111;
        // a selected id such as 42 is returned unchanged.
        if (it.isNullOrEmpty()) {
            11111111.toString()
        } else {
            it
        }
    }
}
