package com.obrelia.cpsdk

/**
 * The page configuration answer; pageJson, the page setup as a JSON
 * text, is handed to the configuration manager as it is.
 */
data class ConfigurationResponse(
    val transactionStatus: String? = null,
    val transactionStatusCode: Int? = null,
    val transactionStatusDescription: String? = null,
    val pageJson: String
)
