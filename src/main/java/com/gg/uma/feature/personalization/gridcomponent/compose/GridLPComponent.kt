/*
 * Lays out a landing page as a full-size column: an optional header slot, then either the
 * empty-state slot or a scrollable grid of the other slots. Callers pass composables in a map
 * keyed by fixed strings, and a missing key renders nothing. The title, listener, product state
 * and last-index token state go unchanged into the scrollable column, along with a remembered
 * channel.
 */
package com.gg.uma.feature.personalization.gridcomponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.feature.personalization.commons.ui.ScrollableColumnWithListener
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import kotlinx.coroutines.channels.Channel

@Composable
fun GridLPComponent(
    landingPageTitle: String? = null,
    productListResultsListener: ProductListResultsListener? = null,
    products: MutableState<ProductsUiModel?>,
    isLastIndexReachedForToken: MutableState<String>,
    gridComponents: Map<String, @Composable () -> Unit>,
) {
    // Remembered so the same channel survives recomposition; CONFLATED keeps only the newest
    // IntRange and replaces any value not yet received.
    val channel = remember { Channel<IntRange>(Channel.CONFLATED) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        gridComponents["HeaderContent"]?.invoke()
        // An empty state, when present, replaces the scrollable product grid
        gridComponents["UIEmptyState"]?.invoke()
            ?: ScrollableColumnWithListener(
                channel,
                landingPageTitle,
                "product-grid",
                productListResultsListener,
                products,
                isLastIndexReachedForToken
            ) {
                ScrollableContent(gridComponents)
            }
    }

}

@Composable
fun ScrollableContent(gridComponents: Map<String, @Composable () -> Unit>) {
    // Slot "1" opens the scrolling content, and slot "2" closes it after the aisle link.
    gridComponents["1"]?.invoke()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        gridComponents["CategoryFilters"]?.invoke()
        gridComponents["RefinePDSChip"]?.invoke()
    }
    gridComponents["productList1"]?.invoke()
    // The grid slot renders only when productList2 exists, and always just before it.
    gridComponents["productList2"]?.let {
        gridComponents["grid"]?.invoke()
        it.invoke()
    }
    gridComponents["noProductItem"]?.invoke()

    gridComponents["aisleLink"]?.invoke()
    gridComponents["2"]?.invoke()
}
