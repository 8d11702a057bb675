package com.gg.uma.base

import androidx.recyclerview.widget.RecyclerView

/**
 * What a view model posts for a recycler list: the rows, the one row to refresh
 * (RecyclerView.NO_POSITION for the whole list) and the action the binding adapter takes
 * (11: the row at positionToUpdate was removed, 12: the whole list is replaced, 13: the hero
 * carousel is updated; any other value refreshes the row or the list).
 * Callers may also name the rows uiModelList, the row pos, and the action notifyType or
 * showFullError; a value given under those names wins over the plain one.
 */
class RecyclerDataWrapper(
    dataList: List<BaseUiModel> = emptyList(),
    positionToUpdate: Int = RecyclerView.NO_POSITION,
    action: Int = NO_ACTION,
    uiModelList: List<BaseUiModel>? = null,
    pos: Int? = null,
    notifyType: Int? = null,
    showFullError: Int? = null
) {
    val dataList: List<BaseUiModel> = uiModelList ?: dataList
    val positionToUpdate: Int = pos ?: positionToUpdate
    val action: Int = notifyType ?: showFullError ?: action

    companion object {
        const val NO_ACTION = -1
    }
}
