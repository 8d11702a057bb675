/*
 * Wraps a required VaccineGridResData value held under the property responsivegrid.
 */
package com.dornerel.pharmacy.model

data class RootResData(val responsivegrid: VaccineGridResData)
