package com.gg.uma.api.handler.store

private const val TAG = "HandleStoreResolverForHub"
private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val SIZE = "size"
private const val RADIUS_QUERY_PARAM = "radius"
/**
 * Same endpoint and tag as the other resolver handler, but this handler asks for 20 results.
 */
private const val DEFAULT_SIZE = "20"

private const val DEFAULT_RADIUS = "50"
