/*
 * Renders a fixed-size clip button whose look and behaviour depend on a variant and a derived
 * state. The state comes from the disabled flag and the press state collected from an interaction
 * source, and it selects icon, state-layer and border colors through ClipButtonColors. The
 * UN_CLIPPED variant gets a rounded background with a dashed border and is clickable. CLIPPED
 * keeps only the size and ignores taps. An inner state layer repeats the same variant modifier in
 * the state-layer color beneath the icon.
 */
package com.dornerel.coreui.pantry.components.button.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.ClipButtonColors
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun PDSClipButton(
    modifier: Modifier = Modifier,
    scheme: ClipButtonColorScheme = ClipButtonColorScheme.PRIMARY,
    variant: PDSClipButtonVariant = PDSClipButtonVariant.UN_CLIPPED,
    disabled: Boolean = false,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    // Disabled is checked first, so a disabled button reports DISABLED even if a press were
    // registered.
    val buttonState = when {
        disabled -> PDSClipButtonState.DISABLED
        isPressed -> PDSClipButtonState.PRESSED
        else -> PDSClipButtonState.DEFAULT
    }

    val clipButtonColors = ClipButtonColors(
        state = buttonState,
        color = scheme,
    )
    val iconColorValue = clipButtonColors.getIconColor().value
    val stateLayerColorValue = clipButtonColors.getStateLayerColor().value
    val borderColorValue = clipButtonColors.getBorderColor().value

    // The outer box uses the theme baseline color as its background, and the state layer is
    // painted over it in the state color.
    val buttonModifier = modifier
        .getModifierForVariant(
            variant,
            PDSTheme.colorBackgroundBaseline,
            borderColorValue,
        )
        .clickable(
            interactionSource = source,
            indication = null,
            enabled = !disabled && variant == PDSClipButtonVariant.UN_CLIPPED,
            onClick = onClick,
        )
        .semantics(mergeDescendants = false) {
            // Both variants set a state description: UN_CLIPPED reads the clip_coupon_button
            // string and CLIPPED reads clipped.
            val retailText = variant.let {
                context.getString(
                    if (it == PDSClipButtonVariant.UN_CLIPPED) {
                        R.string.clip_coupon_button
                    } else {
                        R.string.clipped
                    },
                )
            }
            stateDescription = retailText
        }

    // Box stacks its children in order, so the state layer is drawn under the icon. Because it
    // uses the same sizing and shape modifier, it covers the outer box exactly.
    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center,
    ) {
        // State layer
        ClipButtonStateLayer(
            variant = variant,
            backgroundColor = stateLayerColorValue,
            borderColor = borderColorValue,
        )
        // The icon content reads LocalContentColor, which is how the state-dependent icon color
        // reaches it without a color parameter.
        CompositionLocalProvider(LocalContentColor provides iconColorValue) {
            Box(
                modifier = Modifier.padding(PDSGlobal.space100),
                contentAlignment = Alignment.TopStart,
            ) {
                icon()
            }
        }
    }
}

/**
 * Draws the variant's sized, shaped background and dashed border in the given colors, with no
 * content of its own.
 */
@Composable
fun ClipButtonStateLayer(
    variant: PDSClipButtonVariant,
    backgroundColor: Color,
    borderColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .getModifierForVariant(
                variant,
                backgroundColor,
                borderColor,
            ),
    )
}

/**
 * Maps each variant to a drawable resource. The when is exhaustive over the two variants, so a new
 * variant would need a branch here.
 */
internal fun getIconForVariant(variant: PDSClipButtonVariant) =
    when (variant) {
        PDSClipButtonVariant.UN_CLIPPED -> R.drawable.clip_deal_outlined_12
        PDSClipButtonVariant.CLIPPED -> R.drawable.checkmark_outlined_16
    }

@Composable
private fun Modifier.getModifierForVariant(
    variant: PDSClipButtonVariant,
    backgroundColor: Color,
    borderColor: Color,
): Modifier {
    // Size is applied to the caller's modifier first, so both variants share the same width and
    // height. For CLIPPED, nothing else is added.
    val modifier = this
        .width(PDSGlobal.sizeWidth400)
        .height(PDSGlobal.sizeHeight400)
    // The sized modifier is followed by the variant's styling, built on a fresh Modifier
    return modifier.then(
        when (variant) {
            PDSClipButtonVariant.UN_CLIPPED -> {
                Modifier
                    .background(backgroundColor, RoundedCornerShape(PDSGlobal.borderRadius1000))
                    .drawDashedBorder(borderColor, RoundedCornerShape(PDSGlobal.borderRadius1000))
            }

            PDSClipButtonVariant.CLIPPED -> {
                Modifier
            }
        },
    )
}

private fun Modifier.drawDashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = PDSGlobal.borderWidth80,
    dashWidth: Dp = PDSGlobal.borderWidth300,
    gapWidth: Dp = PDSGlobal.borderWidth300,
    cap: StrokeCap = StrokeCap.Round,
) = drawWithContent {
    // The outline is rebuilt from the current draw size on every draw, so the dashes follow the
    // rounded corners at any size.
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path().apply { addOutline(outline) }
    // The dash intervals alternate as dash length then gap length, starting at phase 0 at the
    // path's start.
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        cap = cap,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), gapWidth.toPx()), 0f),
    )
    // Content is drawn first and the border path after, so the dashes sit on top of the
    // background.
    drawContent()
    drawPath(path, color, style = stroke)
}

@Composable
@Preview
fun PDSClipButtonPreview() {
    // Previews the clickable UN_CLIPPED variant with default scheme and enabled state.
    PDSClipButton(
        variant = PDSClipButtonVariant.UN_CLIPPED,
        onClick = {},
        icon = { ClipDealOutlined() },
    )
}
