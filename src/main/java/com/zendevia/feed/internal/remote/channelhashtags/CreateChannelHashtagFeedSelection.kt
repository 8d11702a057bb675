package com.zendevia.feed.internal.remote.channelhashtags

import com.zendevia.gql.GqlMutation
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

/**
 * The result of createChannelHashtagFeed: on Feed its id and the first [first] items, on
 * FeedNotFoundError the error fields.
 */
internal class CreateChannelHashtagFeedSelection(
    private val first: Int,
    private val variables: ChannelHashtagsVariables
) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.union {
            field("Feed") {
                field("id")
                mutation("itemsConnection", gqlParamOf(GqlParameterType.Int("first", first))) {
                    fragment("pageInfo", variables.pageInfoFragment)
                    fragment("edges", variables.edgesFragment)
                }
            }
            fragment("FeedNotFoundError", variables.feedNotFoundErrorFragment)
        }
    }
}
