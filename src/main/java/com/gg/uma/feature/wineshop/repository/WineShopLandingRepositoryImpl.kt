package com.gg.uma.feature.wineshop.repository

/**
 * File-private, so only this file can read this limit.
 */
private const val RECENT_SEARCH_LIMIT = 3
