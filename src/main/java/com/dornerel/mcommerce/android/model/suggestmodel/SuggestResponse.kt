/*
 * Top-level model that Gson builds from a suggest reply, nesting a ResponseHeader, a Response and
 * a MiscInfo; each part stays null if its key is missing.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestResponse (
    @SerializedName("responseHeader")
    @Expose
    var responseHeader: ResponseHeader? = null,

    @SerializedName("response")
    @Expose
    var response: Response? = null,

    @SerializedName("miscInfo")
    var miscInfo: MiscInfo? = null
)
