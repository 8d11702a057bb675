/*
 * Card networks a scanned card can be classed as, plus other and mealcard.
 */
package com.torrator.android.dyscan;

public enum CardBrand2 {
    visa,
    mastercard,
    amex,
    discover,
    unionpay,
    dinersclub,
    jcb,
    maestro,
    nationalVietnam,
    national,
    other,
    mealcard
}
