/*
 * Draws a chip as a rounded, bordered, clickable row, taking its border, background and label
 * colors from PDSChipColors based on the selected and enabled state. PDSChip builds two modifier
 * chains. The first is an optional semantics chain that replaces the row's accessibility tree with
 * a custom description and click action. The second handles clicking, border, background, minimum
 * height and padding. The caller's modifier and the semantics come first, so the visual chain sits
 * inside them. PDSChipLabel takes enabled where PDSChip takes disabled, so callers must pass the
 * inverse to keep the label color in step with the chip.
 */
package com.dornerel.coreui.pantry.components.pdscustom.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

/**
 * Border and background share this one shape so their corners always line up.
 */
private val chipShape = RoundedCornerShape(PDSGlobal.borderRadius200)

/**
 *
 *  Legacy PDS chip
 *  selected - Active Chip color state
 *  disabled - Chip is not clickable and its label color is muted
 *  label - Chip content
 *  trailing - Optional trailing element
 *  customContentDescription - Optional content description
 *  onClick - Callback for when the chip is clicked
 */
@Deprecated(
    message = "Legacy component: Use com.dornerel.coreui.pantry.components.chip.v2.PDSChip instead.",
)
@Composable
fun PDSChip(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    disabled: Boolean = false,
    label: @Composable RowScope.() -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    customContentDescription: String? = null,
    onClick: () -> Unit,
    /** Passed by the dynamic tile filter; this chip has a single layout, so it is accepted only. */
    layout: Boolean = false,
) {
    // PDSChipColors expects enabled, so disabled is inverted here; for example, disabled = true
    // resolves the disabled color set.
    val chipColors = PDSChipColors(
        selected = selected,
        enabled = !disabled,
    )
    val unSelectedDescription = stringResource(R.string.pds_chip_unselect)
    val selectedDescription = stringResource(R.string.pds_chip_select)
    // Only a non-null, non-empty description swaps in custom semantics. With null or "" the row
    // keeps the semantics that clickable and the children provide.
    val modifierWithSemantics = if (!customContentDescription.isNullOrEmpty()) {
        // The keys cover every captured value, including onClick and both strings. A change to any
        // of them rebuilds the block, so it never calls an old callback or reads a stale label.
        val semanticsModifier = Modifier.clearAndSetSemantics(
            remember<SemanticsPropertyReceiver.() -> Unit>(customContentDescription, selected, unSelectedDescription, selectedDescription, disabled, onClick) {
                {
                    contentDescription = customContentDescription ?: ""
                    // The action label names what a tap will do: a selected chip reads the
                    // unselect string and an unselected chip reads the select string. Returning
                    // false while disabled reports the action as not handled.
                    onClick(
                        label = if (selected) unSelectedDescription else selectedDescription,
                        action = {
                            if (!disabled) {
                                onClick()
                                true
                            } else {
                                false
                            }
                        },
                    )
                }
            },
        )
        modifier.then(semanticsModifier)
    } else {
        modifier
    }
    // Kept stable across recompositions unless disabled or onClick change. The disabled check
    // repeats the clickable guard, so onClick never runs for a disabled chip.
    val wrappedOnClick = remember(disabled, onClick) {
        {
            if (disabled.not()) {
                onClick.invoke()
            }
        }
    }
    val clickableModifier = Modifier.clickable(
        enabled = !disabled,
        role = Role.Button,
        onClick = wrappedOnClick,
    )
    // Padding is applied last, so the border, background and touch area all cover the padded
    // space. defaultMinSize gives the chip a height of at least sizeHeightMinH600 even when the
    // label is short.
    val chipStateModifier = clickableModifier
        .border(
            width = PDSGlobal.borderWidth100,
            color = chipColors.borderColor().value,
            shape = chipShape,
        )
        .background(
            color = chipColors.backgroundColor().value,
            shape = chipShape,
        )
        .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH600)
        .padding(
            horizontal = PDSGlobal.space300,
            vertical = PDSGlobal.space200,
        )
    // The semantics modifier comes before clickable in the chain, so clearAndSetSemantics also
    // replaces the button role and click action that clickable would add.
    Row(
        modifier = modifierWithSemantics.then(chipStateModifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
    ) {
        // The label runs in RowScope and can use row-only modifiers. The trailing element follows
        // it, space100 apart, and is skipped when null.
        label()
        trailing?.invoke()
    }
}

@Composable
fun PDSChipLabel(
    label: String,
    selected: Boolean,
    enabled: Boolean,
) {
    // Uses the same color rules as PDSChip, so the text matches the chip drawn with the same
    // selected and enabled values.
    val chipType = PDSChipColors(selected = selected, enabled = enabled)
    PDSText(
        text = label,
        modifier = Modifier,
        color = chipType.labelColor().value,
        size = TextToken.Size.Medium,
        weight = TextToken.Weight.SemiBold,
    )
}

@Composable
@Preview
private fun PreviewDefaultChip() {
    // Shows the chip in selected, disabled and selected-plus-disabled states, one with a trailing
    // icon.
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start,
    ) {
        PDSChip(
            selected = true,
            disabled = false,
            label = { PDSText("Default") },
            trailing = {
                Icon(
                    imageVector = Icons.Default.Cancel,
                    contentDescription = "",
                )
            },
            onClick = {},
        )

        PDSChip(
            selected = false,
            disabled = true,
            label = { PDSText("Default") },
            onClick = {},
        )

        PDSChip(
            selected = false,
            disabled = true,
            label = { PDSText("Default") },
            onClick = {},
        )

        PDSChip(
            selected = true,
            disabled = true,
            label = { PDSText("Default") },
            onClick = {},
        )

        PDSChip(
            selected = false,
            disabled = true,
            label = { PDSText("Default") },
            onClick = {},
        )
    }
}
