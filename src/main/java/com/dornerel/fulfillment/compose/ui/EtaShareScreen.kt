/*
 * Declares a module-internal composable that takes an ETAShareViewModel as its only input.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.Composable

import com.dornerel.fulfillment.compose.viewmodel.ETAShareViewModel

@Composable
internal fun EtaShareScreen(
    viewModel: ETAShareViewModel
) {

}
