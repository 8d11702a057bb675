/*
 * Renders a list of chip data models as a horizontally scrolling row of filter chips, and reports
 * each tap by passing back a copy of the tapped chip with its selection flipped and its list
 * position set. The composable keeps no selection state of its own, so a tap shows up only once
 * the caller supplies an updated list. Accessibility semantics describe the row as a one-row grid
 * with one column per chip, and give each chip its own cell position, click action and selected
 * state.
 */
package com.dornerel.coreui.pantry.components.pdscustom.chip.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.chip.v2.ChipVariant
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import compose.PDSGlobal

/**
 * A horizontally scrolling collection of chips. Nothing is shown when [chips] is empty.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param chips The list of chip data models to display.
 * @param onChipClicked Callback when a chip is clicked, receiving a copy of the chip with its
 * selection toggled and its index set.
 * @param state The state object to be used to control or observe the scrolling state.
 */
@Composable
fun PDSHorizontalChipCollection(
    modifier: Modifier = Modifier,
    chips: List<PDSChipDataModel>,
    onChipClicked: (PDSChipDataModel) -> Unit,
    state: LazyListState = rememberLazyListState(),
) {
    // Returning early emits neither the row nor its semantics, so no zero-column collection is
    // ever announced.
    if (chips.isEmpty()) return

    // The context is read here because the semantics blocks below are not composable and cannot
    // read composition locals.
    val context = LocalContext.current

    LazyRow(
        modifier =
            modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space100)
                .semantics(mergeDescendants = false) {
                    // With three chips this declares one row by three columns, letting screen
                    // readers announce a position such as "2 of 3".
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = chips.size)
                },
        state = state,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
    ) {
        // The toggle lambda is shared by the visual click and the accessibility click, so both
        // report the same copy; tapping an unselected chip at index 2 sends isSelected true with
        // itemPosition 2.
        itemsIndexed(chips) { index, chip ->
            val toggle = {
                onChipClicked(
                    chip.copy(
                        isSelected = !chip.isSelected,
                        itemPosition = index,
                    ),
                )
            }
            PDSChip(
                modifier =
                    Modifier.semantics(mergeDescendants = true) {
                        collectionItemInfo =
                            CollectionItemInfo(
                                rowIndex = 0,
                                rowSpan = 1,
                                columnIndex = index,
                                columnSpan = 1,
                            )
                        // Unselected chips get no state description at all.
                        if (chip.isSelected) {
                            stateDescription =
                                context.getString(R.string.selected)
                        }
                        // The action label names what a tap will do, so it reads "select" for an
                        // unselected chip and "unselect" for a selected one.
                        onClick(
                            label =
                                context.getString(
                                    if (!chip.isSelected) R.string.select else R.string.unselect,
                                ),
                        ) {
                            // For a disabled chip the action skips the toggle and returns false,
                            // reporting that the click was not handled.
                            if (!chip.disabled) toggle()
                            !chip.disabled
                        }
                    },
                selected = chip.isSelected,
                variant = ChipVariant.FILTER,
                label = { chipColors -> PDSChipLabel(chip.name, chipColors) },
                disabled = chip.disabled,
                onClick = toggle,
            )
        }
    }
}

/**
 * The preview supplies a no-op callback, so tapping its chips changes nothing on screen.
 */
@Preview
@Composable
private fun PDSHorizontalChipCollectionPreview() {
    PDSHorizontalChipCollection(
        chips =
            listOf(
                PDSChipDataModel("Chip 1", true),
                PDSChipDataModel("Chip 2", false),
                PDSChipDataModel("Chip 3", true),
            ),
        onChipClicked = {},
    )
}
