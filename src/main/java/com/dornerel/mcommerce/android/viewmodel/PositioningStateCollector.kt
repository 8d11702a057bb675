/*
 * Starts or stops the store-map foreground positioning service as position manager states arrive.
 * On POSITIONING, and only if the view model allows background positioning, it starts the service.
 * If an entered-store object is held, it also asks the background position manager to check the
 * user against that object's latitude and longitude. On IDLE it stops location polling, clears
 * that object and stops the service. Other states do nothing.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import com.gg.uma.location.StoreMapPositioningForeGroundService
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import kotlinx.coroutines.flow.FlowCollector

class PositioningStateCollector<T>(
    private val viewModel: MainActivityViewModel,
    private val context: Context,
) : FlowCollector<PositionManager.PositioningState> {

    override suspend fun emit(state: PositionManager.PositioningState) {
        when (state) {
            PositionManager.PositioningState.POSITIONING -> {
                if (viewModel.shouldStartBackgroundPositioning()) {
                    StoreMapPositioningForeGroundService.startService(context,"ACTION_START_STORE_MAP_POSITIONING")
                    // Verify user still in store or not
                    viewModel.autoIsmEnteredStoreDugObject?.let {
                        viewModel.backgroundPositionManager.verifyUserIsStillInStoreOrNot(
                            it.latitude,
                            it.longitude
                        )
                    }
                }
            }

            PositionManager.PositioningState.IDLE -> {
                viewModel.backgroundPositionManager.stopPollingUserLocationJob()
                // Once this is cleared, a later POSITIONING skips the in-store check until the
                // object is set again.
                viewModel.autoIsmEnteredStoreDugObject = null
                StoreMapPositioningForeGroundService.stopService(context)
            }

            else -> Unit
        }
    }
}
