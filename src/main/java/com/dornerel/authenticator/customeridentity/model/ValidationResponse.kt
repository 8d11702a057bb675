package com.dornerel.authenticator.customeridentity.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.oktamfa.model.Error

/**
 * Parsed validation reply. isValid stays null, rather than false, when the key is absent, next to
 * any "errors" entries.
 */
data class ValidationResponse(
    @SerializedName("isValid")
    val isValid: Boolean? = null,
    @SerializedName("errors")
    var error : List<Error>? = null
)
