package com.gg.uma.base

import androidx.recyclerview.widget.RecyclerView

/**
 * What a view model posts for a recycler list: the rows, the one row to refresh
 * (RecyclerView.NO_POSITION for the whole list) and the action the binding adapter takes
 * (11: the row at positionToUpdate was removed, 12: the whole list is replaced, 13: the hero
 * carousel is updated; any other value refreshes the row or the list).
 */
class RecyclerDataWrapper(
    val dataList: List<BaseUiModel>,
    val positionToUpdate: Int = RecyclerView.NO_POSITION,
    val action: Int = NO_ACTION
) {
    companion object {
        const val NO_ACTION = -1
    }
}
