package com.gg.uma.feature.orderhistory.viewmodel

/**
 *
 * Enum class to differentiate between the different types of api call
 * that will be made to fetch the order history/in-store purchase history list from the server.
 *
 * 1. INITIAL - when the order history screen is loaded and
 * no list of orders are present yet.
 * 2. PULL_TO_REFRESH - when list of orders is already present and user initiate pull to refresh.
 * 3. LOAD_MORE - when list of orders is already present and user initiate load more because page is already scrolled
 *  to end.
 *
 */

enum class OrderHistoryApiCallType {
    INITIAL,
    PULL_TO_REFRESH,
    /**
     * LOAD_MORE is the only type that keeps the current page; INITIAL and PULL_TO_REFRESH restart
     * from page one.
     */
    LOAD_MORE
}
