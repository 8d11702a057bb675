package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel

/**
 * uiType stays -1 unless set, and count defaults to 0 rather than null.
 */
data class MyListDataModel(
    var count: Int? = 0,
    var headerFilterPillUiModel: MyListFilterPillsUiModel? = null,
    var uiModelList: List<BaseUiModel> = emptyList(),
    override var uiType: Int = -1
) : BaseUiModel {
    /**
     * For callers that give the count as text: a blank or non-numeric count is 0.
     */
    constructor(
        count: String,
        headerFilterPillUiModel: MyListFilterPillsUiModel?,
        uiModelList: List<BaseUiModel>
    ) : this(count.toIntOrNull() ?: 0, headerFilterPillUiModel, uiModelList)
}
