package com.dornerel.coreui.pantry.components.text

/**
 * A named text style of the pantry: the size and weight of a kind of text, so callers can ask for
 * the style instead of the two tokens.
 */
class PDSTextStyle(val size: TextToken.Size, val weight: TextToken.Weight) {
    companion object {
        /**
         * The fourth headline level, for titles set as text inside headers.
         */
        val titleHeadlineFour = PDSTextStyle(TextToken.Size.Large, TextToken.Weight.SemiBold)
    }
}
