/*
 * Adds the dynamicContentFeed entry to a query, using the request's channel, its parameters and a
 * page size. The fields selected from the result are left to DynamicContentFeedMutation.
 */
package com.zendevia.feed.internal.remote.dynamiccontent

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

internal class DynamicContentFeedQuery(
    private val parent: DynamicContentRequest,
    private val first: Int
) : Function1<GqlQuery, Unit> {
    override fun invoke(p1: GqlQuery) {
        // Each entry of the parameters map becomes a ListParam named by its key inside
        // dynamicContentParameterInput, so an entry keyed "genre" gives a list argument named
        // genre. An empty map gives an empty input.
        p1.mutation(
            name = "dynamicContentFeed",
            params = gqlParamOf(
                GqlParameterType.String(
                    name = "channelId",
                    value = parent.channelId
                ), GqlParameterType.MapParam(
                    name = "dynamicContentParameterInput",
                    value = parent.parameters.map { entry ->
                        GqlParameterType.ListParam(
                            name = entry.key,
                            value = entry.value
                        )
                    }
                ), GqlParameterType.Int(
                    name = "first",
                    value = first
                )
            ),
            fieldInitializer = DynamicContentFeedMutation(parent)
        )
    }
}
