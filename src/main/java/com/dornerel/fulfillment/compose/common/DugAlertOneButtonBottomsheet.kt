package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupVariant
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomActionData
import com.dornerel.coreui.pantry.components.actiongroup.PDSButtonAndLinkData
import com.dornerel.coreui.pantry.components.actiongroup.PDSSingleButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopActionData
import com.dornerel.coreui.pantry.components.button.AccessibilityRole
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

/**
 * This composable function displays the bottom sheet
 *
 * @param bottomSheetUiModel Data required for UI
 * @param sheetState State of the sheet; it is shown only when open
 * @param onClick Click listeners
 *
 */
@Composable
internal fun DugAlertOneButtonBottomsheet(
    bottomSheetUiModel: DugAlertOneButtonBottomSheetUiModel,
    sheetState: PDSSheetState = PDSSheetState.NONE,
    onClick: (DugAlertOneButtonActionType) -> Unit
) {
    // The sheet is composed only while the state is OPEN. Any other state, including the default
    // NONE, emits nothing, so the caller hides the sheet by changing the state it passes in.
    if (sheetState == PDSSheetState.OPEN) {
        PDSSheet(
            state = sheetState,
            variant = PDSSheetVariant.MODAL,
            contentArea = { DugAlertOneButtonContent(bottomSheetUiModel) },
            actions = {
                DugAlertOneButtonActions(bottomSheetUiModel.primaryButtonActionText.orEmpty()) {
                    // The primary button is always shown. A null primaryButtonActionText gives it
                    // an empty label rather than removing it.
                    onClick(DugAlertOneButtonActionType.PRIMARY_BUTTON_ACTION)
                }
            },
            onDismissRequest = {
                onClick(DugAlertOneButtonActionType.DISMISS_BUTTON_ACTION)
            }
        )
    }
}

/**
 * This composable function displays the bottom sheet
 *
 * @param bottomSheetUiModel Data required for UI
 * @param sheetState State of the sheet; it is shown only when open
 * @param onClick Click listeners
 *
 */
@Composable
internal fun DugAlertTwoButtonBottomSheet(
    bottomSheetUiModel: DugAlertOneButtonBottomSheetUiModel,
    sheetState: PDSSheetState = PDSSheetState.NONE,
    onClick: (DugAlertOneButtonActionType) -> Unit
) {
    // Same gate as the one-button sheet: nothing is composed unless the state is OPEN.
    if (sheetState == PDSSheetState.OPEN) {
        PDSSheet(
            state = sheetState,
            variant = PDSSheetVariant.MODAL,
            contentArea = { DugAlertOneButtonContent(bottomSheetUiModel) },
            actions = {
                DugAlertTwoButtonActions(
                    bottomSheetUiModel.primaryButtonActionText.orEmpty(),
                    bottomSheetUiModel.secondaryButtonActionText.orEmpty(),
                    {
                        onClick(DugAlertOneButtonActionType.PRIMARY_BUTTON_ACTION)
                    }, {
                    // This click only fires if the secondary button is rendered. The secondary
                    // text is passed through orEmpty(), so a null secondaryButtonActionText leaves
                    // this sheet with the primary button alone.
                    onClick(DugAlertOneButtonActionType.SECONDARY_BUTTON_ACTION)
                }
                )
            }, onDismissRequest = {
                onClick(DugAlertOneButtonActionType.DISMISS_BUTTON_ACTION)
            }
        )


    }
}



/**
 * This composable function displays the primary action of the bottom sheet
 *
 * @param primaryButtonText text of the primary button
 * @param primaryButtonClick action for the primary button
 *
 */
@Composable
private fun DugAlertOneButtonActions(primaryButtonText: String, primaryButtonClick: () -> Unit) {
    PDSActionGroup(
        variant = PDSActionGroupVariant.NON_FIXED,
        configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
        topAction = {
            PDSTopAction(
                configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                topActionData = PDSTopActionData.SingleButton(singleButtonData = PDSSingleButtonData(
                label = primaryButtonText,
                onClick = primaryButtonClick,
            )))
        })
}

/**
 * Shows the secondary action only when both its text and its click action are given.
 */
@Composable
private fun DugAlertTwoButtonActions(
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    primaryButtonClick: () -> Unit,
    secondaryButtonClick: (() -> Unit)? = null
) {
    PDSActionGroup(
        variant = PDSActionGroupVariant.NON_FIXED,
        configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
        topAction = {
            PDSTopAction(
                configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                topActionData = PDSTopActionData.SingleButton(singleButtonData = PDSSingleButtonData(
                label = primaryButtonText,
                onClick = primaryButtonClick,
            )))
        },

        bottomAction = if (secondaryButtonText.isNullOrEmpty() || secondaryButtonClick == null) null else {
            {
                // Reached only when the text is non-empty and the click is non-null. An empty
                // string counts as missing, the same as null.
                PDSBottomAction(
                    configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                    bottomActionData = PDSBottomActionData.ButtonAndLink(
                        buttonAndLinkData = PDSButtonAndLinkData(
                            linkText = secondaryButtonText, linkOnClick = {
                                secondaryButtonClick()
                            })
                    ),
                    accessibilityRole = AccessibilityRole.BUTTON
                )
            }
        })
}

/**
 * This composable function displays the bottom sheet content
 *
 * @param model model to display data required for the UI
 *
 */
@Composable
private fun DugAlertOneButtonContent(model: DugAlertOneButtonBottomSheetUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both null and -1 mean "no icon", and the image is skipped. The icon is decorative, as the
        // heading below carries the meaning, so it has no content description.
        model.iconResourceId?.takeIf { it != -1 }?.let {
                PDSImageContainer(
                    modifier = Modifier.size(PDSGlobal.sizeWidth800),
                    source = it,
                    contentDescription = ""
                )
            }
        // A null title still composes the heading as empty text, so its top padding stays in the
        // layout.
        PDSHeading(
            text = model.title.orEmpty(),
            modifier = Modifier.padding(top = PDSGlobal.space300),
            textAlign = TextAlign.Center,
            size = HeadingToken.Size.Small
        )
        // A null message still composes empty text with its top padding. Together with the
        // heading, the sheet keeps a fixed vertical shape whether or not these fields are set.
        // PDSText wraps its text at soft line breaks (its Text keeps the default softWrap = true).
        PDSText(
            text = model.message.orEmpty(),
            modifier = Modifier.padding(top = PDSGlobal.space600),
            textAlign = TextAlign.Center,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold,
            color = TextToken.Color.NeutralHigh,
            fontStyle = FontStyle.Normal
        )
    }
}
