/*
 * Renders the order screen from state held in YourOrderViewModel: a subtitle with a divider when
 * there is no picking progress, otherwise the picking progress section, then a pull-to-refresh box
 * with the order item list, an optional sticky event header, a full-screen loader and the refresh
 * indicator. Each state holder is taken from the view model once through remember, and its value
 * is read during composition, so changes made in the view model recompose the screen. Pulling down
 * calls refreshData. Side effects scroll the list and move accessibility focus.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.gg.uma.util.extensions.isAdaEnabled
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.delay

/**
 * This composable function represents entire your order screen.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun YourOrderComposeUI(
    model: YourOrderViewModel? = null,
) {
    // With no model, an empty state list stands in, so the LazyColumn renders no items. The
    // remember calls have no keys, so a later change of model keeps the holders captured on first
    // composition.
    val liveOrderList = remember {
        model?.liveOrderItemList ?: mutableStateListOf()
    }
    // isLoading, isRefreshing, approveSubsSuccessMap, automaticScrollPosition and pickingProgress
    // stay null without a model. The checks below treat null as false or as nothing to show.
    val isLoading = remember {
        model?.isLoading
    }
    val screenSubTitle = remember {
        model?.screenSubTitle ?: mutableStateOf("")
    }
    var clickActionListener: OnClickAction<Any>? = null
    var toolTipListener: ToolTipListener? = null

    val isRefreshing = remember {
        model?.isRefreshing
    }

    // The indicator state takes the current refreshing flag, or false with no model. A pull
    // gesture calls refreshData, which is expected to update isRefreshing.
    val pullRefreshState =
        rememberPullRefreshState(isRefreshing?.value ?: false, onRefresh = {
            model?.refreshData()
        })

    val approveSubsSuccessMap = remember {
        model?.approveSubsSuccessMap
    }
    val automaticScrollPosition = remember {
        model?.automaticScrollPosition
    }
    val pickingProgress = remember {
        model?.pickingProgress
    }

    val isChatPrivacyPolicyDismissed = remember {
        model?.isChatPrivacyPolicyDismissed ?: mutableStateOf(false)
    }

    val focusRequester = remember { FocusRequester() }
    var isFirstItem = true

    //Column holds the sub title, picking progress and the order items list
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both conditions must hold, so a non-empty subtitle is hidden once picking progress has a
        // value. For example, subtitle "x" with progress present shows only PickingProgressUI.
        if (screenSubTitle.value.isNotNullOrEmpty() && pickingProgress?.value == null) {
            PDSText(
                screenSubTitle.value,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 3.dp),
                size = TextToken.Size.Large
            )
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 10.dp),
                color = colorResource(id = R.color.n_300_coffee_light),
                thickness = 1.dp
            )
        }

        pickingProgress?.value?.let { it -> PickingProgressUI(it) }

        //Box is used to display order items list using List item, Full screen loader and custom pull to refresh
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.Center
        ) {
            // Scroll to the top when the list is first shown
            val listState = rememberLazyListState()
            // Keyed on Unit, so this runs once when the Box enters composition, not on later
            // recompositions.
            LaunchedEffect(key1 = Unit) {
                listState.animateScrollToItem(0)
            }

            val context = LocalContext.current
            // Restarts whenever the dismissal flag changes. It acts only when accessibility is
            // enabled and the flag is true, waiting ADA_DELAY before focusing the requester handed
            // to the items. Any exception, such as requestFocus finding no attached node, is
            // swallowed.
            LaunchedEffect(isChatPrivacyPolicyDismissed.value) {
                try {
                    if (context.isAdaEnabled() && isChatPrivacyPolicyDismissed.value) {
                        delay(ADA_DELAY)
                        focusRequester.requestFocus()
                    }
                } catch (exception: Exception) {
                    // no-op
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), state = listState
            ) {
                // The header is added only when the response carries an event, and it stays pinned
                // at the top while the items scroll beneath it.
                model?.orderDetailsResponse?.ossClient?.event?.let { event ->
                    stickyHeader {
                        OssEventHeader(model, event)
                    }
                }
                //Key is used to retain the position of item while refreshing the list
                items(
                    liveOrderList,
                    key = { it.itemHashCode })
                { item ->
                    YourOrderItem(item, isFirstItem, model, clickActionListener, toolTipListener, approveSubsSuccessMap, focusRequester)
                }
            }

            // Reruns when the requested position changes. -1 means no scroll, and out-of-range
            // values are ignored: position 5 with 3 items does nothing. The index also counts the
            // sticky header when it is shown.
            LaunchedEffect(automaticScrollPosition?.intValue) {
                automaticScrollPosition?.intValue?.let { position ->
                    if (position != -1 && position < liveOrderList.size)
                        listState.animateScrollToItem(position)
                }
            }

            // Declared after the list inside the Box, so the loader draws centred on top of it.
            if (isLoading?.value == true) {
                FullScreenLoader()
            }
            // Declared last so it draws above both the list and the loader, pinned to the top
            // centre.
            CustomPullRefreshIndicator(isRefreshing?.value ?: false, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Stacks content in a column centred on both axes; the caller's modifier decides its size and
 * padding.
 */
@Composable
fun BaseYourOrderUIComponent(modifier: Modifier, content: @Composable () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * Time in milliseconds to wait before moving focus, used only by the privacy-policy effect above.
 */
private const val ADA_DELAY = 300L
