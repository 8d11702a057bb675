/*
 * Wraps the JSON "errors" array as a list of zone errors, or null.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class AEMParityZoneErrorResponse(

    @SerializedName("errors")
    var error: List<AemZoneError>? = null,
)
