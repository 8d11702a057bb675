/*
 * Wraps one VaccineItem under the property name item0.
 */
package com.dornerel.pharmacy.model

data class VaccineContainer(
	val item0: VaccineItem
)
