package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlMutation
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

/**
 * The result of createChannelProductExtIdFeed: on Feed its id and the first [first] items, on
 * FeedNotFoundError the error fields from [params].
 */
internal class ChannelProductExtIdFeedBody(
    private val first: Int,
    private val params: FeedQueryParams,
) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.union {
            field("Feed") {
                field("id")
                mutation("itemsConnection", gqlParamOf(GqlParameterType.Int("first", first)), PageInfoEdgesFragment(params))
            }
            fragment("FeedNotFoundError", params.feedNotFoundError)
        }
    }
}
