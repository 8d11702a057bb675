/*
 * Renders the pickup order banner from the view model's ui state, recomposing whenever that state
 * flow emits. The text is chosen by precedence: picked up, then delayed, then store notified, then
 * handoff collected, and otherwise ready. The accessibility description differs from the visible
 * text only for the picked-up and delayed cases. A separate helper exposes the lifecycle owner's
 * events as Compose state.
 */
package com.dornerel.fulfillment.dugorderstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus

/**
 * The latest lifecycle event of the composition's lifecycle owner, as state: it starts at
 * ON_ANY and follows every event until the composition leaves.
 */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one state holder across recompositions, so the observer always writes into
    // the same holder.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner, so a new lifecycle owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops updates after the composition leaves and lets the
        // lifecycle drop its reference.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Reading the value here makes the caller recompose on every lifecycle event.
    return state.value
}

/**
 * The pickup order's status banner: ready, store notified (with the pickup code), order on its
 * way out, delayed (with the store's phone number) or picked up. The view action opens the order,
 * the close action hides the banner; a picked-up order's banner closes by itself once its time is
 * over.
 */
@Composable
fun DugOrderStatusBanner(
    viewModel: DugOrderStatusBannerViewModel,
    viewBannerListener: () -> Unit,
    closeBanner: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    // A picked-up order whose time is over renders nothing. LaunchedEffect keyed on Unit calls
    // closeBanner once while this branch stays in the composition, not on every recomposition.
    if (uiState.isOrderPickedUp() && uiState.orderPickedUpTimeOver) {
        LaunchedEffect(Unit) { closeBanner() }
        return
    }

    // The first true branch wins. For example, an order that reports both picked up and delayed
    // shows the picked-up text, and the code is shown only for store notified or handoff
    // collected.
    val message = when {
        uiState.isOrderPickedUp() -> stringResource(R.string.dug_order_status_banner_picked_up)
        uiState.isOrderDelayed() -> stringResource(R.string.dug_order_status_banner_delayed, uiState.storePhoneNumber)
        uiState.arrivalStatus == ArrivalStatus.STORE_NOTIFIED ->
            stringResource(R.string.dug_order_status_banner_store_notified, uiState.code)
        uiState.arrivalStatus == ArrivalStatus.HANDOFF_COLLECTED ->
            stringResource(R.string.dug_order_status_banner_handoff_collected, uiState.code)
        else -> stringResource(R.string.dug_order_status_banner_ready)
    }
    // Used as the column's content description. For every case other than picked up and delayed it
    // equals the visible message.
    val statusDescription = when {
        uiState.isOrderPickedUp() -> stringResource(R.string.order_status_ada_picked_up)
        uiState.isOrderDelayed() -> stringResource(R.string.order_status_ada_delayed)
        else -> message
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight gives the text all width the buttons leave free, so a long message wraps
        // instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .semantics { contentDescription = statusDescription }
        ) {
            Text(text = message, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = Color.Black)
        }
        // Once the order is picked up there is nothing left to view, so only the close button
        // remains.
        if (!uiState.isOrderPickedUp()) {
            TextButton(onClick = viewBannerListener) {
                Text(text = stringResource(R.string.view), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
        // The close button is shown in every state and hides the banner through the caller's
        // callback.
        IconButton(onClick = closeBanner) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
