package com.gg.uma.api.handler.store

internal const val TAG = "HandleStoreResolverForHub"
internal const val END_POINT = "/xapi/storeresolver/v2/all"
internal const val PAGE_NAME = "page-name"
internal const val USER_ID = "user-id"
internal const val ZIP_CODE_QUERY_PARAM = "zipcode"
internal const val SIZE = "size"
internal const val RADIUS_QUERY_PARAM = "radius"
/**
 * Kept as strings for the query pairs. The V3 handler asks for 20 instead of 10.
 */
internal const val DEFAULT_SIZE = "10"

internal const val DEFAULT_RADIUS = "50"
