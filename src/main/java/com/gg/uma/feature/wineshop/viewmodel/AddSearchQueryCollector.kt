/*
 * Collects a Resource<Int> flow for one search term and, on success, passes it to the view model;
 * any other status is only logged.
 */
package com.gg.uma.feature.wineshop.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class AddSearchQueryCollector(
    private val model: WineShopSearchViewModel,
    private val searchQuery: String,
) : FlowCollector<Resource<Int>> {
    override suspend fun emit(value: Resource<Int>) {
        if (value.status == Status.SUCCESS) value.data?.let {
            // A value of 0 adds the term as new; any other value, such as 3, updates it.
            if (it == 0) model.addSearchTerm(searchQuery)
            else model.updateSearchTerm(searchQuery)
        } else LogAdapter.error(TAG, "Fetching Search data local fails")
    }
}
