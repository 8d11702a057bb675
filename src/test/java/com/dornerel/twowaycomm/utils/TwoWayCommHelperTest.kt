package com.dornerel.twowaycomm.utils

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.model.SelectedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shopper chat's start as the live picking screen's top bar icon makes it: with no selected item, the chat
 * screen is still opened (it opened only for an item).
 */
@RunWith(RobolectricTestRunner::class)
class TwoWayCommHelperTest {

    @Test
    fun chatOpensWithNoSelectedItem() {
        var opened: Pair<SelectedItem?, Boolean>? = null
        val config = ModuleConfig<Parcelable, TwoWayCommSettings, Any?>(
            moduleData = TwoWayCommSettings(),
            callbackListener = object : TwoWayComCallback {
                override fun openChatScreen(selectedItem: SelectedItem?, shouldShowHistory: Boolean) {
                    opened = selectedItem to shouldShowHistory
                }
            }
        )
        TwoWayCommHelper.startTwoWayCommFlow(config, shouldShowHistory = true)
        assertEquals(null to true, opened)
    }
}
