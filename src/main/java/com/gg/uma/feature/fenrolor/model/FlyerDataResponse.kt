package com.gg.uma.feature.fenrolor.model

import com.google.gson.annotations.SerializedName

/**
 * One flyer of the flyer list that the weekly ad service returns; the field names follow the
 * service's snake_case keys, as in FenrolorDataV2.
 */
data class FlyerDataResponse(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("sfml_url")
    var sfmlUrl: String? = null,

    @SerializedName("key_message")
    var keyMessage: String? = null,

    @SerializedName("external_display_name")
    var externalDisplayName: String? = null,

    @SerializedName("first_page_thumbnail_url")
    var firstPageThumbnailUrl: String? = null,

    @SerializedName("valid_from")
    var validFrom: String? = null,

    @SerializedName("valid_to")
    var validTo: String? = null
)
