/*
 * Function object that launches a coroutine in the given scope to run the Rokt no-thanks check, so
 * a plain () -> Unit callback can start it. invoke returns before the check's delay ends.
 */
package com.dornerel.fulfillment.compose.ui

import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowCodeRepeatOnLifecycleLaunch(
    private val coroutineScope: CoroutineScope,
    private val viewModel: ShowCodeViewModel
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            ShowCodeRoktNoThanksCheck(viewModel).invoke()
        }
    }
}
