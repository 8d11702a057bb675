/*
 * Retry callback that asks the fragment's view model to reopen the two-way chat with the selected
 * item from the module data.
 */
package com.gg.uma.feature.yourorder.ui

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayCommSettings

internal class YourOrderFragmentStartTwoWayCommFlowRetry3(
    private val fragment: YourOrderFragment,
    private val moduleConfig: ModuleConfig<Parcelable, TwoWayCommSettings, Any?>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the view model is null; null module data passes a null item.
        fragment.viewModel?.navigateToTwoWayChatRetry(moduleConfig.moduleData?.selectedItem)
    }
}
