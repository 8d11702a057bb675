package com.obrelia.cpsdk

/**
 * The bank-login aggregator sent with a request: which adapter (ALL_DATA or PWMB) serves it, with
 * that adapter's own details. Null fields are left out of the JSON.
 */
data class Aggregator(
    val adapter: String? = null,
    val PWMB: PWMB? = null,
    val allDataSessionId: AllDataSessionId? = null,
    val source: String? = null,
    val relink: Boolean? = null,
    val aggregatorTransactionId: String? = null
)

data class AllDataSessionId(val allDataSessionID: String?)
