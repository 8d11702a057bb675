package com.zendevia.uikit.util.impressions

import com.zendevia.common.di.IMPRESSION_DURATION_MILLIS_QUALIFIER
import com.zendevia.common.di.IMPRESSION_VISIBILITY_PERCENTAGE_QUALIFIER
import com.zendevia.di.module.module

/**
 * A view counts as seen once this share of it has stayed on screen for this long.
 */
private const val IMPRESSION_VISIBILITY_PERCENTAGE = 50
private const val IMPRESSION_DURATION_MILLIS = 1_000L

val impressionsModule = module {
    singleProvide(Int::class.javaObjectType, IMPRESSION_VISIBILITY_PERCENTAGE_QUALIFIER) {
        IMPRESSION_VISIBILITY_PERCENTAGE
    }
    singleProvide(Long::class.javaObjectType, IMPRESSION_DURATION_MILLIS_QUALIFIER) {
        IMPRESSION_DURATION_MILLIS
    }
}
