/*
 * Holds the Gson models of a feed page and the GraphQL selections that request them. A page parses
 * into FeedRemoteModel, whose items connection holds page info and edges, and each edge wraps a
 * VideoRemoteModel node that nests posters, a call to action and a creator. Each node model has a
 * companion gqlFragment listing the same keys as its SerializedName annotations, and the video
 * selection nests the other three, so the query and the parsing stay in step. Every video field is
 * nullable, so a key the server leaves out reads as null and the mapper decides what to drop.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

/**
 * A video node of a feed page as the GraphQL server sends it.
 */
internal data class VideoRemoteModel(
    @SerializedName("id") val id: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("variant") val variant: String?,
    @SerializedName("videoType") val videoType: String?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("fileUrl") val fileUrl: String?,
    @SerializedName("webShareUrl") val webShareUrl: String?,
    @SerializedName("duration") val duration: Double?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("badge") val badge: String?,
    @SerializedName("hashtags") val hashtags: List<String>?,
    @SerializedName("engagementsUrl") val engagementsUrl: String?,
    @SerializedName("videoPosters") val videoPosters: List<VideoPosterRemoteModel>?,
    @SerializedName("callToAction") val callToAction: CallToActionRemoteModel?,
    @SerializedName("creator") val creator: CreatorRemoteModel?,
) {
    internal companion object {
        /**
         * Each name must match a SerializedName key; GraphQL returns only the fields selected here.
         */
        val gqlFragment: GqlField = gqlFragment {
            field("id")
            field("caption")
            field("variant")
            field("videoType")
            field("thumbnailUrl")
            field("fileUrl")
            field("webShareUrl")
            field("duration")
            field("width")
            field("height")
            field("badge")
            field("hashtags")
            field("engagementsUrl")
            // Nested models' selections go under their keys, giving for example videoPosters { id
            // format url } in the query text.
            fragment("videoPosters", VideoPosterRemoteModel.gqlFragment)
            fragment("callToAction", CallToActionRemoteModel.gqlFragment)
            fragment("creator", CreatorRemoteModel.gqlFragment)
        }
    }
}

/**
 * One poster image of a video; the mapper skips posters whose url is null.
 */
internal data class VideoPosterRemoteModel(
    @SerializedName("id") val id: String?,
    @SerializedName("format") val format: String?,
    @SerializedName("url") val url: String?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("id")
            field("format")
            field("url")
        }
    }
}

internal data class CallToActionRemoteModel(
    @SerializedName("type") val type: String?,
    @SerializedName("typeTranslation") val typeTranslation: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("trackUrl") val trackUrl: String?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("type")
            field("typeTranslation")
            field("url")
            field("trackUrl")
        }
    }
}

internal data class CreatorRemoteModel(
    @SerializedName("username") val username: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("username")
            field("avatarUrl")
        }
    }
}

/**
 * One page of a feed: the feed's id and its items connection (Relay style: page info and edges).
 * An error of the union comes back with only [message]; a query that returns the connection
 * itself (dynamic content) gives [pageInfo] and [edges] here.
 */
internal data class FeedRemoteModel(
    @SerializedName("id") val id: String?,
    @SerializedName("itemsConnection") val itemsConnection: ItemsConnectionRemoteModel?,
    @SerializedName("message") val message: String?,
    @SerializedName("pageInfo") val pageInfo: PageInfoRemoteModel? = null,
    @SerializedName("edges") val edges: List<EdgeRemoteModel>? = null,
)

/**
 * Both parts are nullable, so a page without page info or edges still parses.
 */
internal data class ItemsConnectionRemoteModel(
    @SerializedName("pageInfo") val pageInfo: PageInfoRemoteModel?,
    @SerializedName("edges") val edges: List<EdgeRemoteModel>?,
)

/**
 * In the Relay style, endCursor is the cursor of the last edge and the value a request for the
 * next page continues after.
 */
internal data class PageInfoRemoteModel(
    @SerializedName("hasNextPage") val hasNextPage: Boolean,
    @SerializedName("endCursor") val endCursor: String?,
)

/**
 * Pairs a node with its own cursor; node is nullable, so code reading edges has to skip those
 * without one.
 */
internal data class EdgeRemoteModel(
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("node") val node: VideoRemoteModel?,
)
