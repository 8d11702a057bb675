/*
 * Holds one item's result in an update response: id, code, message.
 */
package com.obdaria.listservices.model.update

data class UpdateItemResponse(val id: String? = null, val code: String? = null, val msg:String? = null)
