package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.dornerel.coreui.pantry.components.inputtext.InlineAlertType
import com.dornerel.coreui.pantry.components.inputtext.PDSInlineAlert
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The Text Field lets the user enter and edit text: an optional label above an input box, with an
 * optional trailing slot inside the box and a supporting line (helper text, error message and
 * character count) below it.
 *
 * The field shows [value] and reports edits through [onValueChange]; it keeps no text of its own.
 * [modifier] applies to the whole field, so focus requesters and focus listeners given in it reach
 * the input box inside.
 *
 * Several parameters have a second, older name that the callers still use: [text] for [value],
 * [placeHolder] and [hintText] for [placeholder], [supportText] for [helperText], [error],
 * [isErrorShowing] and [isErrorState] for [isError], [trailingContent] and [iconOverlayState] for
 * [trailing], [keyboardAction] for [keyboardActions], [numberOfLines] for [maxLines] and
 * [characterLimit] for [maxLength]. Either name may be given.
 *
 * @param value Text shown in the field
 * @param onValueChange Called with the new text on each edit. With a [maxLength], the new text is
 * cut to that length first.
 * @param modifier Modifier to apply to the field
 * @param label Text above the input box; null shows none
 * @param placeholder Text shown in the empty input box
 * @param helperText Supporting text below the input box
 * @param errorMessage Shown below the input box in place of the helper text while in error
 * @param isError Draws the field in the error state
 * @param disabled Greys the field out and blocks input
 * @param trailing Content at the end of the input box, such as a clear button
 * @param visualTransformation Formats the text for display only
 * @param contentDescription Spoken by accessibility services for the input box
 * @param keyboardOptions Keyboard type and IME action
 * @param keyboardActions Actions run for the IME actions
 * @param onNextAction Run after the default action when the user presses the Next or Done key
 * @param singleLine Keeps the text on one line, unless more than one line is allowed by
 * [maxLines]
 * @param minLines Minimum visible lines
 * @param maxLines Maximum visible lines; by default one for a single-line field, else unlimited
 * @param maxLength Maximum number of characters; also shows a character count below the box
 * @param height Fixed height of the input box
 * @param horizontalPadding Start and end padding inside the input box
 * @param verticalPadding Top and bottom padding inside the input box
 * @param focusState Draws the input box as focused even when it has no focus
 * @param textFieldSize Minimum height of the input box; null is [PDSTextFieldSize.MEDIUM]
 * @param textFieldVariant Look of the input box; null is [PDSTextFieldVariant.OUTLINED]
 */
@Composable
fun PDSTextField(
    value: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    errorMessage: String? = null,
    isError: Boolean = false,
    disabled: Boolean = false,
    trailing: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentDescription: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    onNextAction: (() -> Unit)? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int? = null,
    maxLength: Int? = null,
    height: Dp? = null,
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
    focusState: Boolean = false,
    textFieldSize: PDSTextFieldSize? = null,
    textFieldVariant: PDSTextFieldVariant? = null,
    text: String? = null,
    placeHolder: String? = null,
    hintText: String? = null,
    supportText: String? = null,
    error: Boolean = false,
    isErrorShowing: Boolean = false,
    isErrorState: Boolean = false,
    trailingContent: @Composable (() -> Unit)? = null,
    iconOverlayState: @Composable (() -> Unit)? = null,
    keyboardAction: KeyboardActions? = null,
    numberOfLines: Int? = null,
    characterLimit: Int? = null,
) {
    val fieldText = text ?: value
    val fieldPlaceholder = placeholder ?: placeHolder ?: hintText
    val fieldHelperText = helperText ?: supportText
    val fieldTrailing = trailing ?: trailingContent ?: iconOverlayState
    val fieldMaxLength = maxLength ?: characterLimit
    val fieldMaxLines = maxLines ?: numberOfLines
    val inError = isError || error || isErrorShowing || isErrorState
    // A field allowed more than one line is multi-line even if singleLine is left at its default.
    val fieldSingleLine = singleLine && (fieldMaxLines == null || fieldMaxLines <= 1)
    val lines = fieldMaxLines ?: if (fieldSingleLine) 1 else Int.MAX_VALUE
    val variant = textFieldVariant ?: PDSTextFieldVariant.OUTLINED

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val showFocus = (isFocused || focusState) && !disabled

    // Error wins over focus, and disabled over both.
    val borderColor = when {
        disabled -> PDSTheme.colorOutlineDisabled
        inError -> PDSTheme.colorOutlineError
        showFocus -> PDSTheme.colorOutlinePrimary
        variant == PDSTextFieldVariant.FILLED -> PDSTheme.colorBackgroundTransparent
        else -> PDSTheme.colorOutlineNeutralMedium
    }
    val borderWidth = if (showFocus || inError) PDSGlobal.borderWidth300 else PDSGlobal.borderWidth100
    val backgroundColor = when {
        disabled -> PDSTheme.colorBackgroundDisabled
        variant == PDSTextFieldVariant.FILLED -> PDSTheme.colorBackgroundSunken
        else -> PDSTheme.colorBackgroundBaseline
    }
    val shape = RoundedCornerShape(PDSGlobal.borderRadius200)

    // The given actions win; otherwise onNextAction follows the default Next and Done behaviour.
    val actions = keyboardActions ?: keyboardAction ?: onNextAction?.let { action ->
        KeyboardActions(
            onNext = {
                defaultKeyboardAction(ImeAction.Next)
                action()
            },
            onDone = {
                defaultKeyboardAction(ImeAction.Done)
                action()
            },
        )
    } ?: KeyboardActions.Default

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
    ) {
        label?.let {
            PDSText(
                text = it,
                color = if (disabled) TextToken.Color.Muted else TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small,
                weight = TextToken.Weight.SemiBold,
            )
        }
        BasicTextField(
            value = fieldText,
            onValueChange = { newText ->
                onValueChange(fieldMaxLength?.let { newText.take(it) } ?: newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .let { box -> height?.let { box.height(it) } ?: box.heightIn(min = (textFieldSize ?: PDSTextFieldSize.MEDIUM).minHeight) }
                .let { box -> contentDescription?.let { description -> box.semantics { this.contentDescription = description } } ?: box },
            enabled = !disabled,
            textStyle = TextStyle(
                color = if (disabled) PDSTheme.colorForegroundDisabled else PDSTheme.colorForegroundNeutralHigh,
                fontFamily = FontFamily.nunitoSans,
                fontSize = PDSGlobal.fontSize300,
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = fieldSingleLine,
            maxLines = lines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(PDSTheme.colorForegroundPrimary),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .background(color = backgroundColor, shape = shape)
                        .border(width = borderWidth, color = borderColor, shape = shape)
                        .padding(
                            horizontal = horizontalPadding ?: PDSGlobal.space400,
                            vertical = verticalPadding ?: PDSGlobal.space300,
                        ),
                    verticalAlignment = if (fieldSingleLine) Alignment.CenterVertically else Alignment.Top,
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        if (fieldText.isEmpty() && fieldPlaceholder != null) {
                            PDSText(
                                text = fieldPlaceholder,
                                color = if (disabled) TextToken.Color.Muted else TextToken.Color.NeutralLow,
                                size = TextToken.Size.Large,
                                maxLines = lines,
                            )
                        }
                        innerTextField()
                    }
                    fieldTrailing?.let {
                        Box(modifier = Modifier.padding(start = PDSGlobal.space200)) { it() }
                    }
                }
            },
        )
        // The error message replaces the helper text while in error; without one, the helper text
        // itself is shown as the error.
        val supportingText = if (inError) errorMessage ?: fieldHelperText else fieldHelperText
        if (supportingText != null || fieldMaxLength != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    supportingText?.let {
                        if (inError) {
                            PDSInlineAlert(text = it, inlineAlertType = InlineAlertType.Error)
                        } else {
                            PDSText(
                                text = it,
                                color = if (disabled) TextToken.Color.Muted else TextToken.Color.NeutralLow,
                                size = TextToken.Size.Small,
                            )
                        }
                    }
                }
                fieldMaxLength?.let {
                    PDSText(
                        text = "${fieldText.length}/$it",
                        modifier = Modifier.padding(start = PDSGlobal.space200),
                        color = if (inError) TextToken.Color.Error else TextToken.Color.NeutralLow,
                        size = TextToken.Size.Small,
                    )
                }
            }
        }
    }
}

/**
 * Shows an empty field with label and helper text, a filled one with the trailing slot, and one in
 * error.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTextField() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
    ) {
        PDSTextField(
            value = "",
            onValueChange = {},
            label = "Label",
            placeholder = "Placeholder",
            helperText = "Helper text",
        )
        PDSTextField(
            value = "Text",
            onValueChange = {},
            label = "Label",
            trailing = ComposableSingletons_PDSTextFieldKt.`lambda-2`,
            maxLength = 25,
        )
        PDSTextField(
            value = "Text",
            onValueChange = {},
            label = "Label",
            isError = true,
            errorMessage = "Error message",
        )
    }
}
