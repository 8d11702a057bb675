/*
 * Top-level integer constants for the search package, with no logic of their own.
 */
package com.gg.uma.feature.search

const val RECENT_SEARCH_LIMIT = 3
const val LAUNCH_PAD_RECENT_SEARCH_LIMIT = 10
const val OPEN_KEYPAD = 0
const val CLOSE_KEYPAD = 2
