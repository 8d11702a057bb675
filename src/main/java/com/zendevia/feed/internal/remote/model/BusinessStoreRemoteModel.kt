package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

/**
 * The store that sells a product, as the feed service sends it.
 */
internal data class BusinessStoreRemoteModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("id")
            field("name")
        }
    }
}
