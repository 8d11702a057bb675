/*
 * Logs any throwable raised by the search-suggestions flow at debug level, and emits nothing to
 * the given collector.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal object SetSuggestionsErrorLogger {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<BaseUiModel>>>,
        e: Throwable
    ) {
        LogAdapter.debug(TAG, "search data flow exception: $e")
    }
}
