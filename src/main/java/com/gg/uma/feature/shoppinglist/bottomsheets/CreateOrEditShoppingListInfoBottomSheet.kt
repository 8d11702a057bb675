/*
 * Compose content for a bottom sheet where the user types a shopping list name and saves it. The
 * UI model supplies the heading and the starting name, and the caller controls whether saving is
 * allowed and what error shows through lambdas that are read on each recomposition. The sheet
 * holds only the typed name as local state. Any edit or clear clears a shown error, all-blank
 * input becomes empty, and the Save button or the keyboard Done action passes the current name to
 * onSaveButtonClicked. Two previews render the sheet in create and rename modes.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSIcons
import compose.PDSTheme

/**
 * Renders the header, the name field and the Save button in one column. The caller owns the
 * outcome of saving, the error text and whether saving is blocked, so this composable only reports
 * the name and asks for the error to be cleared.
 */
@Composable
fun CreateOrEditShoppingListInfoContent(
    createOrEditShoppingListInfoUiModel: CreateOrEditShoppingListInfoUiModel,
    onSaveButtonClicked: (listName: String) -> Unit,
    onCloseButtonClicked: () -> Unit,
    disableSaveButton: () -> Boolean,
    errorMessage: () -> String?,
    clearErrorMessage: () -> Unit,
) {
    // remember has no key, so the model's name seeds the field only on first composition, and a
    // later model with a different name does not reset what the user typed.
    var listName by remember { mutableStateOf(createOrEditShoppingListInfoUiModel.shoppingListName) }
    // The error lambda is read once per composition, and the edit and clear handlers below act on
    // this captured value to decide whether to call clearErrorMessage.
    val errorMsg = errorMessage()
    // Saving is not allowed while the name is empty or the caller disables it
    val disableSaveCTA = listName.isEmpty() || disableSaveButton()

    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once when the sheet enters composition and not again on
    // recomposition. The effect runs after the focusRequester modifier below is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .background(PDSTheme.colorBackgroundRaised),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Draws a small rounded bar, 79 by 4 dp, centered above the header.
        Box(
            modifier =
                Modifier
                    .padding(top = 10.dp)
                    .size(width = 79.dp, height = 4.dp)
                    .background(
                        color = PDSTheme.colorOutlineDisabled,
                        shape = RoundedCornerShape(PDSGlobal.borderRadius1000),
                    ),
        )

        //Sheet header content
        PDSSheetHeader(
            onCloseButtonClicked,
            modifier = Modifier.fillMaxWidth().padding(horizontal = PDSGlobal.space200),
            title = AnnotatedString(createOrEditShoppingListInfoUiModel.heading),
            navigation = null,
        )

        //Text field to accept "List name"
        PDSTextField(
            value = listName,
            onValueChange = {
                if (errorMsg != null) {
                    // Any keystroke clears the error, so a message about a rejected name
                    // disappears as soon as the user starts correcting it.
                    clearErrorMessage()
                }

                listName =
                    when {
                        // Trimming is used only for the blank check. For example, "   " becomes ""
                        // and keeps Save disabled, while " Milk " is stored with its spaces. A
                        // pasted 30-character name keeps only its first 25 characters, matching
                        // maxLength.
                        it.trim().isEmpty() -> ""
                        else -> it.take(25)
                    }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(
                        start = PDSGlobal.space400,
                        top = 10.dp,
                        end = PDSGlobal.space400,
                    ),
            placeholder = stringResource(R.string.enter_list_name),
            label = null,
            errorMessage = errorMsg,
            horizontalPadding = null,
            verticalPadding = null,
            iconOverlayState = {
                if (listName.isNotEmpty()) {
                    // The clear icon appears only while the field has text. Tapping it empties the
                    // name, which disables saving on the next recomposition.
                    PDSIconButton(
                        onClick = {
                            if (errorMsg != null) {
                                // Clearing also dismisses the error, the same as typing does.
                                clearErrorMessage()
                            }
                            listName = ""
                        },
                        modifier = Modifier.focusable(),
                        buttonVariant = PDSButtonVariant.TRANSPARENT,
                        icon = { PDSIcons.Filled.CloseBig() },
                    )
                }
            },
            focusState = false,
            isErrorShowing = errorMsg != null,
            maxLength = 25,
            textFieldSize = null,
            textFieldVariant = null,
            keyboardAction =
                KeyboardActions(onDone = {
                    if (disableSaveCTA.not()) {
                        // Done uses the same disableSaveCTA check as the button's disabled flag,
                        // so the keyboard cannot save an empty or caller-blocked name.
                        onSaveButtonClicked(listName)
                    }
                }),
        )

        //Save button
        PDSButton(
            onClick = { onSaveButtonClicked(listName) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PDSGlobal.space1200,
                        top = PDSGlobal.space400,
                        end = PDSGlobal.space1200,
                        bottom = PDSGlobal.space800,
                    ),
            disabled = disableSaveCTA,
            text = "Save",
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED,
        )
    }
}

/**
 * Previews create mode with the model's default name and no error. Save starts disabled if that
 * default is empty.
 */
@Composable
fun PreviewBottomSheet() {
    CreateOrEditShoppingListInfoContent(
        CreateOrEditShoppingListInfoUiModel(
            operationType = OperationType.CREATE,
        ),
        onSaveButtonClicked = {},
        onCloseButtonClicked = {},
        disableSaveButton = { false },
        errorMessage = { null },
        clearErrorMessage = {},
    )
}

@Composable
fun PreviewRenameBottomSheet() {
    // Previews rename mode with a prefilled name, so the clear icon shows and Save starts enabled.
    CreateOrEditShoppingListInfoContent(
        CreateOrEditShoppingListInfoUiModel(
            listName = "List Name",
            operationType = OperationType.RENAME,
        ),
        onSaveButtonClicked = {},
        onCloseButtonClicked = {},
        disableSaveButton = { false },
        errorMessage = { null },
        clearErrorMessage = {},
    )
}
