package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model

/**
 * One row of popular pick buttons.
 */
data class PopularPickItemRowModel(
    val rowList: ArrayList<PopularPickBtnModel>
)
