/*
 * Lists four payment kinds: CreditCard, ACH, Wallet and Gift.
 */
package com.obrelia.sdk.model

enum class SupportedPaymentType {
    CreditCard,
    ACH,
    Wallet,
    Gift
}
