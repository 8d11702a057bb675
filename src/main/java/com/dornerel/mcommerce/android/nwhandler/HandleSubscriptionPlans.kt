/*
 * File-private constants: the Accept and Content-Type header names, JSON and v2 to v4 vendor media
 * types, a client name, the banner header name, and the keys and one value for segment and
 * discount code fields.
 */
package com.dornerel.mcommerce.android.nwhandler

private const val ACCEPT_TYPE_HEADER = "Accept"
private const val CONTENT_TYPE = "Content-Type"
private const val ACCEPT_TYPE_HEADER_VALUE = "application/json"
private const val ACCEPT_TYPE_V2_HEADER_VALUE = "application/vnd.safeway.v2+json"
private const val ACCEPT_TYPE_V3_HEADER_VALUE = "application/vnd.safeway.v3+json"
private const val ACCEPT_TYPE_V4_HEADER_VALUE = "application/vnd.safeway.v4+json"
private const val X_SWY_CLIENT_NAME_HEADER_VALUE = "mobile-android-shop"
private const val XSwyBanner = "x-swy-banner"

private const val SEGMENT = "segment"
private const val SEGMENT_VALUE = "lowincome"
private const val DISCOUNT_CODE = "discountCode"
