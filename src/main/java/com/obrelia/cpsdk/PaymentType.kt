/*
 * Module-internal CREDIT and ACH kinds, separate from the public PaymentType in the external
 * package.
 */
package com.obrelia.cpsdk

internal enum class PaymentType {
    CREDIT,
    ACH
}
