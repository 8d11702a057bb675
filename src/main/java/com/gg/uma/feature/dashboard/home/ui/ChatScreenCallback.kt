/*
 * Opening the chat screen first fetches the order's item details off the main thread and stores
 * its interactive chat flag in the shared module settings. It then opens the chat on the main
 * thread, so the chat sees that flag.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback for opening the two-way communication chat screen.
 */
class ChatScreenCallback(
    private val fragment: HomeFragment,
    private val config: ModuleConfig<Parcelable, TwoWayCommSettings, Any>,
    private val orderDetails: OrderHistoryInProgressOrdersModel
) : TwoWayComCallback {
    override fun openChatScreen(selectedItem: SelectedItem?, shouldShowHistory: Boolean) {
        // Tied to the fragment's lifecycle, so the work is cancelled when that scope ends.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            //fetch the order itme details and update the interactive chat flag in [TwoWayCommSettings]
            val interactiveChatSwitchOn =
                fragment.homeViewModel.fetchItemDetailsData(orderDetails.orderNumber)?.data?.interactiveChat == true
            // A missing result or flag counts as off; if there are no settings yet, they stay
            // null.
            config.moduleData = config.moduleData?.copy(isInteractiveChatSwitchOn = interactiveChatSwitchOn)

            // The chat screen is started on the main thread, after the flag has been written.
            withContext(Dispatchers.Main) {
                (fragment.activity as? MainActivity)?.launchTwoWayChat(shouldShowHistory)
            }
        }
    }
}
