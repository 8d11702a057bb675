/*
 * Both paths write the token into the module settings before navigating, so the chat module and
 * the navigation call use the same token; a null fetch result leaves the screen unchanged.
 */
package com.gg.uma.feature.itemdetails.ui

import android.os.Parcelable
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Opens the two-way chat screen. If a Twilio token is already available, navigates immediately.
 * Otherwise fetches a fresh token asynchronously before navigating.
 */
internal suspend fun openChatScreen(
    scope: CoroutineScope,
    config: ModuleConfig<Parcelable, TwoWayCommSettings, Any>,
    fragment: ItemDetailsFragment,
    item: SelectedItem?,
    isFromTopBarIcon: Boolean,
    client: OrderDetailsObject.OSSClient
) {
    val twilioToken = TwoWayCommHelper.getTwilioToken()
    if (twilioToken != null) {
        // When moduleData is null the token still reaches chat through the navigation call.
        config.moduleData?.twilioToken = twilioToken
        fragment.navigateToChat(twilioToken, item, isFromTopBarIcon)
        return
    }

    // Awaiting immediately suspends the caller until the fetch finishes; an exception thrown by
    // the fetch is rethrown by await.
    scope.async {
        fragment.itemDetailsViewModel.fetchTwilioToken(client.orderNumber, true)
    }.await()?.let {
        config.moduleData?.twilioToken = it
        fragment.navigateToChat(it, item, isFromTopBarIcon)
    }
}
