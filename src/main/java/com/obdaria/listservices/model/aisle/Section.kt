/*
 * Names one aisle holding an item; unlike most fields here, aisle is non-null.
 */
package com.obdaria.listservices.model.aisle

data class Section(
    val aisle: String
)
