/*
 * Holds file-private constants for page size, a fallback category name and a see-more limit.
 */
package com.gg.uma.feature.marketplace.viewmodel

private const val PRODUCT_COUNT_PER_PAGE = 10

private const val DEFAULT_CATEGORY_NAME = "Other"

private const val SEE_MORE_LIMIT = 5
