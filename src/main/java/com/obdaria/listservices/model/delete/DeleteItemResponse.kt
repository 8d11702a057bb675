/*
 * Gson model of one item's delete result: an id plus optional code, message and status fields as
 * the server names them.
 */
package com.obdaria.listservices.model.delete

import com.google.gson.annotations.SerializedName

data class DeleteItemResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("msg") val msg: String? = null,
    @field:SerializedName("statusCode") val statusCode: String?,
    @field:SerializedName("message") val message: String?
)
