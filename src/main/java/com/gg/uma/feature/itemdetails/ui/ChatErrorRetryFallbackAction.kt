package com.gg.uma.feature.itemdetails.ui

import android.os.Parcelable

import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings

/**
 * Retry action for the chat error pop-up shown when no Twilio conversation could be fetched.
 * Navigates to the two-way chat retry with the currently selected item.
 */
internal class ChatErrorRetryFallbackAction(
    private val fragment: ItemDetailsFragment,
    private val moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>,
) : () -> Unit {
    /**
     * Same call as ChatErrorRetryAction; selectedItem is read when retry runs, and a null
     * moduleData passes null.
     */
    override fun invoke() {
        fragment.itemDetailsViewModel.navigateToTwoWayChatRetry(moduleConfig.moduleData?.selectedItem)
    }
}
