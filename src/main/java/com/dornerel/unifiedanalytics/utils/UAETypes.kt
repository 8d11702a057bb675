package com.dornerel.unifiedanalytics.utils

/**
 * The endpoint family a payload is posted to (see UAECoreServiceHandler.getUrl).
 */
enum class UAETypes {
    DEFAULT,
    PRODUCT,
    SEARCH_AND_CATEGORY,
    BATCH_COUPON
}
