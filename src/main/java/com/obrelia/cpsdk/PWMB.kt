package com.obrelia.cpsdk

// Data Structures for PWMB
data class PWMB(
    var type: String? = null,
    var userIdentificationDetails: UserIdentificationDetailsPWMB? = null,
    var requestSignature: String? = null,
    var callType: String? = null,
    var oblTransactionType: String? = null,
    var merchantReference: String? = null,
    var status: String? = null,
    var panel: String? = null,
    var paymentType: String? = null,
    var paymentProviderType: String? = null,
    var paymentAccountVerified: String? = null,
    var returnUrl: String? = null
)
