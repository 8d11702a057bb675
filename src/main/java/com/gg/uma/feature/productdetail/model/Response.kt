/*
 * Holds a nullable list of Doc entries with an exact-match flag, found count, start offset and
 * OffersData.
 */
package com.gg.uma.feature.productdetail.model

import com.dornerel.mcommerce.android.model.OffersData

data class Response(
    val docs: List<Doc?>? = null,
    val isExactMatch: Boolean? = null,
    val numFound: Int? = null,
    val start: Int? = null,
    val offersData: OffersData? = null
)
