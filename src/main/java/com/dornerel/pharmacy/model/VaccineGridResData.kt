/*
 * Wraps the abs_generic_list_cop object; Gson matches the property name itself as the JSON key.
 */
package com.dornerel.pharmacy.model

data class VaccineGridResData(
    val abs_generic_list_cop: VaccineListCop
)
