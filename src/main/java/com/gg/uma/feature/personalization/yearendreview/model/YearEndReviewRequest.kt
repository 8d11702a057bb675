package com.gg.uma.feature.personalization.yearendreview.model

/**
 * Domain models for Year End Review feature
 */

/**
 * Request parameters for fetching Year End Review data.
 */
class YearEndReviewRequest(
    val host: String? = null,
    val pageURL: String? = null,
    val banner: String? = null
)
