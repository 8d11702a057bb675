package com.dornerel.coreui.pantry.components.pdscustom.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.PDSGlobal

/**
 * A horizontally scrolling row of chips, one per entry of [list]. A tap passes [onClick] a copy of
 * the chip with its selection toggled and itemPosition set to its index; the row shows the new
 * state once the caller passes back a list holding that copy. Each chip is announced with its
 * contentDescription.
 */
@Composable
fun PDSHorizontalChipCollection(
    modifier: Modifier = Modifier,
    list: List<PDSChipDataModel>,
    onClick: (PDSChipDataModel) -> Unit,
    state: LazyListState = rememberLazyListState(),
) {
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
    ) {
        itemsIndexed(list) { index, chip ->
            PDSChip(
                selected = chip.isSelected,
                disabled = chip.disabled,
                label = { PDSChipLabel(chip.name, chip.isSelected, !chip.disabled) },
                customContentDescription = chip.contentDescription,
                onClick = {
                    onClick(chip.copy(isSelected = !chip.isSelected, itemPosition = index))
                },
            )
        }
    }
}
