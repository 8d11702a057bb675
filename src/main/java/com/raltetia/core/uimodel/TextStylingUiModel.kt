/*
 * Groups text content with its Compose styling. fontFamily, fontWeight, baselineShift, fontStyle
 * and textDecoration default to null, textTransform defaults to None, and every other property
 * must be supplied.
 */
package com.raltetia.core.uimodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * As a data class, its equality and copy() cover all thirteen constructor properties.
 */
data class TextStylingUiModel(
    val text: BindDataUiModel,
    val textColor: Color,
    val fontSize: TextUnit,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: TextUnit,
    val textAlign: TextAlign,
    val baselineShift: BaselineShift? = null,
    val fontStyle: FontStyle? = null,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration? = null,
    val textTransform: TextTransformUiModel = TextTransformUiModel.None,
    val maxLines: Int
)
