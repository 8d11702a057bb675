/*
 * Holds error details as five nullable strings, compared field by field.
 */
package com.dornerel.andztp.model

data class Error (

		val category : String?,
		val code : String?,
		val message : String?,
		val type : String?,
		val vendor : String?
)
