/*
 * One sort choice: its attribute, name, and mutable default and selected flags.
 */
package com.gg.uma.feature.personalization.commons.entities

data class P13NSortOption(
    val attribute: String,
    val name: String,
    var defaultValue: Boolean = false,
    var selectedValue: Boolean = false
)
