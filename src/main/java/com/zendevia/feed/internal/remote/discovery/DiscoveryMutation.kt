/*
 * Adds a createDiscoveryFeed call without arguments to the query it is invoked on. Its union
 * selects, on Feed, the id and the first page of items with the owner's page-info and edge
 * selections, and on Error the owner's error fields.
 */
package com.zendevia.feed.internal.remote.discovery

import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

/**
 * Creates the discovery feed and selects its id and first [first] items.
 */
internal class DiscoveryMutation(
    private val first: Int,
    private val owner: DiscoveryService
) : Function1<GqlQuery, Unit> {

    override fun invoke(p1: GqlQuery) {
        p1.mutation(name = "createDiscoveryFeed", params = gqlParamOf()) {
            union {
                field("Feed") {
                    field("id")
                    mutation("itemsConnection", gqlParamOf(GqlParameterType.Int("first", first))) {
                        fragment("pageInfo", owner.pageInfoFragments)
                        fragment("edges", owner.edgesFragments)
                    }
                }
                fragment("Error", owner.errorFragments)
            }
        }
    }
}
