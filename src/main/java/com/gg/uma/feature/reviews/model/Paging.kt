/*
 * Describes one page of a paged review result, read from snake_case JSON keys: page number,
 * offset, size, totals and the next page URL.
 */
package com.gg.uma.feature.reviews.model

import com.google.gson.annotations.SerializedName

data class Paging(
    @SerializedName("current_page_number")
    val currentPageNumber: Int? = null,
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null,
    @SerializedName("paging_from")
    val pagingFrom: Int? = null,
    @SerializedName("page_size")
    val pageSize: Int? = null,
    @SerializedName("pages_total")
    val pagesTotal: Int? = null,
    @SerializedName("total_results")
    val totalResults: Int? = null
)
