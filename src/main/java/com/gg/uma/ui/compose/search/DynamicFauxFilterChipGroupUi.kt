/*
 * Draws a horizontally scrolling row of filter chips with a full-width divider beneath it, and
 * reports chip taps to the caller. Each tap builds an OnClickRequestModel of type
 * DYNAMIC_FAUX_FILTER_CLICK whose ProductModel carries a SearchUiModel holding the tapped filter
 * and its index. The caller's searchItemListState controls only whether the chips accept taps.
 * Nothing is kept in state here, so the chips never show as selected.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import compose.PDSGlobal

/**
 * Although declared generic over T, the list's elements are used as Filter values, and onClick is
 * the only way a tap reaches the caller.
 */
@Composable
fun <T> DynamicFauxFilterChipGroupUi(
    modifier: Modifier = Modifier,
    searchItemListState: ProductListState,
    list: List<T>?,
    onClick: (OnClickRequestModel<*>) -> Unit
) {
    // A null list draws nothing at all, not even the divider, while an empty list still draws an
    // empty row followed by the divider.
    if (list != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyRow(modifier = Modifier.padding(horizontal = PDSGlobal.space300)) {
                // The index from itemsIndexed is the chip's position in the given list, so the
                // first chip reports position 0.
                itemsIndexed(list as List<Filter>) { index, filter ->
                    FilterChip(
                        selected = false,
                        onClick = { onClick(OnClickRequestModel(clickType = ClickType.DYNAMIC_FAUX_FILTER_CLICK, productModel = ProductModel().apply { 
                            // The filter and position travel inside a fresh ProductModel, because
                            // the click request only carries those values through its productModel
                            // field.
                            searchUiModel = SearchUiModel(filter = filter, position = index)
                        })) },
                        modifier = Modifier.padding(
                            start = PDSGlobal.space100, end = PDSGlobal.space100, bottom = PDSGlobal.space100
                        ),
                        enabled = searchItemListState != ProductListState.LOADING,
                        shape = MaterialTheme.shapes.small.copy(CornerSize(25)), // more rounded shape
                        border = BorderStroke(
                            PDSGlobal.borderWidth100, colorResource(R.color.custom_dark_gray)
                        ), colors = ChipDefaults.filterChipColors(
                            backgroundColor = Color.White,
                            disabledBackgroundColor = Color.White
                        )
                    ) {
                        // The label is lowercased and then its first character is uppercased, so
                        // "WHOLE MILK" shows as "Whole milk", and a null displayText gives an
                        // empty label.
                        PDSText(
                            text = filter.displayText?.lowercase()
                                ?.replaceFirstChar { it.uppercase() } ?: "",
                            color = TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Medium,
                            weight = TextToken.Weight.Regular
                        )
                    }
                }
            }

            // horizontal line
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PDSGlobal.borderWidth100),
                color = colorResource(id = R.color.n_400_coffee_regular)
            )
        }
    }
}

/**
 * Previews a single "Milk" chip in the IDLE state, so the chip appears enabled.
 */
@Preview
@Composable
fun DynamicFauxFilterChipGroupUiPreview() {
    DynamicFauxFilterChipGroupUi(
        modifier = Modifier.fillMaxWidth(),
        list = listOf(
            Filter(displayText = "Milk"),
        ),
        onClick = {},
        searchItemListState = ProductListState.IDLE,
    )
}
