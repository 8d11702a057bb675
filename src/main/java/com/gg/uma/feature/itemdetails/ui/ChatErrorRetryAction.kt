package com.gg.uma.feature.itemdetails.ui

import android.os.Parcelable

import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings

/**
 * Retry action for the chat error pop-up shown when no Twilio token is available.
 * Navigates to the two-way chat retry with the currently selected item.
 */
internal class ChatErrorRetryAction(
    private val fragment: ItemDetailsFragment,
    private val moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any>,
) : () -> Unit {
    /**
     * Reads selectedItem when the retry runs, not when the action is built; a null moduleData
     * passes null.
     */
    override fun invoke() {
        fragment.itemDetailsViewModel.navigateToTwoWayChatRetry(moduleConfig.moduleData?.selectedItem)
    }
}
