package com.gg.uma.feature.search

/**
 * State of the search results that [SearchResultsViewModel] publishes through its searchData live
 * data. No state is posted there yet, so the type carries no cases.
 */
sealed class SearchState
