package com.raltetia.core.model.layout

/**
 * A width given by keyword; fixed and percentage widths are separate fields of
 * DimensionPropertiesModel.
 */
sealed class Width {
    object WrapContent : Width()
    object FillContent : Width()
}
