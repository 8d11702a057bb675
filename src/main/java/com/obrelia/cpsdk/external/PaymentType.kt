package com.obrelia.cpsdk.external

// Payment instrument type
enum class PaymentType {
    /**
     * Public counterpart of the internal cpsdk.PaymentType; constant names match.
     */
    CREDIT,
    ACH
}
