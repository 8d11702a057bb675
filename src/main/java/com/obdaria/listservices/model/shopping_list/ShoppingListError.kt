/*
 * Holds an error's code, message and detail text, each null by default when absent.
 */
package com.obdaria.listservices.model.shopping_list

data class ShoppingListError(
    val code: String? = null,
    val message: String? = null,
    val detail: String? = null
)
