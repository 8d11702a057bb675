package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model

/**
 * One popular pick button: its image, the pick's name and what screen readers say for it.
 */
data class PopularPickBtnModel(
    val imageUrl: String,
    val name: String,
    val contentDescription: String
)
