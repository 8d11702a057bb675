package com.raltetia.core.model.layout

/**
 * Properties specific to container children layouts (Row/Column UI engine components)
 * @param weight layout weight for children inside of Rows and Columns
 * @param order order of items within Rows and Columns
 * @param horizontalAlignSelf alignment specific to items inside of Rows are uses to override the alignment of the parent container
 * @param verticalAlignSelf alignment specific to items inside of Columns are uses to override the alignment of the parent container
 */
data class ContainerChildPropertiesModel(
    val weight: Float? = null,
    val order: Int? = null,
    val horizontalAlignSelf: HorizontalAlignSelf? = null,
    val verticalAlignSelf: VerticalAlignSelf? = null,
)
