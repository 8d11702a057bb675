/*
 * Gson response model; popularSearchesV2 stays null when the key is absent.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class TrendingSearchResponse(@SerializedName("popularSearchesV2") val popularSearchesV2: List<PopularSearchesV2>? = null)
