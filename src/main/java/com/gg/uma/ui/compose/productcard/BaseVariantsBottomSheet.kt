/*
 * Shows a bottom sheet whose body is fixed centered placeholder text and whose only action is a
 * "View details" button-and-link. The caller owns the open or closed state: this function passes
 * sheetState straight to PDSSheet and never stores it. Both the action and the sheet's own
 * dismissal report PDSSheetState.CLOSED through onDismissRequest, so the caller must update its
 * state and pass it back in to close the sheet.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.productdetail.ui.HomeIndicator
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomActionData
import com.dornerel.coreui.pantry.components.actiongroup.PDSButtonAndLinkData
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

@PDSPreviews
@Composable
fun PreviewBaseVariantsBottomSheet() {
    // Passes OPEN so the preview renders the sheet open, with no-op callbacks.
    BaseVariantsBottomSheet("12345", PDSSheetState.OPEN, {}, {}, {})
}

/**
 * sheetState defaults to NONE, so a caller that omits it gets neither OPEN nor CLOSED.
 */
@Composable
fun BaseVariantsBottomSheet(
    productId : String,
    sheetState: PDSSheetState = PDSSheetState.NONE,
    onDismissRequest: (PDSSheetState) -> Unit,
    onButtonClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    PDSSheet(
        heading = null,
        state = sheetState,
        dismissAction = true,
        contentArea = {
            BaseVariantsLazyRow()
        },
        actions = {
            PDSActionGroup(
                configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                topAction = {
                    // No secondary button needed
                },
                bottomAction = {
                    PDSBottomAction(
                        configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                        bottomActionData = PDSBottomActionData.ButtonAndLink(PDSButtonAndLinkData("View details", {
                            // The link callback runs before the close request, so the caller acts
                            // on the click while its sheet state is still open.
                            onLinkClick()
                            onDismissRequest(PDSSheetState.CLOSED)
                        }))
                    )
                }
            )
            HomeIndicator()
        },
        onDismissRequest = { onDismissRequest(PDSSheetState.CLOSED) },
    )
}

@Composable
fun BaseVariantsLazyRow(modifier: Modifier = Modifier) {
    // Uses Modifier rather than the modifier parameter, so the padding is always the horizontal
    // space300 value.
    PDSText(
        text = "Base Variants Bottom Sheet Content",
        modifier = Modifier.padding(horizontal = PDSGlobal.space300),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Large,
        textAlign = TextAlign.Center
    )
}
