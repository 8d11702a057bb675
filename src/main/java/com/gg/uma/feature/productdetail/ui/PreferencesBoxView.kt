/*
 * Renders a preferences section with a bold title, a second label and a three-line text field
 * capped at a character limit. The field's text lives in a MutableState that the caller may pass
 * in or that defaults to a remembered empty string. Each accepted edit goes to onValueChange
 * first, then updates that state and a local error flag.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * A caller who needs to read or reset the text passes its own state; otherwise the text is
 * remembered inside this composable.
 */
@Composable
fun PreferencesBoxView(
    text: MutableState<String> = remember { mutableStateOf("") },
    maxChar: Int = integerResource(R.integer.mto_pref_note_char_length_one_twenty),
    onValueChange: (String) -> Unit
) {
    // The flag starts false on every accepted edit and is true only while the text length equals
    // maxChar. With maxChar 120, a 120-character edit sets it, a 121-character edit leaves text
    // and flag unchanged, and deleting back to 119 clears it.
    val error = remember { mutableStateOf(false) }
    ConstraintLayout {
        // The three elements stack vertically: the label below the title, and the field below the
        // label.
        val (prefTitleTextView, optionalTextView, editTextRef) = createRefs()

        PDSText(
            modifier = Modifier
                .padding(top = PDSGlobal.sizeHeight300)
                .constrainAs(prefTitleTextView) {
                }
                .padding(horizontal = PDSGlobal.space400)
                .focusable(true),
            text = stringResource(id = R.string.label_preferences),
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
        )
        PDSText(
            modifier = Modifier
                .padding(top = PDSGlobal.sizeHeight50)
                .constrainAs(optionalTextView) {
                    // The title's constrain block is empty, so it takes the layout's default
                    // top-start position.
                    top.linkTo(prefTitleTextView.bottom)
                }
                .padding(horizontal = PDSGlobal.space400)
                .focusable(true),
            text = stringResource(id = R.string.label_optional),
        )
        PDSTextField(
            modifier = Modifier
                .padding(vertical = PDSGlobal.sizeHeightMaxH100)
                .constrainAs(editTextRef) {
                    top.linkTo(optionalTextView.bottom)
                }
                .padding(horizontal = PDSGlobal.space400)
                .focusable(true),
            text = text.value,
            numberOfLines = 3,
            hintText = stringResource(R.string.hint_preferences),
            characterLimit = maxChar,
            isErrorState = error.value,
            supportText = if (error.value) {
                // Shown only while the error flag is set; null removes the support text.
                stringResource(R.string.mto_pref_max_char_limit_reached)
            } else {
                null
            },
            onValueChange = {
                // Input beyond the limit is ignored; reaching the limit exactly shows the error state
                if (it.length <= maxChar) {
                    // The caller receives the value before the local state changes.
                    onValueChange(it)
                    text.value = it
                    error.value = false
                    if (it.length == maxChar) {
                        error.value = true
                    }
                }
            },
        )
    }
}

@Preview
@Composable
fun PreviewPreferencesBoxView() {
    // The preview uses the default state and limit.
    PreferencesBoxView(onValueChange = {})
}
