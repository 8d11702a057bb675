/*
 * Maps the JSON key "responsivegrid" to the grid that holds the consent, or null if missing.
 */
package com.dornerel.pharmacy.model.immunizationconsent

import com.google.gson.annotations.SerializedName

data class ConsentRoot(
    @field:SerializedName("responsivegrid")
    val responsivegrid: ResponsiveGrid? = null
)
