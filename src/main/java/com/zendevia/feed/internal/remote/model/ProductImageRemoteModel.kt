/*
 * Describes one product image decoded from the response keys named by SerializedName. The
 * companion fragment requests the same four keys, so both lists must change together.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

/**
 * Only externalId and position are nullable; id and url are declared non-null.
 */
internal data class ProductImageRemoteModel(
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: Int?,
    @SerializedName("url") val url: String,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("externalId")
            field("id")
            field("position")
            field("url")
        }
    }
}
