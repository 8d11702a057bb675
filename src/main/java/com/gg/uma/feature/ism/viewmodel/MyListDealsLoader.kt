/*
 * Fetches deals through the view model and sorts them ascending by the view model's sort order.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.base.BaseUiModel

class MyListDealsLoader(private val viewModel: IsmViewModel) {
    suspend fun load(): List<BaseUiModel> {
        return viewModel.fetchDealsData().sortedWith { a, b -> viewModel.getSortOrder(a) - viewModel.getSortOrder(b) }
    }
}
