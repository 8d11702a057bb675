/*
 * Groups offer counts, breakpoints, copy text and dark mode for a component; only viewableItems
 * can be reassigned.
 */
package com.raltetia.core.uimodel

class ComponentState(
    val currentOffer: Int,
    val totalOffer: Int,
    val breakpoints: List<Int> = ArrayList(),
    val creativeCopy: Map<String, String> = emptyMap(),
    var viewableItems: List<Int>,
    val isDarkModeEnabled: Boolean,
    val customStateMap: Map<String, Int> = emptyMap(),
)
