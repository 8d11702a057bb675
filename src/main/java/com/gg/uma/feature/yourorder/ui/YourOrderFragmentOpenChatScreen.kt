/*
 * Opens the two-way chat for an order. A token cached by TwoWayCommHelper is used at once.
 * Otherwise the view model fetches one for the order number and the caller suspends until it
 * returns. Either token is stored in the module data before navigating.
 */
package com.gg.uma.feature.yourorder.ui

import android.os.Parcelable
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.openChatScreen(
    config: ModuleConfig<Parcelable, TwoWayCommSettings, Any?>,
    fragment: YourOrderFragment,
    item: SelectedItem?,
    isFromTopBarIcon: Boolean,
    client: OrderDetailsObject.OSSClient,
) {
    val twilioTokenPresent = TwoWayCommHelper.getTwilioToken()
    if (twilioTokenPresent != null) {
        // When moduleData is null the token is not stored, but navigation still goes ahead.
        config.moduleData?.twilioToken = twilioTokenPresent
        fragment.navigateToChat(twilioTokenPresent, item, isFromTopBarIcon)
    } else {
        // No cached token: fetch one for this order before opening the chat
        val token = async {
            fragment.viewModel?.fetchTwilioToken(client.orderNumber, true)
        }.await()
        // A null fetched token means the chat does not open.
        token?.let {
            config.moduleData?.twilioToken = it
            fragment.navigateToChat(it, item, isFromTopBarIcon)
        }
    }
}
