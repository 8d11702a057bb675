package com.gg.uma.feature.dashboard.home.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom FlowCollector that wraps the home UI models in a Resource:
 * a non-empty list becomes a success, an empty list a parsing error.
 *
 * @param downstream the FlowCollector to emit the processed data to
 */
class HomeDataFlowCollector<T>(
    private val downstream: FlowCollector<Resource<List<BaseUiModel>>>
) : FlowCollector<T> {

    /**
     * A value that is not a List throws ClassCastException; element types go unchecked.
     */
    override suspend fun emit(value: T) {
        // An empty list is reported as a parsing error
        (value as List<*>).let{
            val finalEmail = if(it.isNotEmpty()) {
                Resource.success(it as List<BaseUiModel>)
            }else{
                // Unlike companion offers, emptiness becomes an error with code 1002, not an empty
                // success.
                Resource.error("parsingError", 1002, null, Exception("parsingError"))
            }
            downstream.emit(finalEmail)
        }
    }
}
