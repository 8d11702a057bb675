/*
 * An Android view hosts Compose content for an order status banner and ties the view model's
 * refresh to lifecycle events and to the view's own visibility. On resume, refreshing starts only
 * if the view is visible, and on pause it stops. The view model comes from the view tree's store
 * owner at each composition. Without an owner, a fallback text is shown. Setting the view VISIBLE
 * or GONE also starts or stops refreshing.
 */
package com.dornerel.fulfillment.dugorderstatus

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class DugOrderStatusView : AbstractComposeView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    /**
     * Stays null until Content finds a store owner, so earlier start or stop calls do nothing.
     */
    private var viewModel: DugOrderStatusBannerViewModel? = null
    /**
     * Read at each composition and passed to the banner as its view action.
     */
    var listener: () -> Unit = {}

    @Composable
    override fun Content() {
        // Observe lifecycle
        val lifecycle = rememberLifecycleEvent()

        // Start/Stop refresh logic based on lifecycle
        LaunchedEffect(lifecycle) {
            when (lifecycle) {
                Lifecycle.Event.ON_RESUME -> {
                    // Resuming while not visible leaves refreshing off until
                    // setVisibility(VISIBLE) starts it.
                    if (visibility == VISIBLE) startRefreshingOrderStatus()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    stopRefreshingOrderStatus()
                }

                else -> Unit // No action for other lifecycle events
            }
        }

        val storeOwner = findViewTreeViewModelStoreOwner()
        if (storeOwner != null) {
            viewModel = ViewModelProvider(
                storeOwner, DugOrderStatusBannerViewModel.Factory(DugArrivalRepository)
            ).get(DugOrderStatusBannerViewModel::class.java)

            // While paused, the banner is left out of composition entirely.
            if (lifecycle != Lifecycle.Event.ON_PAUSE) {
                // The close action sets GONE through the overridden setVisibility, which also
                // stops refreshing.
                DugOrderStatusBanner(
                    viewModel = viewModel!!,
                    viewBannerListener = listener,
                    closeBanner = {
                        visibility = GONE
                    }
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = "Failed to load...")
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        // Returning early avoids repeat start or stop calls for an unchanged value; INVISIBLE
        // starts and stops nothing.
        if (this.visibility == visibility) return
        super.setVisibility(visibility)
        when (visibility) {
            VISIBLE -> startRefreshingOrderStatus()
            GONE -> stopRefreshingOrderStatus()
        }
    }

    private fun startRefreshingOrderStatus() {
        viewModel?.startRefreshingOrderStatus()
    }

    private fun stopRefreshingOrderStatus() {
        viewModel?.stopRefreshingOrderStatus()
    }

}
