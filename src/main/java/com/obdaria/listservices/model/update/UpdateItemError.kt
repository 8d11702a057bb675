/*
 * Holds one error entry from an update response: code and message.
 */
package com.obdaria.listservices.model.update

data class UpdateItemError(val code: String? = null, val msg:String? = null)
