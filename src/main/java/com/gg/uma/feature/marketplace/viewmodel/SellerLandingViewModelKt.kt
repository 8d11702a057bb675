/*
 * Holds file-private constants for carousel count, a fallback department name, page size and
 * LIMIT.
 */
package com.gg.uma.feature.marketplace.viewmodel

private const val CAROUSEL_COUNT = 3

private const val DEFAULT_DEPARTMENT = "Other"

private const val PRODUCT_COUNT_PER_PAGE = 10

private const val LIMIT = 10
