package com.gg.uma.feature.browsebyaisle.viewmodel

/**
 * Top-level and public, so other files can use this exact text.
 */
const val VIEW_ALL = "View All"
private const val SEE_MORE_LIMIT = 5
