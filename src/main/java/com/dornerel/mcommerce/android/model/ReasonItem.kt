/*
 * Serializable Gson model of a reason. The JSON keys "ID" and "Reason" differ in case from the
 * property names, and missing values default to false, 0 and null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReasonItem(

	@field:SerializedName("adminOnly")
	val adminOnly: Boolean = false,

	@field:SerializedName("ID")
	val id: Int = 0,

	@field:SerializedName("Reason")
	val reason: String? = null

) : Serializable
