/*
 * Shared package constants for the substitution handler: endpoint path, site template and log tag.
 */
package com.gg.uma.feature.search

internal const val SMART_SEARCH_SUBSTITUTE_END_POINT = "/search-substitution"
internal const val BANNER_WEB_SITE = "www.%s.com"
internal const val HTTPS = "https://"
/**
 * Falls back to an empty string when the class has no simple name.
 */
internal val TAG = HandleSearchSmartSubstitutionData::class.simpleName ?: ""
