/*
 * Holds text styling values where only horizontalTextAlign is required and most fields default to
 * null.
 */
package com.raltetia.core.model.layout

/**
 * fontStyle is nullable but defaults to Normal, so a null value must be given explicitly.
 */
data class TextStylingPropertiesModel(
    val textColor: ThemeColorModel? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeightModel? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: HorizontalTextAlign,
    val baselineTextAlign: BaselineTextAlign? = null,
    val fontStyle: FontStyleModel? = FontStyleModel.Normal,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecorationModel? = null,
    val lineLimit: Int? = null
)
