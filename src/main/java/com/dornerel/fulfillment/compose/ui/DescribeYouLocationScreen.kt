/*
 * Collects a free-text description of where the user is, capped at a character limit, then either
 * continues with that text or switches to choosing a parking spot. DescribeYourLocationComposable
 * owns the text state and passes the same MutableState into TextFieldWithCount, which writes it on
 * each accepted edit and reads it for the visible counter and the spoken description. The Continue
 * button reads the value only when clicked. Navigation goes back to the caller through two lambdas
 * that default to doing nothing.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import compose.PDSGlobal

/**
 * Enforced in TextFieldWithCount by rejecting edits, and shown by the counter as, for example, "12
 * / 250".
 */
private const val MAX_CHARACTERS = 250
private const val MAX_LINES = 4
/**
 * With min and max lines both at four, the field keeps a fixed four-line height whether it is
 * empty or full.
 */
private const val MIN_LINES = 4
/**
 * A hard-coded literal appended after the count in the accessibility description, unlike the other
 * text, which comes from resources.
 */
private const val TEXT_CHARACTERS = "characters"

@Composable
fun DescribeYourLocationComposable(navigateToNextScreen: (String) -> Unit = {}, navigateToParkingSpotsScreen: () -> Unit = {}) {
    // The single copy of the text, shared by the field, the counter and the Continue click
    // handler.
    val text = remember { mutableStateOf("") }

    // SpaceBetween pins the title and input group to the top and the buttons to the bottom of the
    // full-height sheet.
    Column(modifier = Modifier.fillMaxSize()
        .background(colorResource(id = R.color.bottom_sheet_bg_color))
        .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            DugScreenTitle(text = stringResource(id = R.string.describe_your_location))
            DugScreenDescription(text = stringResource(id = R.string.park_near_store_entrance))
            TextFieldWithCount(
                text = text,
                maxLines = MAX_LINES,
                minLines = MIN_LINES,
                isCharacterCounterEnabled = true,
                maxChar = MAX_CHARACTERS
            )
            val example = stringResource(R.string.example_describe_your_location)
            Text(
                text = example,
                modifier = Modifier.padding(start = PDSGlobal.space400),
                color = colorResource(id = R.color.neutral_coffee_Grey),
                fontSize = PDSGlobal.fontSize100
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            DugPrimaryButton(
                text = stringResource(id = R.string.continue_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
                onClick = {
                    navigateToNextScreen(text.value)
                }
            )
            DugTextButton(text = stringResource(id = R.string.parking_spot_title)) {
                navigateToParkingSpotsScreen.invoke()
            }
        }
    }
}

/**
 * Bordered text field that can show a live character count; with the default maxChar of
 * Int.MAX_VALUE no edit is ever rejected for length. Edits go straight into the caller's
 * MutableState, so the caller sees every accepted change, and the field takes focus once when it
 * first appears.
 */
@Composable
fun TextFieldWithCount(
    modifier: Modifier = Modifier,
    text: MutableState<String>,
    maxLines: Int = 1,
    minLines: Int = 1,
    isCharacterCounterEnabled: Boolean = false,
    maxChar: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    val focusRequester = remember { FocusRequester() }
    val label = stringResource(id = R.string.describe_your_location)
    Column(
        modifier
            .padding(horizontal = PDSGlobal.space400)
            .padding(top = PDSGlobal.space800, bottom = PDSGlobal.space200)
            .background(colorResource(id = R.color.white))
            .border(
                PDSGlobal.borderWidth150,
                colorResource(id = R.color.blue_active_border_color),
                RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .semantics {
                // Set on the whole bordered box, so it is read as one item, for example the label
                // followed by "12/ 250 characters"; it is rebuilt as text.value changes.
                contentDescription = "$label ${text.value.length}/ $maxChar $TEXT_CHARACTERS"
            },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        BasicTextField(
            value = text.value,
            onValueChange = {
                // Input longer than maxChar is ignored
                if (it.length <= maxChar)
                    text.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .padding(horizontal = PDSGlobal.space400)
                .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space200),
            textStyle = TextStyle(
                color = colorResource(id = R.color.uma_coreui_new_edit_text_text_color),
                fontSize = PDSGlobal.fontSize300
            ),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            maxLines = maxLines,
            minLines = minLines
        )
        // The Unit key makes this run once on entering composition rather than after every
        // keystroke; by then the requester is attached to the field through its modifier above.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        if (isCharacterCounterEnabled) {
            // Hidden from accessibility services because the box's content description already
            // speaks the same count.
            Text(
                text = "${text.value.length} / $maxChar",
                modifier = Modifier
                    .padding(end = PDSGlobal.space400, bottom = PDSGlobal.space400)
                    .align(Alignment.End)
                    .semantics { invisibleToUser() },
                color = colorResource(id = R.color.neutral_coffee_Grey),
                fontSize = PDSGlobal.fontSize100,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        }
    }
}


/**
 * Relies on the no-op default lambdas, so the buttons do nothing here.
 */
@Preview(showBackground = true)
@Composable
fun DescribeYourLocationPreview() {
    DescribeYourLocationComposable()
}
