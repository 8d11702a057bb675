/*
 * Lists the card brands this package recognises, each with a fixed integer identifier.
 */
package com.android.safeway.andwallet.util.creditcard

enum class CardBrand(val brandIdentifier: Int) {
    VISA(701),
    MASTERCARD(702),
    AMEX(703),
    PAYPAL(704),
    DISCOVER(705),
    JCB(706),
    DINERS(707),
    INSTAPAYMENT(708),
    LASER(709),
    DISCOVER_CUP(711),
    CUP(712),
    UNKNOWN_CARD(720)
}
