/*
 * Draws the chat input row for the ask-anything screen. The caller owns the text: it passes the
 * current value in, gets each edit back through onTextChange, and hears about the keyboard Search
 * key through onImeAction. It also hears through onTextFieldClick when the field gains focus.
 * While chatListState is LOADING, the field is disabled and its text color, placeholder and
 * leading icon switch to their disabled forms.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

import com.gg.uma.feature.askanythingai.ChatListState
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * This value is an Int, so RoundedCornerShape reads it as a percent of the shorter side, not as
 * dp; for example, a 56dp-high field gets corners of about 16.8dp.
 */
private const val TEXT_FIELD_CORNER_RADIUS = 30
/**
 * A weight of 400 is the normal weight, so typed text is not bold.
 */
private const val TEXT_FIELD_FONT_WEIGHT = 400
/**
 * The field starts at one line, grows to two as text wraps, and then scrolls inside those two
 * lines.
 */
private const val TEXT_FIELD_MAX_LINE = 2
private const val TEXT_FIELD_MIN_LINE = 1

/**
 * Stateless: the shown text changes only when the caller feeds the value from onTextChange back
 * into textInput.
 */
@Composable
fun BottomInputField(modifier: Modifier = Modifier,
                     textInput: String,
                     onTextChange: (String) -> Unit,
                     onImeAction: () -> Unit,
                     onTextFieldClick: () -> Unit,
                     chatListState: ChatListState = ChatListState.IDLE) {

    // Input is disabled while a response is loading
    val isInputDisabled = chatListState == ChatListState.LOADING

    val textFieldBackgroundColor =
        if (isInputDisabled) PDSTheme.colorBackgroundBaseline
        else PDSTheme.colorBackgroundBaseline

    // Typed text turns to the disabled color while loading; its line height comes from a larger
    // size token than its font size, which adds space between the two possible lines.
    val textStyle = TextStyle(color = if (isInputDisabled) PDSTheme.colorBackgroundDisabled
    else PDSTheme.colorForegroundNeutralMedium,
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight(TEXT_FIELD_FONT_WEIGHT),
        fontFamily = FontFamily.nunitoSans,
        lineHeight = PDSGlobal.fontSize500)

    // The focused and unfocused indicator colors are the same, so the underline does not change
    // when the field gains focus.
    val colors = TextFieldDefaults.textFieldColors(
        containerColor = PDSTheme.colorBackgroundBaseline,
        cursorColor = PDSTheme.colorForegroundNeutralHigh,
        focusedIndicatorColor = PDSTheme.colorForegroundNeutralMedium,
        unfocusedIndicatorColor = PDSTheme.colorForegroundNeutralMedium,
    )

    val borderColor = if (isInputDisabled) PDSTheme.colorOutlineNeutralLow
    else PDSTheme.colorOutlineNeutralLow

    // The sunken background is drawn before padding and clip, so the outer strip stays square. The
    // clip comes after the padding, so only the inner field area gets the rounded corners.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(color = PDSTheme.colorBackgroundSunken)
        .padding(horizontal = PDSGlobal.sizeWidth200, vertical = PDSGlobal.sizeHeight100)
        .clip(RoundedCornerShape(TEXT_FIELD_CORNER_RADIUS)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // With enabled false, the field can't be edited or focused, so the placeholder, icon and
        // focus callback follow the loading state too.
        TextField(
            value = textInput,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(width = PDSGlobal.borderWidth300, color = borderColor),
                    RoundedCornerShape(TEXT_FIELD_CORNER_RADIUS))
                .background(textFieldBackgroundColor)
                .onFocusChanged {
                    // This callback also runs for focus losses, so the check makes
                    // onTextFieldClick fire only when focus is gained; tapping a field that
                    // already has focus does not call it again.
                    if (it.isFocused) {
                        onTextFieldClick()
                    }
                },
            enabled = !isInputDisabled,
            textStyle = textStyle,
            placeholder = {
                Text(text = stringResource(
                    id = if (isInputDisabled) R.string.aaai_textfield_hint_disabled_state else R.string.ask_anything_ai_textfield_hint),
                    color = if (isInputDisabled) PDSTheme.colorBackgroundDisabled else PDSTheme.colorForegroundNeutralMedium,
                    fontSize = PDSGlobal.fontSize300,
                    fontFamily = FontFamily.nunitoSans)
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(if (isInputDisabled) R.drawable.ic_ai_search_disabled else R.drawable.ic_ai_search),
                    contentDescription = stringResource(R.string.contentDescSearchButton),
                    modifier = Modifier.size(PDSGlobal.space600),
                    tint = Color.Unspecified
                )
            },
            colors = colors,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onImeAction()
            }),
            maxLines = TEXT_FIELD_MAX_LINE,
            minLines = TEXT_FIELD_MIN_LINE
        )
    }
}

@Composable
fun previewBottomInputField() {
    // The sample text is a real value, not a hint, so the placeholder stays hidden; chatListState
    // keeps its IDLE default, so the enabled styling shows.
    BottomInputField(textInput = "Ask AI your question", onTextChange = {}, onImeAction = {}, onTextFieldClick = {})
}
