/*
 * Holds the container object that sits under abs_generic_list_cop in the grid response.
 */
package com.dornerel.pharmacy.model

data class VaccineListCop(
    val container: VaccineContainer
)
