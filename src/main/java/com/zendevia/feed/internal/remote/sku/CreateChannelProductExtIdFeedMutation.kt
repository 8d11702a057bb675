/*
 * Builds the createChannelProductExtIdFeed mutation on a GqlQuery. The channel ID and product
 * external IDs from params become its arguments. The page size and params go to
 * ChannelProductExtIdFeedBody, which shapes the selection returned for that mutation.
 */
package com.zendevia.feed.internal.remote.sku

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

internal class CreateChannelProductExtIdFeedMutation(
    private val first: Int,
    private val params: FeedQueryParams,
) : (GqlQuery) -> Unit {

    /**
     * The body builder receives the same first and params given to this class, so both come from
     * one caller-supplied source.
     */
    override fun invoke(query: GqlQuery) {
        query.mutation(
            "createChannelProductExtIdFeed",
            gqlParamOf(
                // Both parameters are required; a missing value fails with a cast error.
                GqlParameterType.String(
                    "channelId",
                    params.channelId as String,
                ),
                GqlParameterType.ListParam(
                    "productExtIds",
                    params.productExtIds as List<*>,
                ),
            ),
            ChannelProductExtIdFeedBody(
                first,
                params,
            ),
        )
    }
}
