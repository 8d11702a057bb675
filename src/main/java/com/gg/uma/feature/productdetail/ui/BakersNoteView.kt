/*
 * The text and the error flag are kept in local remembered state, so the field shows its own copy
 * of the note. The note parameter is read only on first composition; later changes to it don't
 * reach the field. Each edit passes through onValueChange, which either accepts it (callback,
 * text, error) or drops it entirely.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The baker's note of the custom cake page: a header and a text field that starts with [note].
 * Every accepted edit is handed to [onNoteChange]; input past [maxChar] is refused and shows the
 * limit message.
 */
@Composable
fun BakersNoteView(
    header: String,
    note: String,
    onNoteChange: (String) -> Unit,
    maxChar: Int = integerResource(R.integer.mto_pref_note_char_length_one_twenty),
) {
    // remember has no key, so a later value of note is ignored while this composable stays in the
    // composition.
    val text = remember { mutableStateOf(note) }
    // The error flag is true only while the text is exactly at the limit.
    val error = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(horizontal = PDSGlobal.space400)) {
        PDSText(
            modifier = Modifier.padding(top = PDSGlobal.sizeHeight300),
            text = header,
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
        )
        // text.value drives the field, so a refused edit leaves the old text on screen.
        PDSTextField(
            modifier = Modifier.padding(vertical = PDSGlobal.sizeHeightMaxH100),
            text = text.value,
            numberOfLines = 3,
            hintText = stringResource(R.string.hint_preferences),
            characterLimit = maxChar,
            isErrorState = error.value,
            supportText = if (error.value) {
                // Shown only while the error flag is set, meaning the note has reached the limit.
                stringResource(R.string.mto_pref_max_char_limit_reached)
            } else {
                null
            },
            onValueChange = {
                if (it.length <= maxChar) {
                    // The callback runs before the local state changes, and refused edits never
                    // reach it.
                    onNoteChange(it)
                    text.value = it
                    // With maxChar 120, a 119-character note shows no error and 120 characters
                    // shows the message. A 121st character is refused, so the text stays at 120
                    // and the error remains. Deleting one character clears it.
                    error.value = it.length == maxChar
                }
            }
        )
    }
}
