/*
 * Value holder for one option; missing values default to false or an empty string.
 */
package com.dornerel.mcommerce.android.model

data class OptionsItem(
    val isAvailable: Boolean = false,
    val isRequired: Boolean = false,
    val upcId: String = "",
    val price: String = "",
    val type: String = "",
    val name: String = ""
)
