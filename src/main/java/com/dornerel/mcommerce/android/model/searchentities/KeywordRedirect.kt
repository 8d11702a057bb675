/*
 * Carries a keyword redirect from a search response: the original query, the redirected URL and
 * the redirected query. Each is null when its JSON key is missing.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KeywordRedirect(
    @SerializedName("redirectedUrl")
    @Expose
    var redirectedUrl: String? = null,
    @SerializedName("redirectedQuery")
    @Expose
    var redirectedQuery: String? = null,
    @SerializedName("originalQuery")
    @Expose
    var originalQuery: String? = null
)
