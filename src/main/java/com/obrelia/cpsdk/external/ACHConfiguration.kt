/*
 * Bundles four required, non-null strings into one value-compared data class.
 */
package com.obrelia.cpsdk.external

data class ACHConfiguration(val apiKey: String, val apiSecret: String, val subscriberId: String, val token: String)
