/*
 * Holds a currency's code, numeric value and currency string; each may be null.
 */
package com.dornerel.andztp.model

data class CurrencyCode (

		val code : String?,
		val number : Int?,
		val currency : String?
)
