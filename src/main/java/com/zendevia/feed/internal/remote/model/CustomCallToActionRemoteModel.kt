package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

/**
 * A product's own call to action (title, target and url), as the feed service sends it.
 */
internal data class CustomCallToActionRemoteModel(
    @SerializedName("target") val target: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("titleTranslation") val titleTranslation: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("hidePrimary") val hidePrimary: Boolean?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("target")
            field("title")
            field("titleTranslation")
            field("url")
            field("hidePrimary")
        }
    }
}
