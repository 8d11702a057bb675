/*
 * Shows a modal sheet with a centered heading, a message and a single full-width button, all taken
 * from FPPaymentFailedBottomSheetUiState. Whether it shows at all depends on the PDSSheetState
 * passed in. The button and the sheet's own dismiss request both call the same onDismiss callback,
 * so the caller must respond to that callback to close it. The preview renders it open with sample
 * text.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetHeadingAlignment
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import compose.PDSGlobal

@Composable
fun FPPaymentFailedBottomSheet(
    state: PDSSheetState,
    uiState: FPPaymentFailedBottomSheetUiState,
    onDismiss: () -> Unit,
) {
    // With NONE the function returns before PDSSheet is composed, so nothing is drawn and no sheet
    // exists to animate; any other state hands control of showing and hiding to PDSSheet.
    if(state == PDSSheetState.NONE) return

    PDSSheet(
        state = state,
        variant = PDSSheetVariant.MODAL,
        alignment = PDSSheetHeadingAlignment.CENTER,
        heading = uiState.heading,
        contentArea = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = PDSGlobal.space300, top = PDSGlobal.space200, end = PDSGlobal.space300),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text comes from getMessage() rather than the message field directly, and
                // this child's own alignment overrides the Column's Start alignment so the message
                // sits centered.
                PDSText(
                    text = uiState.getMessage(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                )
            }
        },
        actions = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = PDSGlobal.space300, end = PDSGlobal.space300, top = PDSGlobal.space400, bottom = PDSGlobal.space600),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the button and a dismiss request from the sheet reach the same
                // onDismiss, so the caller cannot tell them apart.
                PDSButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.primaryCtaText,
                    color = PDSButtonColor.PRIMARY,
                    size = PDSButtonSize.LARGE,
                    variant = PDSButtonVariant.FILLED
                )
            }
        },
        onDismissRequest = { onDismiss() },
    )
}

@Preview
@Composable
private fun PreviewFPPaymentFailedBottomSheet() {
    // OPEN is used because NONE would hit the early return and the preview would be empty.
    FPPaymentFailedBottomSheet(
        state = PDSSheetState.OPEN,
        uiState = FPPaymentFailedBottomSheetUiState(
            heading = "something",
            message = "something message",
            primaryCtaText = "Ok"
        ),
        onDismiss = {}
    )
}
