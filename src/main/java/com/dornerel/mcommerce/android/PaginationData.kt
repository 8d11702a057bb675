/*
 * Immutable value holding a start index and a total count.
 */
package com.dornerel.mcommerce.android

data class PaginationData(val startIndex: Int, val totalCount: Int,)
