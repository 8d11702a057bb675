/*
 * Settings held by GroupedModel: a list of viewable item integers plus a transition.
 */
package com.raltetia.core.model.layout

data class GroupedSettingsModel(
    val viewableItems: List<Int>,
    val transition: TransitionModel
)
