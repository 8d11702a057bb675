/*
 * Logs any throwable from the search-term flow at debug level, then returns without emitting a
 * value.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal object AddSearchQueryErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Resource<Int>>, e: Throwable) {
        LogAdapter.debug(TAG, "search data flow exception: $e")
    }
}
