/*
 * Wraps caller content in a vertically scrolling column and estimates which product indices are on
 * screen from the scroll offset, assuming every row has one fixed height. One effect turns scroll
 * changes into visible index ranges and sends them into the channel. A second effect receives
 * those ranges, reports impressions for products not yet tracked and asks the listener for the
 * next page once the last product is in view. The shared token state stops pagination from firing
 * twice for the same page token, and the channel is closed when the composable leaves composition.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.gg.uma.extension.px
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener

import compose.PDSGlobal

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun ScrollableColumnWithListener(
    visibleProductItemsChannel: Channel<IntRange>? = null,
    landingPageTitle: String? = null,
    mType: String? = null,
    productListResultsListener: ProductListResultsListener?,
    products: MutableState<ProductsUiModel?>,
    isLastIndexReachedForToken: MutableState<String>,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // Fixed row height estimate of 150dp in pixels, for example 300px at density 2; remember has
    // no key, so it keeps the first density.
    val productHeightPx = remember { derivedStateOf { with(density) { (100.dp * 1.5f).roundToPx() } } }
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val screenHeightPx = screenHeight.px
    // Offset divided by row height, clamped to valid indices: offset 900px with 300px rows gives
    // 3, but with two products it is clamped to 1; an empty or null list gives 0.
    val firstVisibleItemIndex = derivedStateOf {
        if (products.value?.products?.isNotEmpty() == true) {
            (scrollState.value / productHeightPx.value)
                .coerceIn(0, (products.value?.products?.size ?: 0) - 1)
        } else {
            0
        }
    }
    val lastVisibleItemIndex = derivedStateOf {
        if (products.value?.products?.isNotEmpty() == true) {
            // Bottom edge of the viewport in pixels, for example 0 + 1800 = 1800, which over 300px
            // rows gives index 6 before clamping.
            val lastVisibleItemBottom = scrollState.value + screenHeightPx
            (lastVisibleItemBottom / productHeightPx.value)
                .coerceIn(0, (products.value?.products?.size ?: 0) - 1)
        } else {
            0
        }
    }
    // snapshotFlow re-emits whenever either derived index changes, and distinctUntilChanged drops
    // repeats of the same range.
    LaunchedEffect(key1 = "", key2 = scrollState) {
        snapshotFlow {
            Pair(firstVisibleItemIndex.value, lastVisibleItemIndex.value)
        }.map {
            IntRange(it.first, it.second)
        }.distinctUntilChanged()
            .collect { range ->
                // Failures while sending the visible range are ignored
                try {
                    visibleProductItemsChannel?.send(range)
                } catch (e: Exception) {
                }
            }
    }
    LaunchedEffect(Unit) {
        visibleProductItemsChannel?.consumeAsFlow()?.collect { range ->

            if (isLastIndexReachedForToken.value == products.value?.nextPageToken) {
                return@collect
            }

            // Index 4 becomes key "s05"; the impressionTracked flag is set here, so a product
            // model is reported at most once.
            val filteredProducts = (range.first()..range.last()).mapNotNull { index ->
                val product = products.value?.products?.getOrNull(index)
                if (product?.smartProductModel?.impressionTracked == false) {
                    product.smartProductModel?.impressionTracked = true
                    "s${(index + 1).toString().padStart(2, '0')}" to product
                } else {
                    null
                }
            }.toMap().toSortedMap()

            ProductImpressionsAnalytics().reportProductImpressions(
                filteredProducts,
                landingPageTitle,
                null,
                mType = mType
            )
            // Check if the last item is visible and we need to load more
            if (lastVisibleItemIndex.value == (products.value?.products?.size ?: 0) - 1
                && !products.value?.nextPageToken.isNullOrEmpty() &&
                isLastIndexReachedForToken.value != products.value?.nextPageToken
            ) {
                productListResultsListener?.productListPaginationResult(shouldStartPaginate = true)
                // Recording the token blocks repeat requests until a new page token arrives.
                isLastIndexReachedForToken.value = products.value?.nextPageToken ?: ""
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // Closing the channel completes the consumeAsFlow collection in the second effect.
            visibleProductItemsChannel?.close()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
