package com.gg.uma.ui.compose.buyitagain

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.mto.model.PreferedCustomizationsResponse
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R

/**
 * Sheet of a made-to-order product bought again with the customer's usual customizations. An
 * action closes the sheet after it is handed to onItemClick; state changes go to onSheetStateChange.
 */
@Composable
fun BuyItAgainBottomSheet(
    preferedCustomizationsResponse: PreferedCustomizationsResponse,
    sheetState: PDSSheetState,
    onSheetStateChange: (PDSSheetState) -> Unit,
    onItemClick: (BIAOnClickAction) -> Unit
) {
    PDSSheet(
        state = sheetState,
        heading = preferedCustomizationsResponse.name,
        contentArea = {
            BiaCustomizationContent(
                preferedCustomizationsResponse,
                stringResource(R.string.biz_add_to_cart)
            ) { action ->
                onItemClick(action)
                onSheetStateChange(PDSSheetState.CLOSED)
            }
        },
        onDismissRequest = onSheetStateChange
    )
}
