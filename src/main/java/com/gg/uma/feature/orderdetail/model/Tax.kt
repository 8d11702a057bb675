/*
 * Holds one tax entry's amount, percent and taxable amount as nullable strings.
 */
package com.gg.uma.feature.orderdetail.model

data class Tax(
	val amount: String? = null,
	val percent: String? = null,
	val taxableAmount: String? = null
)
