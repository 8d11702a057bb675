/*
 * Wraps a generic lazy list in a pull-to-refresh container and draws a refresh indicator over its
 * top edge. The caller owns the refreshing flag: a pull calls onRefresh, and the indicator keeps
 * showing until isRefreshing becomes false.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.feature.shoppinglist.ui.components.CustomPullRefreshIndicator

/**
 * Each element of items is rendered by calling content with its position and value; the scroll
 * state can be supplied so the caller keeps or controls the list's position.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> PullToRefreshLazyColumn(
    items: List<T>,
    modifier: Modifier = Modifier,
    content: @Composable (index: Int, item: T) -> Unit,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    reverseLayout: Boolean = false
) {
    // Refresh state for pull-to-refresh
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    // Only the outer Box receives the caller's modifier and the pull gesture; the list inside just
    // fills that Box.
    val modifierPullToRefresh = modifier.pullRefresh(state)
    // The indicator is declared after the list, so it is drawn above it.
    Box(
        modifier = modifierPullToRefresh,
        contentAlignment = Alignment.TopStart
    ) {
        // The main content
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
            reverseLayout = reverseLayout,
        ) {
            // No keys are given, so items are identified by their position in the list.
            itemsIndexed(items) { index, item ->
                content(index, item)
            }
        }
        // Pull to refresh indicator
        CustomPullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
