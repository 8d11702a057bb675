/*
 * Log tag used when the repository logs fetched benefits.
 */
package com.gg.uma.feature.fp.repository

internal const val TAG = "FreshPassRepository"
