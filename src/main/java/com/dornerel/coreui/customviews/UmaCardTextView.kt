/*
 * Masks a card number held in the text view so that only its last digits show behind bullets.
 * Attributes give the card type and a wallet flag; when a type is given, the text from XML is
 * formatted during construction, since the superclass constructor has already set it. Each
 * non-space pattern character consumes one position of the number, and only '1' positions copy the
 * digit there.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dornerel.coreui.R

class UmaCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var cardType: String? = null
    private var isFpWalletEnabled = false

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.UmaCardTextView)
            cardType = attributes.getString(R.styleable.UmaCardTextView_cardType)
            isFpWalletEnabled = attributes.getBoolean(R.styleable.UmaCardTextView_isFpWalletEnabled, false)
            cardType?.let { formatCardText(it) }
        }
    }

    fun formatCardText(cardType: String) {
        // The current text is the input, so it must hold the full, unformatted number.
        val fullCardNumber = text.toString()
        val cardPattern =
            if (cardType.uppercase() == CARD_TYPE_AMERICAN_EXPRESS) CARD_PATTERN_AMERICAN_EXPRESS
            else CARD_PATTERN_OTHERS
        // AMEX gets the 15-digit pattern and other types the 16-digit one; the wallet flag
        // overrides both with the short pattern.
        text = getFormattedText(fullCardNumber, if (isFpWalletEnabled) CARD_PATTERN_OTHERS_V2 else cardPattern, CARD_SPLIT_CHAR_SPACE)
    }

    private fun getFormattedText(cardNumber: String, pattern: String, splitChar: Char): String {
        val patternArray = pattern.toCharArray()
        val numberArray = when(isFpWalletEnabled){
            true -> {
                // With the wallet flag only the last 8 characters are used: "1234567812345678"
                // gives "12345678", and the short pattern's '1's at positions 4 to 7 show "5678".
                if( pattern == CARD_PATTERN_OTHERS_V2) cardNumber.takeLast(8).toCharArray()
                else cardNumber.takeLast(9).toCharArray()
            }
            false -> cardNumber.toCharArray()
        }
        var index = 0
        for (i in patternArray.indices) {
            if (patternArray[i] == splitChar) continue
            // The 16-digit pattern has its '1's at non-space positions 12 to 15, so
            // "1234567812345678" becomes "•••• •••• •••• 5678"; a shorter number leaves the
            // remaining '1's in place.
            if (patternArray[i] == '1') {
                if (index < numberArray.size) patternArray[i] = numberArray[index]
            }
            ++index
        }
        return String(patternArray)
    }
    companion object {
        const val CARD_TYPE_AMERICAN_EXPRESS = "AMEX"
        const val CARD_PATTERN_AMERICAN_EXPRESS = "•••• •••••• 11111"
        const val CARD_PATTERN_OTHERS = "•••• •••• •••• 1111"
        const val CARD_PATTERN_AMERICAN_EXPRESS_V2 = "•••• 11111"
        const val CARD_PATTERN_OTHERS_V2 = "•••• 1111"
        const val CARD_SPLIT_CHAR_SPACE = ' '
    }
}
