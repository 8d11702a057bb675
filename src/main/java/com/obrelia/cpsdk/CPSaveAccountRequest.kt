package com.obrelia.cpsdk

import com.google.gson.JsonArray

/**
 * The account request before encryption: the accounts as nested JSON, the customer, and the
 * aggregator when a bank login made the accounts.
 */
data class CPSaveAccountRequest(
    val accounts: JsonArray? = null,
    val customer: Customer,
    val aggregator: Aggregator? = null
)
