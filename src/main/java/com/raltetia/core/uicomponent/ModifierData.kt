/*
 * Holds a container's animated style values and converts padding to and from four-component
 * animation vectors. Each animated field reads its State through a property delegate on every
 * access, so a composable or layout that reads it is invalidated as that animation advances, and
 * no new instance is needed. paddingToVector and vectorToPadding are inverses for non-negative
 * padding: a padding leaves as start, top, end and bottom dp values and comes back as
 * PaddingValues in the same order.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.raltetia.core.uimodel.BorderUiModel
import com.raltetia.core.uimodel.ShadowUiModel

/**
 * The style of a container as updateTransitionData animates it. The animated values are read
 * through their animation states, so a remembered instance keeps following the running
 * animations; shadow, border, the arrangements and intrinsicSize are fixed when it is built.
 */
class ModifierData(
    marginState: State<PaddingValues?>,
    offsetState: State<DpOffset>,
    minWidthState: State<Dp>,
    minHeightState: State<Dp>,
    maxWidthState: State<Dp>,
    maxHeightState: State<Dp>,
    fixWidthState: State<Dp>,
    fixHeightState: State<Dp>,
    percentageWidthState: State<Float>,
    percentageHeightState: State<Float>,
    widthState: State<Float>,
    heightState: State<Float>,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    blurRadiusState: State<Float>,
    backgroundColorState: State<Color>,
    paddingState: State<PaddingValues?>,
    rotationZState: State<Float>,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    alignmentState: State<Float>,
    val intrinsicSize: IntrinsicSize?,
) {
    val margin: PaddingValues? by marginState
    val offset: DpOffset by offsetState
    val minWidth: Dp by minWidthState
    val minHeight: Dp by minHeightState
    val maxWidth: Dp by maxWidthState
    val maxHeight: Dp by maxHeightState
    val fixWidth: Dp by fixWidthState
    val fixHeight: Dp by fixHeightState
    val percentageWidth: Float by percentageWidthState
    val percentageHeight: Float by percentageHeightState
    val width: Float by widthState
    val height: Float by heightState
    val blurRadius: Float by blurRadiusState
    val backgroundColor: Color by backgroundColorState
    val padding: PaddingValues? by paddingState
    val rotationZ: Float by rotationZState
    val alignment: Float by alignmentState
}

/**
 * Padding as start, top, end, bottom (left to right); no padding is all zero.
 */
internal fun paddingToVector(padding: PaddingValues?): AnimationVector4D =
    if (padding == null) {
        // Null padding becomes the zero vector, so an animation can still run from or to a real
        // padding.
        AnimationVector4D(0f, 0f, 0f, 0f)
    } else {
        // Start and end are resolved with a fixed left-to-right direction, so v1 and v3 line up
        // with the start and end that vectorToPadding rebuilds.
        AnimationVector4D(
            padding.calculateStartPadding(LayoutDirection.Ltr).value,
            padding.calculateTopPadding().value,
            padding.calculateEndPadding(LayoutDirection.Ltr).value,
            padding.calculateBottomPadding().value
        )
    }

/**
 * Each component below zero, as an animation can pass through, is raised to 0 because
 * PaddingValues does not accept negative values; for example, v1 = -0.4 gives a start of 0.dp. The
 * result is never null despite its nullable type.
 */
internal fun vectorToPadding(vector: AnimationVector4D): PaddingValues? =
    PaddingValues(
        start = vector.v1.coerceAtLeast(0f).dp,
        top = vector.v2.coerceAtLeast(0f).dp,
        end = vector.v3.coerceAtLeast(0f).dp,
        bottom = vector.v4.coerceAtLeast(0f).dp
    )
