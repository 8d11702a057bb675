/*
 * Registers two Rokt event handlers with RoktHelper.roktEvents: a launcher that runs the no-thanks
 * check in the supplied scope, and a shop-now handler that sets the engagement flag. Both handlers
 * share one view model.
 */
package com.dornerel.fulfillment.compose.ui

import com.dornerel.andzonecomponent.util.RoktHelper
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel
import kotlinx.coroutines.CoroutineScope

class ShowCodeRoktEvents(private val viewModel: ShowCodeViewModel) {

    suspend operator fun invoke(coroutine: CoroutineScope) {
        val showCodeRepeatOnLifecycleLaunch = ShowCodeRepeatOnLifecycleLaunch(coroutine, viewModel)
        RoktHelper.roktEvents(showCodeRepeatOnLifecycleLaunch, ShowCodeRoktShopNow(viewModel))
    }
}
