package com.gg.uma.feature.episodicgames.handler

/**
 * Same header values as the prize handlers, but the correlation ID is one fixed constant shared by
 * every request.
 */
private val TAG = "HandlerEnrollmentPlay"
private const val END_POINT_URL = "/ocgp/gamification/internal/gameplay/optin"

/** Header key for the APIM subscription. */
private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

/** Header: client identifier; value is [CLIENT_NAME_VALUE]. */
private const val CLIENT_NAME_HEADER = "client-name"
private const val CLIENT_NAME_VALUE = "android"

/** Header: entry point; value is [CONTENT_ENTRY_VALUE]. */
private const val CONTENT_ENTRY_HEADER = "entry"
private const val CONTENT_ENTRY_VALUE = "mobile"

/** Header: correlation ID for tracing the request. */
private const val CONTENT_CORRELATION_HEADER = "correlation-id"
private const val CONTENT_CORRELATION_VALUE = "ae227049-182a-4d09-915d-6072d21a37d8"

/** Header: content type. */
private const val CONTENT_TYPE_HEADER = "content-type"
/**
 * This is a versioned vendor media type, unlike the plain application/json used for redemptions.
 */
private const val CONTENT_VALUE = "application/vnd.safeway.v1+json"

/** Header: accept. */
private const val CONTENT_ACCEPT = "accept"
