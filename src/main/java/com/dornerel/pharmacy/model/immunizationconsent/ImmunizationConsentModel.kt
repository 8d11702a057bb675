/*
 * Top-level immunization consent document, where root leads through responsivegrid to the consent
 * text, and every field may be null.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ImmunizationConsentModel(

	@field:SerializedName("lastModified")
	val lastModified: String? = null,

	@field:SerializedName("root")
	val root: ConsentRoot? = null,

	@field:SerializedName("tags")
	val tags: List<Any?>? = null,

	@field:SerializedName("title")
	val title: String? = null
)
