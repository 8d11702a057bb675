package com.raltetia.core.uimodel

/**
 * One by one, carousel and grouped distributions: they show the offers, viewableItems of them at
 * a time for each breakpoint.
 */
sealed interface DistributionUiModel : StatelessUiModel {
    val children: List<UiModel>
    val viewableItems: List<Int>
}
