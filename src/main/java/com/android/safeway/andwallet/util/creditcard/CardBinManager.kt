/*
 * Finds a card's brand from the first six digits of its number by scanning a fixed table of
 * inclusive numeric ranges. The only state is that table, so calls need no particular order. A
 * number that is too short, has a non-numeric first six characters or falls outside every range
 * yields UNKNOWN_CARD.
 */
package com.android.safeway.andwallet.util.creditcard

class CardBinManager {

    class CardBin(var rangeStart: Int, var rangeEnd: Int, var brand: CardBrand)

    /**
     * Each range includes both ends, and the first match in declaration order wins. Single-value
     * entries such as 650600 sit between two DISCOVER spans.
     */
    private val binRanges: Array<CardBin> = arrayOf(
            CardBin(340000, 349999, CardBrand.AMEX),
            CardBin(370000, 379999, CardBrand.AMEX),
            CardBin(400000, 499999, CardBrand.VISA),
            CardBin(510000, 559999, CardBrand.MASTERCARD),
            CardBin(222100, 272099, CardBrand.MASTERCARD),
            CardBin(300000, 305999, CardBrand.DINERS),
            CardBin(309500, 309599, CardBrand.DINERS),
            CardBin(352800, 358999, CardBrand.JCB),
            CardBin(360000, 369999, CardBrand.DINERS),
            CardBin(380000, 399999, CardBrand.DINERS),
            CardBin(601100, 601103, CardBrand.DISCOVER),
            CardBin(601104, 601104, CardBrand.PAYPAL),
            CardBin(601105, 601109, CardBrand.DISCOVER),
            CardBin(601120, 601149, CardBrand.DISCOVER),
            CardBin(601174, 601174, CardBrand.DISCOVER),
            CardBin(601177, 601177, CardBrand.DISCOVER),
            CardBin(601186, 601199, CardBrand.DISCOVER),
            CardBin(622126, 622925, CardBrand.CUP),
            CardBin(624000, 626999, CardBrand.CUP),
            CardBin(628200, 628899, CardBrand.CUP),
            CardBin(644000, 650599, CardBrand.DISCOVER),
            CardBin(650600, 650600, CardBrand.PAYPAL),
            CardBin(650601, 650609, CardBrand.DISCOVER),
            CardBin(650610, 650610, CardBrand.PAYPAL),
            CardBin(650611, 659999, CardBrand.DISCOVER))

    fun getCardBrand(pan: String): CardBrand {
        if (6 > pan.length) {
            return CardBrand.UNKNOWN_CARD
        }
        var binString = pan.substring(0, 6)
        // A non-digit in the first six characters, as in "4111-1", makes the parse throw and ends
        // the lookup.
        var binInt = try {
            Integer.valueOf(binString)
        } catch (nfe: NumberFormatException) {
            return CardBrand.UNKNOWN_CARD
        }
        // For example, "4111111111111111" gives 411111, which lies in 400000..499999, so the
        // result is VISA.
        return binRanges.find { binInt in it.rangeStart..it.rangeEnd }?.brand ?: CardBrand.UNKNOWN_CARD
    }
}
