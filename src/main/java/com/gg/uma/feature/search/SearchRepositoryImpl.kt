package com.gg.uma.feature.search

private const val TAG = "SearchRepository"

const val POPULAR_SEARCH_ITEMS_LIMIT = 10
/**
 * Half of POPULAR_SEARCH_ITEMS_LIMIT; change both together.
 */
const val POPULAR_SEARCH_ITEMS_LIMIT_HALF = 5
