/*
 * Gson fills this from the miscInfo block of a suggest reply; any key missing from the JSON leaves
 * its property null.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MiscInfo(
    @SerializedName("attributionToken")
    @Expose
    var attributionToken: String? = null,
    @SerializedName("query")
    @Expose
    var query: String? = null
)
