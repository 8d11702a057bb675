package com.dornerel.coreui.pantry.components.chip.v2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Default shape for every chip, using the `borderRadius/200` token.
 */
private val ChipShape = RoundedCornerShape(PDSGlobal.borderRadius200)

/**
 * State-layer overlay box, filled with [stateLayerColor] in the chip shape.
 */
@Composable
private fun ChipStateLayer(
    stateLayerColor: Color,
    modifier: Modifier
) {
    // Has no content of its own, so its size comes entirely from the modifier passed in,
    // `matchParentSize` in the chip.
    Box(
        modifier = modifier
            .background(color = stateLayerColor, shape = ChipShape)
    )
}

/**
 * PDS Android chip. Filter, input, menu (dropdown), and icon chips.
 *
 * The container provides the chip mechanics:
 * - border (`borderWidth/100`) when not [selected]
 * - background color and state-layer overlay for the current state
 * - horizontal `space/300`, vertical `space/100`, gap `space/100`
 * - min-height `sizeHeightMinH600`
 * - shape `borderRadius/200`
 * - `LocalContentColor` set to the chip's icon color
 *
 * @param modifier Modifier applied to the chip container.
 * @param selected true → selected colors without a border. false → bordered
 *   chip in the DEFAULT, PRESSED or DISABLED state, picked internally from
 *   interaction/disabled state.
 * @param variant FILTER · INPUT · MENU · ICON. Drives the accessibility
 *   semantics and which slots are rendered.
 * @param label Composable receiving the active [ChipColors]. Rendered for
 *   FILTER, INPUT and MENU chips.
 * @param trailing Optional composable rendered after [label] for INPUT and
 *   MENU chips, and on its own for ICON chips. Tinted via `LocalContentColor`.
 * @param disabled Forces the DISABLED state and disables clicks.
 * @param iconChipContentDescription Content description used by ICON chips.
 * @param onClick Invoked on click. Defaults to a no-op lambda.
 */
@Composable
fun PDSChip(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    variant: ChipVariant = ChipVariant.FILTER,
    label: @Composable (ChipColors) -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    disabled: Boolean = false,
    iconChipContentDescription : String = "", // only for Icon variant
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition; it is shared with `clickable`, which
    // emits the presses that drive `isPressed`.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Order matters: disabled is checked first so a disabled chip always shows DISABLED, even if a
    // press is still being reported by the interaction source.
    val state = when {
        disabled -> ChipState.DISABLED
        isPressed -> ChipState.PRESSED
        else -> ChipState.DEFAULT
    }

    // Rebuilt on every recomposition, so colors always follow the current state and `selected`
    // value.
    val colors = ChipColors(state, selected)

    // Read here because the `semantics` block below runs outside composition, where
    // `LocalContext.current` cannot be accessed.
    val context = LocalContext.current

    // Clickable is applied unconditionally; its interaction source feeds the
    // pressed state. No indication is drawn.
    val base = modifier
        .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH600)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = !disabled,
            onClick = onClick
        )


    // Only unselected chips get a border; a selected chip relies on its background color alone.
    val surfaceModifier = if (!selected) {
        Modifier.border(
            width = PDSGlobal.borderWidth100,
            color = colors.borderColor().value,
            shape = ChipShape
        )
    } else {
        Modifier
    }

    // Accessibility labels depend on the variant: only ICON chips get a content description, and
    // only MENU chips get a state description.
    val finalModifier = Modifier.semantics {
        if(variant == ChipVariant.ICON)
            this@semantics.contentDescription = iconChipContentDescription
        this@semantics.role = Role.Button
        if(variant == ChipVariant.MENU)
            this@semantics.stateDescription = context.getString(R.string.button_collapsed)
        // The spoken click label changes per variant; variants not listed fall back to the generic
        // activate label.
        this@semantics.onClick(
            label=when(variant){
                ChipVariant.FILTER -> context.getString(R.string.open)
                ChipVariant.INPUT -> context.getString(R.string.select)
                ChipVariant.MENU -> context.getString(R.string.expand)
                else -> context.getString(R.string.activate)
            },
            action = { true }
        )
    }

    // `base` comes first in the chain, so the minimum height and click handling cover the whole
    // bordered, filled surface.
    Box(
        modifier = base
            .then(surfaceModifier)
            .background(color = colors.backgroundColor().value, shape = ChipShape)
            .then(finalModifier),
        contentAlignment = Alignment.Center
    ) {

        // State-layer overlay filling the whole chip.
        ChipStateLayer(
            stateLayerColor = colors.stateLayerColor().value,
            modifier = Modifier.matchParentSize()
        )

        // Only content that reads `LocalContentColor` picks up the icon color; labels built with
        // `PDSChipLabel` take their color from `labelColor` instead.
        CompositionLocalProvider(
            LocalContentColor provides colors.iconColor().value
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = PDSGlobal.space300,
                    vertical = PDSGlobal.space100
                ),
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each variant renders a fixed set of slots: ICON shows only `trailing` and never
                // calls `label`, FILTER shows only `label`, and INPUT and MENU show both.
                when (variant) {
                    ChipVariant.ICON -> {
                        trailing?.invoke()
                    }
                    ChipVariant.FILTER -> {
                        label(colors)
                    }
                    // `trailing` follows `label` with a `space/100` gap from `spacedBy`; a null
                    // `trailing` leaves just the label.
                    ChipVariant.INPUT,ChipVariant.MENU -> {
                        label(colors)
                        trailing?.invoke()
                    }
                    else -> {}
                }
            }
        }
    }
}

/**
 * Convenience label composable for chips: a medium-size, semi-bold
 * [PDSText] colored by [ChipColors.labelColor].
 */
@Composable
fun PDSChipLabel(label: String, chipColors: ChipColors) {
    // Takes its color from the `ChipColors` passed to `label`, so the text follows the chip's
    // state and selection.
    PDSText(
        text = label,
        color = chipColors.labelColor().value,
        weight = TextToken.Weight.SemiBold,
        size = TextToken.Size.Medium
    )
}

// ============================================================================
// Previews
// ============================================================================

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FilterChip · Selected")
@Composable
private fun PreviewFilterChipSelected() {
    PDSChip(
        selected = true,
        variant = ChipVariant.FILTER,
        label = { PDSChipLabel(label = "Option", chipColors = it) }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "InputChip · Default")
@Composable
private fun PreviewInputChip() {
    PDSChip(
        variant = ChipVariant.INPUT,
        label = { PDSChipLabel(label = "All Stores", chipColors = it) },
        trailing = {
            Box(
                modifier = Modifier
                    .size(PDSGlobal.iconSize300)
            )
        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "MenuChip · Default (chevron)")
@Composable
private fun PreviewMenuChip() {
    PDSChip(
        variant = ChipVariant.MENU,
        label = { PDSChipLabel(label = "Promotions", chipColors = it) },
        trailing = {
            Box(
                modifier = Modifier
                    .size(PDSGlobal.iconSize300)
            )
        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "IconChip · Default (trailing-only)")
@Composable
private fun PreviewIconChip() {
    // `label` is given an empty lambda because the ICON variant never calls it.
    PDSChip(
        variant = ChipVariant.ICON,
        label = { /* no label in this variant */ },
        trailing = {
            Box(
                modifier = Modifier
                    .size(PDSGlobal.iconSize300)
            )
        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FilterChip · Disabled")
@Composable
private fun PreviewDisabledChip() {
    PDSChip(
        disabled = true,
        label = { PDSChipLabel(label = "Disabled", chipColors = it) }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "FilterChip · Disabled Selected")
@Composable
private fun PreviewDisabledSelectedChip() {
    // Combines both flags: the state is DISABLED with selected colors, and no border is drawn.
    PDSChip(
        selected = true,
        disabled = true,
        label = { PDSChipLabel(label = "Locked", chipColors = it) }
    )
}
