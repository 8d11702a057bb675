/*
 * Top of the Gson-parsed eligibility tree, which nests root, then responsivegrid, then
 * covid_eligibility.
 */
package com.dornerel.pharmacy.model.eligibility

import com.google.gson.annotations.SerializedName

data class EligibilityResponse(
    @SerializedName("root")
    val root: Root? = null
)
