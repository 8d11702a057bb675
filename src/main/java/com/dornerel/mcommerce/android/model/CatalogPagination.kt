/*
 * Carries the page number, page size and total product count, all required non-null Ints.
 */
package com.dornerel.mcommerce.android.model

data class CatalogPagination(
    val page: Int,
    val pageSize: Int,
    val productsCount: Int)
