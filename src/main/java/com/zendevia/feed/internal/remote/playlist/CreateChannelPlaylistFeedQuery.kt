package com.zendevia.feed.internal.remote.playlist

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

// Builds the createChannelPlaylistFeed mutation for a channel playlist:
// on Feed it selects the id and the first `count` items (pageInfo and edges),
// on PlaylistNotFoundError the message, plus the shared Error fragments.
internal class CreateChannelPlaylistFeedQuery(
    private val count: Int,
    private val args: PlaylistFeedRemote
) : (GqlQuery) -> Unit {

    override fun invoke(query: GqlQuery) {
        // Both ids must be non-null Strings. The casts throw otherwise, before any mutation is
        // added to the query.
        val qParams = gqlParamOf(
            GqlParameterType.String("channelId", args.channelId as String),
            GqlParameterType.String("playlistId", args.playlistId as String),
        )

        query.mutation("createChannelPlaylistFeed", qParams) {
            union {
                field("Feed") {
                    field("id")
                    val iParams = gqlParamOf(
                        GqlParameterType.Int("first", count),
                    )
                    mutation("itemsConnection", iParams) {
                        fragment("pageInfo", args.pageInfoFragments)
                        fragment("edges", args.edgesFragments)
                    }
                }
                // PlaylistNotFoundError returns only its message. Other Error types use the
                // caller's shared fragments.
                field("PlaylistNotFoundError", MessageField)
                fragment("Error", args.errorFragments)
            }
        }
    }
}
