/*
 * The page a request comes from, sent as its pageId.
 */
package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

data class XERPage(
    @SerializedName("pageId") var pageId: String? = null
)
