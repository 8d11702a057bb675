package com.gg.uma.feature.storedetails.model

import androidx.annotation.Keep

/**
 * One opening interval of a store day: start and end are times of day as the store hours
 * service sends them; either may be missing.
 */
@Keep
data class OpenInterval(
    val start: String? = null,
    val end: String? = null
)
