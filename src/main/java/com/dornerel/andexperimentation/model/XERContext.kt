package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

/**
 * The page the request comes from and the user it is made for.
 */
data class XERContext(
    @SerializedName("page") var page: XERPage? = null,
    @SerializedName("user") var user: XERUser? = null
)
