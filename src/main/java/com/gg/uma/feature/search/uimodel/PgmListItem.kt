/*
 * Gson maps a program list entry's JSON keys onto these fields; response is the only one a direct
 * constructor call must supply.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class PgmListItem(
    @SerializedName("pgmName")
    val pgmName: String? = null,
    @SerializedName("appMsg")
    val appMsg: String? = null,
    @SerializedName("response")
    val response: Response?,
    @SerializedName("appCode")
    val appCode: String? = null,
    @SerializedName("order")
    val order: String? = null
)
