package com.dornerel.mcommerce.android.util.analytics

import java.util.concurrent.ConcurrentHashMap

/**
 * Extension form of AdobeAnalyticsKt.getPlatformProperties: fills this map with the platform,
 * user and fulfilment properties in place and returns it.
 */
fun ConcurrentHashMap<String, Any>.getPlatformProperties(params: Map<DataKeys, Any?>): ConcurrentHashMap<String, Any> =
    AdobeAnalyticsKt.getPlatformProperties(this, params)
