/*
 * Suspends until the given bottom sheet finishes hiding.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.material3.SheetState

private suspend fun hideModalBottomSheet(modalBottomSheetState: SheetState) {
    modalBottomSheetState.hide()
}
