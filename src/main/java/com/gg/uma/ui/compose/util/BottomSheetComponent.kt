/*
 * Draws a modal sheet whose heading, centred body text, top button label and bottom link text all
 * come from one BottomSheetUiModel. Every user action goes through the single onClick callback,
 * tagged with a BottomSheetClickType, so callers branch on that value instead of wiring separate
 * handlers. Visibility belongs to the caller: the composable never changes state itself, so after
 * a CLOSE_ACTION or any other action the caller has to pass a state other than OPEN for the sheet
 * to go away.
 */
package com.gg.uma.ui.compose.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.uimodel.BottomSheetUiModel
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroup
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupConfiguration
import com.dornerel.coreui.pantry.components.actiongroup.PDSActionGroupVariant
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSBottomActionData
import com.dornerel.coreui.pantry.components.actiongroup.PDSButtonAndLinkData
import com.dornerel.coreui.pantry.components.actiongroup.PDSSingleButtonData
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopAction
import com.dornerel.coreui.pantry.components.actiongroup.PDSTopActionData
import com.dornerel.coreui.pantry.components.sheet.PDSSheet
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import compose.PDSGlobal

/***
 * Modal bottom sheet with a title, centred content and a top and bottom action,
 * shown only while the state is OPEN.
 */

@Composable
fun BottomSheetComponent(
    bottomSheetUiModel: BottomSheetUiModel,
    state: PDSSheetState = PDSSheetState.NONE,
    onClick: (BottomSheetClickType) -> Unit = {}
) {
    // The sheet is composed only when state equals OPEN. The default NONE draws nothing, and any
    // other value removes the whole sheet from composition, so the PDSSheet below always receives
    // OPEN.
    if (state == PDSSheetState.OPEN) {
        // The top action is a single button that reports TOP_ACTION, the bottom action is a link
        // that reports BOTTOM_ACTION, and a dismiss request reports CLOSE_ACTION. With the default
        // empty onClick, all three do nothing.
        PDSSheet(
            variant = PDSSheetVariant.MODAL,
            state = state,
            heading = bottomSheetUiModel.title,
            contentArea = {
                PDSText(
                    text = bottomSheetUiModel.content,
                    modifier = Modifier
                        .padding(PDSGlobal.space200)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            },
            actions = {
                PDSActionGroup(
                    variant = PDSActionGroupVariant.NON_FIXED, topAction = {
                        PDSTopAction(
                            configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                            topActionData = PDSTopActionData.SingleButton(
                                singleButtonData = PDSSingleButtonData(
                                    label = bottomSheetUiModel.topActionText,
                                    onClick = { onClick(BottomSheetClickType.TOP_ACTION) }
                                ))
                        )
                    }, bottomAction = {
                        PDSBottomAction(
                            configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK, bottomActionData = PDSBottomActionData.ButtonAndLink(
                                buttonAndLinkData = PDSButtonAndLinkData(
                                    linkText = bottomSheetUiModel.bottomActionText,
                                    linkOnClick = { onClick(BottomSheetClickType.BOTTOM_ACTION) }
                                )
                            )
                        )
                    },
                    configuration = PDSActionGroupConfiguration.BUTTON_AND_LINK,
                )
            },
            onDismissRequest = { onClick(BottomSheetClickType.CLOSE_ACTION) }
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewBottomSheetComponent() {

    // Only title is given, so the other BottomSheetUiModel fields use their declared defaults, and
    // state and onClick keep their defaults too.
    BottomSheetComponent(
        bottomSheetUiModel = BottomSheetUiModel(
            title = "title",
        )
    )
}
