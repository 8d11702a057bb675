/*
 * Draws a modifier's header and, for each option that carries nested customizationOptions, a
 * caption and a row of color chips. Both public entry points draw through the private list below.
 * Checked state lives in a remembered list per option, rebuilt only when that option's nested list
 * changes, so a tap updates the row at once and then reports to the caller. ColorChip only paints
 * and forwards taps; the list decides whether a tap counts.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Border and frosting colors of the custom cake page ("border-color-chip", "frosting-color-chip"):
 * under the modifier's header, each option with nested colors shows its name and one round chip
 * per color. Picking a color checks it alone among that option's colors and hands the new nested
 * list, the option's position, the picked color and the color checked before to [onColorSelected].
 */
@Composable
fun CakeCustomizationsColorChips(
    options: List<BaseUiModel>?,
    name: String,
    subHeading: String,
    description: String,
    minSelect: Int,
    maxSelect: Int,
    productDetailsViewModel: ProductDetailsViewModelV2,
    onColorSelected: (List<MTOOptionsUiModel>, Int, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit,
) {
    MtoColorChipList(options, name, subHeading, description, onColorSelected)
}

/**
 * Message and piped-writing colors of the custom cake page ("message-color-chip",
 * "piped-color-chip"), shown and picked like [CakeCustomizationsColorChips].
 */
@Composable
fun CakeCustomizationsMessageColorChips(
    options: List<BaseUiModel>?,
    name: String,
    subHeading: String,
    description: String,
    minSelect: Int,
    maxSelect: Int,
    productDetailsViewModel: ProductDetailsViewModelV2,
    onColorSelected: (List<MTOOptionsUiModel>, Int, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit,
) {
    MtoColorChipList(options, name, subHeading, description, onColorSelected)
}

@Composable
private fun MtoColorChipList(
    options: List<BaseUiModel>?,
    name: String,
    subHeading: String,
    description: String,
    onColorSelected: (List<MTOOptionsUiModel>, Int, MTOOptionsUiModel, MTOOptionsUiModel?) -> Unit,
) {
    // The name is always shown; the sub-heading and description are shown only when they are
    // non-empty.
    Column(modifier = Modifier.padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)) {
        PDSText(text = name, size = TextToken.Size.XLarge, weight = TextToken.Weight.Bold)
        if (subHeading.isNotEmpty()) {
            PDSText(text = subHeading, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small)
        }
        if (description.isNotEmpty()) {
            PDSText(text = description, color = TextToken.Color.NeutralMedium, size = TextToken.Size.Small)
        }
        // position is the index in the full options list, counting skipped entries: for [A without
        // nested options, B with them], B is reported as position 1.
        options.orEmpty().forEachIndexed { position, option ->
            val nested = (option as? MTOOptionsUiModel)?.customizationOptions ?: return@forEachIndexed
            // Only nested entries that are MTOOptionsUiModel become chips; entries of other types
            // are dropped here.
            val colors = remember(nested) { mutableStateOf(nested.filterIsInstance<MTOOptionsUiModel>()) }
            PDSText(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                text = option.name,
                size = TextToken.Size.Small,
            )
            Row(
                modifier = Modifier.padding(vertical = PDSGlobal.space200),
                horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            ) {
                colors.value.forEachIndexed { index, color ->
                    ColorChip(color) {
                        // A tap on the checked chip or on an out-of-stock chip does nothing, so no
                        // callback fires.
                        if (!color.isChecked && !color.isOutOfStock) {
                            // Read before the list is replaced; it is null when nothing was
                            // checked yet.
                            val previous = colors.value.firstOrNull { it.isChecked }
                            // Exactly one chip ends up checked: [red✓, blue, green] tapped at
                            // index 2 gives [red, blue, green✓], with previous = red.
                            val updated = colors.value.mapIndexed { i, item -> item.copy(isChecked = i == index) }
                            colors.value = updated
                            // updated[index] is passed rather than color, because color is the
                            // pre-tap copy whose isChecked is still false.
                            onColorSelected(updated, position, updated[index], previous)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One round chip filled with the option's hex color; a missing or unreadable color leaves it
 * transparent. The checked chip gets a primary border.
 */
@Composable
private fun ColorChip(option: MTOOptionsUiModel, onClick: () -> Unit) {
    // parseColor throws on a string it can't read; runCatching turns that into null, which gives a
    // transparent fill.
    val fill = option.hexColor
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: Color.Transparent
    // The fill is always inset by space50 and the border only gains width when checked, so a chip
    // keeps its size whether it is checked or not.
    Box(
        modifier = Modifier
            .size(PDSGlobal.sizeHeight600)
            .border(
                width = if (option.isChecked) PDSGlobal.space50 else PDSGlobal.space0,
                color = if (option.isChecked) PDSTheme.colorForegroundPrimary else Color.Transparent,
                shape = CircleShape,
            )
            .padding(PDSGlobal.space50)
            .background(fill, CircleShape)
            .clickable(onClick = onClick)
            .semantics { contentDescription = option.contentDesc.ifEmpty { option.name } }
    )
}
