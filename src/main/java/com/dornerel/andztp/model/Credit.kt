/*
 * Holds card details as a value type; every field is nullable.
 */
package com.dornerel.andztp.model

data class Credit (

		val alias : String?,
		val billingAddress : BillingAddress?,
		val cardType : String?,
		val expiryDate : ExpiryDate?,
		val nameOnCard : String?
)
