package com.raltetia.core.model.layout

/**
 * A height given by keyword; fixed and percentage heights are separate fields of
 * DimensionPropertiesModel.
 */
sealed class Height {
    object WrapContent : Height()
    object FillContent : Height()
}
