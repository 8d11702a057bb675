/*
 * Groups the accounts, kept as a raw Gson JsonArray, with a customer and a nullable aggregator.
 */
package com.obrelia.cpsdk

import com.google.gson.JsonArray

data class OnlineBankLoginEstablishRequest (
    var account: JsonArray,
    var aggregator: Aggregator?,
    var customer: Customer
)
