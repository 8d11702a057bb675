/*
 * Shared content type and screen name constants for seller-list requests.
 */
package com.gg.uma.feature.marketplace.handler

internal const val HEADER_CONTENT_TYPE_V1 = "application/vnd.safeway.v1+json"

internal const val MARKETPLACE_MAIN_LANDING_SCREEN_NAME = "marketplace-main-landing"
