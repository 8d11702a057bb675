/*
 * Holds the file-private page size for recipe results: ten per page.
 */
package com.gg.uma.feature.search

private const val RECIPES_COUNT_PER_PAGE = 10
