package com.gg.uma.feature.gifting.resultHandler

import android.text.SpannableStringBuilder

import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.textToBoldSpan

class GiftingTextSpannableUtil {
    companion object {
        /**
         * Highlights the text after the first new line character with a semi-bold font.
         * @param string The original string to format.
         * @return A SpannableStringBuilder with formatted text.
         */
        @JvmStatic
        fun highlightPostNewlineMessageWithSemiBold(
            string: String
        ): SpannableStringBuilder {
            // Only the first newline counts: "A\nB\nC" bolds "B\nC". A trailing newline passes an
            // empty string to textToBoldSpan.
            val index = string.indexOf('\n')
            return if (index != -1) {
                val afterNewLine =
                    string.substring(index + 1)
                string.textToBoldSpan(
                    afterNewLine,
                    R.font.nunito_sans_semi_bold,
                    true,
                ) // Highlight text after the new line
            } else {
                // Without a newline nothing is bolded and the text is returned as a plain span.
                SpannableStringBuilder().append(string) // If no new line character found, return the original string
            }
        }
    }
}
