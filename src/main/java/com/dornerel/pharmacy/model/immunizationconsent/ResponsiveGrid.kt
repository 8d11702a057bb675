/*
 * Maps the JSON key "consent" to the Consent nested under ConsentRoot.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ResponsiveGrid(
    @field:SerializedName("consent")
    val consent: Consent? = null
)
