/*
 * Data holder pairing a MoreOptionsType with a mutable language and a selected flag.
 */
package com.zendevia.player.pager.optionmenu.internal

data class OptionMenuSelectionItem(
    val type: MoreOptionsType,
    var language: String = "",
    var isSelected: Boolean = false,
)
