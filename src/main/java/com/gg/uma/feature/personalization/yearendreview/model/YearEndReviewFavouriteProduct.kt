/*
 * Read-only, all-optional product display fields; as a plain class it compares by identity.
 */
package com.gg.uma.feature.personalization.yearendreview.model

class YearEndReviewFavouriteProduct(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val contentDescription: String? = null
)
