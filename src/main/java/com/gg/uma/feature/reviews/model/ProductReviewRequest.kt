/*
 * Parameters for requesting one page of reviews; every field is required, with no defaults.
 */
package com.gg.uma.feature.reviews.model

data class ProductReviewRequest(
    val productUpcId: String,
    val productBpnId: String,
    val merchantId: String,
    val pagingFrom: Int,
    val pageSize: Int,
    val filter: String,
    val sort: String,
    val search: String
)
