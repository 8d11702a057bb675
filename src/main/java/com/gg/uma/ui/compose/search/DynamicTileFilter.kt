package com.gg.uma.ui.compose.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.pdscustom.chip.PDSChip
import com.dornerel.coreui.pantry.components.pdscustom.chip.PDSChipLabel
import compose.PDSGlobal

/**
 * Data-driven row for dynamic filter tiles.
 *
 * It renders a mixed list of items using item.uiType:
 * - 0 -> filter chip with a filter icon and the selected-filter count
 * - 1 -> vertical divider
 * - 2 -> standard label chip
 * Other uiType values render nothing.
 */
@Composable
fun DynamicFilterTile(
    listData: List<FilterUiModel>,
    initialFilterCount: Int = 0,
    tabMutableState: MutableIntState = mutableIntStateOf(0),
    searchResultsCount: Int = 0,
    onClick: (index: Int, item: FilterUiModel) -> Unit,
) {
    // State to control the scroll state of the LazyRow
    val listState = rememberLazyListState()

    // Effect to scroll the list to the beginning (item 0) whenever 'tabMutableState.intValue' changes.
    LaunchedEffect(tabMutableState.intValue) {
        // Runs on first composition and again whenever the tab value changes; reading intValue
        // here keys the effect, so switching tabs resets the row to its first item instead of
        // keeping the old scroll offset.
        listState.scrollToItem(0)
    }

    // Row structure to hold the filter/tile items.
    LazyRow(
        state = listState, // Attach the scroll state
        contentPadding = PaddingValues(
            start = PDSGlobal.space300, // Padding at the beginning of the row
            top = PDSGlobal.space300, // Padding at the top of the row
            end = PDSGlobal.space300 // Padding at the end of the row
        ),
        verticalAlignment = Alignment.CenterVertically // Ensures items inside the row are vertically centered
    ) {
        // itemsIndexed iterates over the list and provides both the index and the item itself.
        itemsIndexed(listData) { index, item ->
            // Boolean flag to determine if the current item is specifically a 'FILTER' type
            val isFilterIcon =
                item.persistentFilterType == SearchResultsViewModel.PersistentFilterType.FILTER

            // Render specific composable based on the item's uiType
            when (item.uiType) {
                // Filter chip. It shows as selected only when at least one filter is applied and
                // the item is the FILTER type; other type-0 items always show their display text
                // unselected.
                0 -> {
                    // When selected, the count replaces the display text in the label, e.g.
                    // initialFilterCount 3 gives "(3)".
                    PDSChip(
                        selected = initialFilterCount > 0 && isFilterIcon ,
                        layout = false,
                        label = { PDSChipLabel(
                            label = if (initialFilterCount > 0 && isFilterIcon) "(" + initialFilterCount + ")" else item.displayText.orEmpty(),
                            selected = initialFilterCount > 0 && isFilterIcon,
                            enabled = true)
                        },
                        trailing = {

                            if(isFilterIcon) {
                                // Only the FILTER item gets the trailing icon; other type-0 chips
                                // have no trailing content.
                                Icon(
                                    painter = painterResource(id = R.drawable.filter_outlined_16),
                                    contentDescription = null,
                                    tint = if (initialFilterCount > 0) {
                                        // This branch already requires isFilterIcon, so the tint
                                        // switches on the same condition as the chip's selected
                                        // state.
                                        Color.White
                                    } else {
                                        Color.Black
                                    }
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = PDSGlobal.space50),
                        customContentDescription = item.announceTitleWithPosition(searchResultsCount),
                        onClick = {
                            onClick(index, item)
                        }
                    )
                }

                // Dividers take a slot in listData, so the index passed to onClick counts dividers
                // too and matches the position in listData.
                1 -> {
                    // Fixed 30dp height; the width equals the line thickness so the divider draws
                    // as a vertical rule.
                    Divider(
                        modifier = Modifier
                            .height(30.dp)
                            .padding(
                                start = PDSGlobal.space100,
                                end = PDSGlobal.space100
                            )
                            .width(PDSGlobal.borderWidth100),
                        color = PDSGlobal.colorGeneralGrey30,
                        thickness = PDSGlobal.borderWidth100
                    )
                }

                // Label chips never reflect initialFilterCount: always unselected and without a
                // trailing icon.
                2 -> {
                    PDSChip(
                        label = { PDSChipLabel(
                            label = item.displayText.orEmpty(),
                            selected = false,
                            enabled = true)
                        },
                        modifier = Modifier
                            .padding(horizontal = PDSGlobal.space50),
                        customContentDescription = item.announceTitleWithPosition(searchResultsCount),
                        onClick = {
                            onClick(index, item)
                        }
                    )
                }
            }
        }
    }
}


/**
 * Preview function for the DynamicFilterTile composable.
 * This allows developers to quickly see how the composable looks and behaves
 * with different UI types in the Android Studio Preview panel.
 */
@Preview(name = "Dynamic Tiles", showBackground = true)
@Composable
fun DynamicFilterTilePreview() {
    // initialFilterCount keeps its default of 0 here, so the type-0 chip renders unselected
    // whatever isFilterSelected holds.
    DynamicFilterTile(previewData(), onClick = { _, _ -> })
}

/**
 * Provides sample data for the DynamicFilterTile composable.
 * This function creates a list of FilterUiModel objects representing different
 * types of filter tiles to be displayed in the preview.
 */
fun previewData(): List<FilterUiModel> {
    // One item each of uiType 0 and 1, then several of type 2, so every rendering branch appears
    // in the preview.
    return listOf(
        FilterUiModel(displayText = "Filter 1", isSelected = true, uiType = 0),
        FilterUiModel(displayText = "Filter 1", uiType = 1),
        FilterUiModel(displayText = "Tile 2", uiType = 2),
        FilterUiModel(displayText = "Tile 3", uiType = 2),
        FilterUiModel(displayText = "Tile 4", uiType = 2),

    )
}
