/*
 * Collects error codes and messages in one object. It holds Int codes for internal results, String
 * codes for server error identifiers and HTTP statuses, and camelCase string keys for list, swap
 * and deal failures. Some numbers appear both as an Int and as a String, so callers must compare
 * against the constant whose type matches the value they hold.
 */
package com.gg.uma.constants

object ErrorConstants {
    /**
     * 1001 also appears as the String SERVICE_PROBLEM. Kotlin's == will not compare an Int with a
     * String, so pick the constant by the type of the code being checked.
     */
    const val TOKEN_EXPIRED = 1001
    const val DATA_PARSING_ERROR_CODE = 1000
    const val EMPTY_RESPONSE_CODE = 9003
    /**
     * Negative, so it cannot clash with the positive codes here.
     */
    const val REWARD_SUMMARY_ERROR_CODE = -5001
    const val NO_CACHED_DATA = "No cached data available in DB"
    const val DATA_NOT_AVAILABLE = 1002
    const val NO_DATA = "No data"
    /**
     * HTTP statuses held as strings: compare them with a string status such as "406", not the Int
     * 406.
     */
    const val ERROR_406 = "406"
    const val NO_CONTENT_STATUS_CODE = "204"
    /**
     * The two cart-not-found codes differ only in their last digits (0000 versus 0001), so a check
     * for any missing cart must test both.
     */
    const val CART_NOT_FOUND_MP = "OSMS-CART-0000"
    const val CART_NOT_FOUND_NON_MP = "OSMS-CART-0001"
    const val FP_CAMPAIGN_LIMIT_REACHED = "OSMS-SUBSCRIPTION-00047"
    const val EMAIL_LINKED_TO_ANOTHER_ACCOUNT = "OSMS-CHECKOUT-0032"
    const val ERROR_SR_0003 = "SR-0003"
    const val ERROR_SR_0005 = "SR-0005"
    const val ERROR_SR_0006 = "SR-0006"
    const val ERROR_SR_0008 = "SR-0008"
    const val ERROR_SR_0009 = "SR-0009"
    /**
     * Plain message text, separate from the code string ERROR_SR_0003, so each needs its own
     * comparison.
     */
    const val ERROR_SR0003 = "No stores found for the search criteria"
    const val NO_STORE_FOUND_ERROR = "404 NOT_FOUND"
    const val EMAIL_INVALID = "OCGP_40013"
    const val EMAIL_LINKED_TO_DEACTIVATED_ACCOUNT = "OSMS-CHECKOUT-0033"
    const val EMAIL_LINKED_TO_ALREADY_REGISTERED_ACCOUNT = "OCGP_40037"
    const val ORDER_ALREADY_PLACED_ACCOUNT = "OSMS-CHECKOUT-0004"
    const val ORDER_ALREADY_PLACED_BY_OTHER_USER = "OSMS-CHECKOUT-0040"
    const val SESSION_TOKEN_EXPIRED = "Session Token Expired"
    const val SERVICE_PROBLEM = "1001"
    const val REQUEST_FAILED = "Request Failed"
    /**
     * REQUEST_ERROR and NO_ERROR are both -1, so the value alone cannot tell them apart.
     */
    const val REQUEST_ERROR = -1
    const val NO_ERROR = -1
    const val NETWORK_NOT_AVAILABLE = "NETWORK_NOT_AVAILABLE"
    const val ALL_SUBS_NETWORK_NOT_AVAILABLE = "ALL_SUBS_NETWORK_NOT_AVAILABLE"
    const val ALL_SUBS_API_ERROR = "ALL_SUBS_API_ERROR"
    const val CONFIRM_ALL_SUBS_API_ERROR = "CONFIRM_ALL_SUBS_API_ERROR"
    const val CONFIRM_DONT_SUBS_ALL_API_ERROR = "CONFIRM_DONT_SUBS_ALL_API_ERROR"

    const val WRONG_EMAIL_ADDRESS = "IACUA0005"
    const val NO_STORE_FOUND = "IAUC0057"

    const val GAMES_EMAIL_LINKED_TO_DEACTIVATED_ACCOUNT = "OCGP_50007"

    /**
     * These keys are compared as exact strings. Several, such as MYLIST_UPDATE_ERROR, spell
     * "mylist" with a lowercase l, so copy the casing as written.
     * MYLIST_DELETE_CHECKED_ITEMS_ERROR's value contains "All", which its name lacks.
     */
    const val PARSING_ERROR = "parsingError"
    const val MYLIST_SYNC_SERVER_ERROR = "myListSyncNetworkError"
    const val MYLIST_STORE_AISLE_EMPTY_RESPONSE = "myListStoreAisleEmptyResponse"
    const val MYLIST_UPDATE_ERROR = "mylistUpdateError"
    const val MYLIST_DELETE_ERROR = "mylistDeleteError"
    const val MYLIST_MOVE_ITEMS_ERROR = "mylistMoveItemsError"
    const val MYLIST_DELETE_CHECKED_ITEMS_ERROR = "mylistDeleteAllCheckedItemsError"
    const val MYLIST_DELETE_ALL_ERROR = "mylistDeleteAllError"
    const val MYLIST_UNCHECK_ALL_ERROR = "mylistUncheckAllError"
    const val MYLIST_SYNC_OOS_DELETE_ERROR = "myListSyncOOSDeleteError"
    const val MYLIST_SYNC_GET_ALL_ERROR = "myListSyncGetAllError"
    const val MYLIST_SYNC_GET_ALL_ERROR_MULTI_LIST = "myListSyncGetAllErrorMultiList"
    const val MYLIST_SYNC_CREATE_ERROR = "myListSyncCreateError"
    const val MYLIST_SYNC_CHECK_ERROR = "myListSyncCheckError"
    const val MYLIST_SYNC_UNCHECK_ERROR = "myListSyncUnCheckError"
    const val MYLIST_SYNC_ADD_ERROR = "myListSyncAddError"
    const val MYLIST_SYNC_ITEM_LIMIT_EXCEEDED_ERROR = "myListSyncItemLimitExceeded"
    const val MYLIST_SYNC_UPDATE_ERROR = "myListSyncUpdateError"
    const val MYLIST_SYNC_DELETE_ERROR = "myListSyncDeleteError"
    const val MYLIST_NAME_ALREADY_EXISTS = "myListNameAlreadyExists"
    const val MYLIST_DETAIL_NAV_ERROR = "myListDetailNavError"
    const val MYLIST_DELETE_LIST_ERROR = "myListDeleteListError"
    const val MYLIST_RENAME_ERROR = "myListRenameError"
    const val MYLIST_FEEDBACK_ERROR = "myListFeedbackError"
    const val NO_DEALS_FOUND = "No deals found"
    const val CUSTOM_LIST_LIMIT_EXCEED_ERROR = "CUSTOM_LIST_LIMIT_EXCEED_ERROR"

    const val SWAP_PRODUCT_API_ERROR = "swapProductApiError"

    /**
     * All four deal-clipping keys start with "clippedDeals", so a startsWith("clippedDeals") test
     * matches every one of them.
     */
    const val CLIPPED_DEALS_ERROR = "clippedDealsError"
    // specific case
    const val CLIPPED_DEALS_FIRST_OFFER_ERROR = "clippedDealsFirstOfferError"
    const val CLIPPED_DEALS_ELIGIBLE_ITEMS_ERROR = "clippedDealsEligibleItemsError"
    const val CLIPPED_DEALS_NO_ELIGIBLE_ITEMS = "clippedDealsNoEligibleItems"

    const val CUSTOM_LIST_GET_PRD_ITEMS_ERROR = "customListGetPrdItemsError"
}
