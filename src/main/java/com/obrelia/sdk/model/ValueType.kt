package com.obrelia.sdk.model

/**
 * Local extensions of the possible values the server
 * has to enable
 */
enum class ValueType {
    /**
     * Entries such as SSN, CVV and TOS are all caps, so valueOf needs that exact casing.
     */
    Generic,
    Name,
    Email,
    Amount,
    BankAccountNumber,
    RoutingNumber,
    Phone,
    SSN,
    DriverLicense,
    City,
    CreditCard,
    CVV,
    AddressLine1,
    AddressLine2,
    State,
    ZipCode,
    DateOfBirth,
    CreditCardExpiry,
    Country,
    TOS,
    Pin
}
