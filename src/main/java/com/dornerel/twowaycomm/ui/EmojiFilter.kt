/*
 * Supplies an input filter that rejects any inserted text containing a surrogate, other-symbol or
 * non-spacing-mark character.
 */
package com.dornerel.twowaycomm.ui

import android.text.InputFilter

object EmojiFilter {

    val filter: Array<InputFilter>
        get() = arrayOf(InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                var type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() ||
                    type == Character.OTHER_SYMBOL.toInt() ||
                    type == Character.NON_SPACING_MARK.toInt()) {
                    // Returning an empty string drops the whole inserted range, not only the
                    // matching character, while null keeps the input unchanged.
                    return@InputFilter ""
                }
            }
            return@InputFilter null
        })
}
