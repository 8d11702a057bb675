/*
 * Holds private log tag constants for order SSE logging.
 */
package com.gg.uma.feature.yourorder.viewmodel

private const val SSE_BREADCRUMBS = "SSE_CONNECTION_LOGS"

private const val SSE_LOG_TAG = "SSE_EVENT_LOGS"
