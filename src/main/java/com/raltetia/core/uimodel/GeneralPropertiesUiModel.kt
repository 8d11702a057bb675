/*
 * Immutable layout settings for one element, compared and copied as a data class.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier

/**
 * Only the first four fields lack defaults; the rest start as false or null.
 */
data class GeneralPropertiesUiModel(
    val weight: Float?,
    val modifier: Modifier,
    val alignSelfVertical: AlignmentUiModel?,
    val alignSelfHorizontal: AlignmentUiModel?,
    val matchParentSize: Boolean = false,
    val padding: Int? = null,
    val margin: Int? = null,
    val paddingValues: PaddingValues? = null,
)
