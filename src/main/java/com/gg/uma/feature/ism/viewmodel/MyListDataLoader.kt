/*
 * Passes list loading to the view model, returning the items with a nullable string.
 */
package com.gg.uma.feature.ism.viewmodel

import com.gg.uma.base.BaseUiModel

import kotlin.Pair

class MyListDataLoader(private val viewModel: IsmViewModel) {
    suspend fun load(): Pair<List<BaseUiModel>, String?> {
        return viewModel.fetchListData()
    }
}
