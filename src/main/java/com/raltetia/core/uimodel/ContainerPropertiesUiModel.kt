/*
 * Holds one container's layout, sizing and styling values in one immutable object, mixing Compose
 * Dp, DpOffset and PaddingValues values with plain Float fields.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Only matchParentSize has a default, so callers must pass every other property, even when null;
 * arrangementUiModel and alignmentUiModel are the only required non-null values. As a data class
 * it compares by value and offers copy for changing single fields.
 */
data class ContainerPropertiesUiModel(
    val weight: Float?,
    val offset: DpOffset?,
    val minHeight: Dp?,
    val minWidth: Dp?,
    val maxHeight: Dp?,
    val maxWidth: Dp?,
    val fixedHeight: Dp?,
    val fixedWidth: Dp?,
    val percentHeight: Float?,
    val percentWidth: Float?,
    val width: Float?,
    val height: Float?,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    val blurRadius: Float?,
    val backgroundColor: ThemeColorUiModel?,
    val padding: PaddingValues?,
    val margin: PaddingValues?,
    val matchParentSize: Boolean = false,
    val rotateZ: Float?,
    val arrangementUiModel: ArrangementUiModel,
    val alignmentUiModel: AlignmentUiModel,
    val gap: Float?,
)
