/*
 * One error entry of an aisle sort response; message and code may be null.
 */
package com.obdaria.listservices.model.aisle

data class AisleSortItemError(
    val msg: String? = null,
    val code: String? = null
)
