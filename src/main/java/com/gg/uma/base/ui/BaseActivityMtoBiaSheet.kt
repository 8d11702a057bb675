/*
 * Renders the buy-it-again bottom sheet for one customizable product, passing it the wrapper's
 * preferred customizations and wiring its close and item-click callbacks back to the owning
 * activity.
 */
package com.gg.uma.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.gg.uma.ui.compose.buyitagain.BuyItAgainBottomSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState

internal class BaseActivityMtoBiaSheet(
    private val wrapper: BIACustomizableProductWrapper,
    private val activity: BaseActivity,
) {
    @Composable
    operator fun invoke() {
        // rememberSaveable keeps this state across recomposition and saved-state restore, so the
        // sheet opens only on first composition; nothing here writes a new value.
        val sheetState = rememberSaveable { mutableStateOf(PDSSheetState.OPEN) }
        BuyItAgainBottomSheet(
            wrapper.preferedCustomizationsResponse,
            sheetState.value,
            BaseActivityMtoBiaSheetClosed(activity),
            BaseActivityMtoBiaItemClick(activity, wrapper),
        )
    }
}
