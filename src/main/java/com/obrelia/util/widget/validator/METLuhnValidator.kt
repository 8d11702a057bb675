/*
 * Checks a card number with the Luhn checksum after removing spaces and trimming characters up to
 * ' ' from both ends. More than 19 characters or any non-digit fails, and empty input is accepted.
 */
package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

class METLuhnValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) {
            return true
        }
        var cardNumber = text.toString().replace(" ", "")
        // Trim leading and trailing characters up to ' '
        var startIndex = 0
        var endIndex = cardNumber.length - 1
        var firstFlag = false
        // The first phase advances startIndex past blanks. Once firstFlag is set, the second phase
        // pulls endIndex back. All-blank text leaves startIndex past endIndex, which gives an
        // empty string.
        while (startIndex <= endIndex) {
            val endFlag = cardNumber[if (firstFlag) endIndex else startIndex] <= ' '
            if (firstFlag) {
                if (!endFlag) {
                    break
                }
                endIndex--
            } else {
                if (!endFlag) {
                    firstFlag = true
                } else {
                    startIndex++
                }
            }
        }
        cardNumber = cardNumber.subSequence(startIndex, endIndex + 1).toString()
        if (cardNumber.length > 19) {
            return false
        }
        var sum = 0
        var alternate = false
        for (i in cardNumber.length - 1 downTo 0) {
            // A non-digit makes the text invalid.
            val cardNoSubStr = cardNumber.substring(i, i + 1).toIntOrNull() ?: return false
            var tproduct = 0
            // Every second digit from the right is doubled, and a two-digit product has its digits
            // added: 7 doubles to 14, then 4 plus 1 gives 5.
            if (alternate) {
                tproduct = cardNoSubStr * 2
                if (tproduct > 9) {
                    tproduct = tproduct % 10 + 1
                }
            } else {
                tproduct = cardNoSubStr
            }
            sum += tproduct
            alternate = !alternate
        }
        return sum % 10 == 0
    }
}
