/*
 * Declares file-private path constants for the products search and substitute search endpoints.
 */
package com.gg.uma.feature.search

private const val SPONSORED_AD_END_POINT = "/xapi/search/products"
private const val SUBSTITUTE_END_POINT = "/xapi/search/substitute"
