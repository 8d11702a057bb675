/*
 * Immutable record of paging counts for a result set, each defaulting to zero.
 */
package com.gg.uma.feature.meals.model

data class Pagination(
    val offset: Int = 0,
    val requestedMinResults: Int = 0,
    val totalCount: Int = 0,
    val requestedPageSize: Int = 0,
    val returnedPageSize: Int = 0
)
