package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel

/**
 * The pinned header for the order's event: a cancelled order shows the cancelled banner with its
 * reorder button; other events add nothing here (picking progress has its own row).
 */
@Composable
fun OssEventHeader(model: YourOrderViewModel?, event: OrderDetailsObject.Event) {
    if (event == OrderDetailsObject.Event.CANCELLED && model != null) {
        EventCancelledUI(model)
    }
}
