package com.dornerel.authenticator.customeridentity.model

/**
 * With Gson's default naming, ErrorString maps to a JSON key spelled exactly "ErrorString".
 */
data class Error(
    val ErrorString: String? = null,
    val errorCode: String? = null
)
