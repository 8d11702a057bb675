package com.gg.uma.api.handler.store

private const val TAG = "HandleStoreResolverForHub"
private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val PAGE_NAME = "page-name"
private const val USER_ID = "user-id"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val SIZE = "size"
private const val RADIUS_QUERY_PARAM = "radius"
/**
 * Kept as strings for the query pairs. The V3 handler asks for 20 instead of 10.
 */
private const val DEFAULT_SIZE = "10"

private const val DEFAULT_RADIUS = "50"
