package com.gg.uma.feature.marketplace.viewmodel

import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * Logs exceptions thrown by the search suggestions flow.
 */
internal fun SellerSearchViewModel.logSearchSuggestionsFlowException(e: Throwable) {
    // Only logs at debug level; the exception is not rethrown.
    LogAdapter.debug(TAG, "search data flow exception: $e")
}
