/*
 * Outermost confirmation JSON object, which wraps the object under the "root" key.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ConfirmationResponse(
    @SerializedName("root")
    val root: ConfirmationRoot
)
