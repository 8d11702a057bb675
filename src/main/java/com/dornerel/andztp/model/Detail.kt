/*
 * Holds a description and issue text, both as nullable strings.
 */
package com.dornerel.andztp.model

data class Detail (

		val description : String?,
		val issue : String?
)
