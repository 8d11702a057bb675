/*
 * Maps the JSON episodic object to a string-keyed map of carousel data lists.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class EpisodicGamesCarousel(
    @SerializedName("episodic")
    val episodicCarousel: Map<String, ArrayList<EpisodicGamesCarouselData>>? = null,
) {
    /**
     * Returns only the list under key "v1"; null if the map is null or lacks that key.
     */
    fun getEpisodicGamesList() = episodicCarousel?.get("v1")
}
