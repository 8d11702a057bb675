package com.gg.uma.feature.orderhistory.viewmodel

/**
 *
 * Enum class to differentiate between the different types of api call
 * that will be made to fetch the InStore purchase history list from the server.
 *
 * 1. INITIAL - when the In Store Purchase History screen is loaded and
 * no list of transactions are present yet.
 * 2. PULL_TO_REFRESH - when list of transactions is already present and user initiate pull to refresh.
 *
 */

enum class InStorePurchaseHistoryApiCallType {
    /**
     * Unlike OrderHistoryApiCallType, there is no LOAD_MORE here, so only a first load and a
     * refresh are told apart.
     */
    INITIAL,
    PULL_TO_REFRESH
}
