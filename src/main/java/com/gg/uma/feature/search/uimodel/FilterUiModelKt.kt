/*
 * Holds the uiType codes for filter rows and the fixed words that FilterUiModel joins into its
 * spoken filter announcements.
 */
@file:JvmName("FilterUiModelKt")

package com.gg.uma.feature.search.uimodel

const val TYPE_PERSISTENT_FILTER = 0
const val TYPE_VERTICAL_DIVIDER_LINE = 1
const val TYPE_DYNAMIC_TILE_FILTER = 2
const val TYPE_EMPTY_FILTER = 3

const val EMPTY_STRING = ""
const val SELECTED = "Selected"
const val ITEMS = "Items"
const val FILTER_TITLE = "Filter"
const val FILTER_SELECTION_TEXT = "("
const val SORT_FILTER_OPTION_TITLE = "Sort and Filter Option"
const val SORT_FILTER_OPTIONS_TITLE = "Sort and Filter Options"
const val BUTTON = "Button"
