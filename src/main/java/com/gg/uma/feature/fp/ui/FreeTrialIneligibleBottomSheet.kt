/*
 * Shows a modal bottom sheet that tells the user they cannot get a free trial, offering a
 * full-width primary button and an underlined text link beneath it. All visible text comes from a
 * FreeTrialBottomSheetUiState, and all three user actions are passed back to the caller as
 * callbacks, so the sheet holds no state of its own. The caller decides whether the sheet shows at
 * all through the PDSSheetState it passes in. A private composable renders the sheet with sample
 * text.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetHeadingAlignment
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Only maps the given state and texts onto PDSSheet. Opening, closing and acting on continue or go
 * back are left entirely to the three callbacks, so the caller must change state itself for the
 * sheet to close.
 */
@Composable
fun FreeTrialIneligibleBottomSheet(
    state: PDSSheetState,
    uiState: FreeTrialBottomSheetUiState,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onGoBack: () -> Unit
) {
    // With state NONE nothing at all is composed, so none of the callbacks can fire until the
    // caller moves the state to another value.
    if (state == PDSSheetState.NONE) return
    PDSSheet(
        state = state,
        variant = PDSSheetVariant.MODAL,
        alignment = PDSSheetHeadingAlignment.CENTER,
        heading = uiState.heading,
        contentArea = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = PDSGlobal.space300,
                    top = PDSGlobal.space200,
                    end = PDSGlobal.space300
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The body text comes from getMessage() rather than a plain field. Although the
                // column aligns children to Start, this modifier centres just the message
                // horizontally.
                PDSText(
                    text = uiState.getMessage(),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        },
        actions = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = PDSGlobal.space300,
                    end = PDSGlobal.space300,
                    top = PDSGlobal.space400,
                    bottom = PDSGlobal.space600
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A tap calls onContinue directly. The button does not close the sheet itself.
                PDSButton(
                    text = uiState.primaryCtaText,
                    color = PDSButtonColor.PRIMARY,
                    variant = PDSButtonVariant.FILLED,
                    size = PDSButtonSize.LARGE,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onContinue
                )
                // Adds vertical space between the filled button and the text link below it.
                Spacer(modifier = Modifier.height(PDSGlobal.space400))
                // Makes the whole box the tap target and gives it Role.Button, so accessibility
                // services announce the plain text as a button.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally).clickable(
                        onClick = onGoBack,
                        role = Role.Button
                    )
                ) {
                    // The underline and primary colour mark this text as the tappable go-back
                    // link.
                    PDSText(
                        text = uiState.goBackCtaText,
                        color = TextToken.Color.Primary,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        },
        onDismissRequest = { onDismiss() }
    )
}

@Composable
private fun PreviewFreeTrialIneligibleBottomSheet() {
    // Uses OPEN because NONE would hit the early return and draw nothing. The callbacks are
    // no-ops, so taps in the preview have no effect.
    FreeTrialIneligibleBottomSheet(
        state = PDSSheetState.OPEN,
        uiState = FreeTrialBottomSheetUiState(
            heading = "Sorry, you’re not eligible for a free trial",
            message = "It looks like you’ve already used a free trial with FreshPass. " +
            "Please choose one of the subscription plans to continue.",
            primaryCtaText = "Choose a Plan",
            goBackCtaText = "Go Back"
        ),
        onDismiss = {},
        onContinue = {},
        onGoBack = {}
    )
}
