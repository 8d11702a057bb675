/*
 * Top-level info response holding a single root object, read from the "root" JSON key.
 */
package com.dornerel.pharmacy.model

data class VaccineInfoResData(
	val root: RootResData
)
