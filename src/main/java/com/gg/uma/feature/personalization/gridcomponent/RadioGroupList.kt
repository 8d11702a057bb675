/*
 * One refine option with its default and current selection flags.
 */
package com.gg.uma.feature.personalization.gridcomponent

data class RadioGroupList(
    val attribute: String,
    val name: String,
    var defaultValue: Boolean = false,
    var selectedValue: Boolean = false,
    var keyAttribute : String
)
