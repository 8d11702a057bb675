/*
 * Gson-mapped, serializable value for one JSON content item.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and missing keys keep their
 * defaults; an absent isForU or isFreshPass reads false, but an absent checkFuelBanners stays
 * null, distinct from false.
 */
data class Content (
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("isForU")
    val isForU: Boolean = false,

    @SerializedName("isFreshPass")
    val isFreshPass: Boolean = false,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("titleNonFuel")
    val titleNonFuel: String? = null,

    @SerializedName("bannerType")
    val bannerType: String? = null,

    @SerializedName("checkFuelBanners")
    val checkFuelBanners: Boolean? = null
) : Serializable
