/*
 * Fetches order details for the order named in the chat view model's snackbar config. On success,
 * it posts a high-priority notification that reopens MainActivity with those details. The fetch
 * runs in the caller's context. Building the intent and sending the notification switch to the
 * main dispatcher.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.fulfillment.geofence.notification.NotificationHelper
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.getNotificationIcon
import com.dornerel.twowaycomm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.showTwoWaySwapNotification(context: Context) {
    val response: DataWrapper<OrderDetailsObject>? =
        homeViewModel.fetchItemDetailsData(twoWayCommChatViewModel.snackbarConfig?.moduleData?.orderDetails?.orderId)
    // A null response or any status other than SUCCESS ends silently, with no notification.
    if (response != null && response.status == DataWrapper.STATUS.SUCCESS) {
        withContext(Dispatchers.Main) {
            val intent = Intent(this@showTwoWaySwapNotification.context, MainActivity::class.java)
            intent.putExtra("IS_FROM_TWO_WAY_PUSH", true)
            intent.putExtra("ORDER_DETAILS_FROM_PUSH", response.data)
            // Request code 0 with FLAG_UPDATE_CURRENT means a later call for the same MainActivity
            // intent reuses this PendingIntent and replaces its extras with the newest order
            // details.
            val pendingIntent = PendingIntent.getActivity(
                activity?.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val mNotificationHelper = NotificationHelper(context)
            val title = this@showTwoWaySwapNotification.context?.getString(R.string.review_substitution_emoji)
            val message = twoWayCommChatViewModel.swapNotificationDescription
            mNotificationHelper.sendHighPriorityNotification(
                0,
                title,
                message,
                getNotificationIcon(),
                pendingIntent!!
            )
        }
    }
}
