/*
 * Holds stateless helpers for mask-driven text input, email and US phone validation, and
 * mid-string ellipsis trimming; none of them calls another.
 */
package unnamed

import android.text.InputFilter
import java.util.regex.Pattern
import kotlin.math.ceil

object TextUtils {

    /**
     * Collects the literal mask characters from position up to the next '#'. For example, mask
     * "(###) ###" at position 4 gives ") ", and a position at or past the end gives an empty
     * builder.
     */
    fun editTextLoopToNextChar(maskEdit: String, position: Int): StringBuilder {
        var token: StringBuilder = StringBuilder()
        for (s in position until maskEdit.length) {
            if (maskEdit[s] == '#') return token
            token.append(maskEdit[s])
        }
        return token
    }

    fun setLengthEditText(maskText: String): Array<InputFilter> {
        // Limits input to exactly the mask's length, literal characters included.
        val maxLengthFilter: InputFilter.LengthFilter = InputFilter.LengthFilter(maskText.length)
        return arrayOf(maxLengthFilter)
    }

    fun isValidEmail(email: String): Boolean {
        if (email.isEmpty()) return false
        val emailPattern: Pattern = Pattern.compile(
            "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$"
            , Pattern.CASE_INSENSITIVE
        )
        return emailPattern.matcher(email).matches()
    }

    fun isValidUSphoneNum(number: String): Boolean {
        // After a non-empty regex match, the characters at index 0 and 3 of the raw string must
        // not be '0' or '1'; "2125551234" passes.
        return (!android.text.TextUtils.isEmpty(number) && Pattern.matches(
            "^1?(\\W*)?[0-9]\\d{2}(\\W*)?[0-9]\\d{2}(\\W*)?\\d{4}$",
            number
        )
                && (number.get(0) != '0')
                && (number.get(3) != '0')
                && (number.get(0) != '1')
                && (number.get(3) != '1'))


    }
    fun applyMidEllipsisTrim(
        originalString: String?,
        visibleLength: Int,
        ellipsisPercentage: Float
    ): String {
        // A null input returns "".
        var originalString: String = originalString ?: return ""
        val ELIPSIS_SYMBOL = "..."
        val ELIPSIS_LENGTH = 3
        // Strings that already fit in visibleLength minus 3 are returned unchanged, and so is
        // everything when visibleLength is 3 or less.
        if (visibleLength - ELIPSIS_LENGTH < 1 || originalString.length <= visibleLength - ELIPSIS_LENGTH) {
            return originalString
        }
        val h: Int = ceil(originalString.length * ellipsisPercentage).toInt()
        val r: Int =
            ceil((originalString.length - (visibleLength - ELIPSIS_LENGTH)) * ellipsisPercentage).toInt()
        // Index where the kept tail of the string starts
        val tailStart = originalString.length - (visibleLength - ELIPSIS_LENGTH) - r + ELIPSIS_LENGTH + h
        // Trace with length 20, visibleLength 10 and 0.5: h=10, r=7, tailStart=19, so the result
        // is the first 3 characters, then "...", then the last 1.
        if (originalString.length > tailStart) {
            var newValue = originalString.substring(0, h - r)
            newValue += ELIPSIS_SYMBOL
            newValue += originalString.substring(tailStart)
            originalString = newValue
            return originalString
        }
        return originalString
    }
}
