/*
 * Adds the result selection for a mutation whose result is either a Feed or a FeedNotFoundError,
 * grouped in a union block on the GqlMutation. For a Feed it asks for id and a nested
 * itemsConnection call. That call's first and after arguments come from the constructor, and it
 * attaches the pageInfo and edges fragments supplied by variables. The FeedNotFoundError
 * alternative uses only a fragment taken from variables. first and after go through the same
 * declared-type dispatch used by the mutation builder before becoming GqlParameterType arguments.
 */
package com.zendevia.feed.internal.remote.channelhashtags

import com.zendevia.feed.internal.remote.channel.GqlTypeErrors
import com.zendevia.gql.GqlMutation
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.gqlParamOf

// Each parameter is dispatched on its declared type, not on the runtime value.
internal class FeedResultSelection(
    private val first: Int,
    private val variables: ChannelHashtagsVariables,
    private val after: String?
) : (GqlMutation) -> Unit {

    override fun invoke(mutation: GqlMutation) {
        mutation.union {
            field("Feed") {
                field("id")
                // Int::class.javaObjectType is java.lang.Integer, so first goes through the boxed
                // Integer branch below rather than the primitive Int one.
                val firstType: Class<*> = Int::class.javaObjectType
                // after is declared String, so it goes through the String branch of the second
                // when.
                val afterType: Class<*> = String::class.java
                // itemsConnection is nested inside the Feed field, and its trailing block selects
                // pageInfo and edges on that connection.
                mutation(
                    "itemsConnection",
                    gqlParamOf(
                        when (firstType) {
                            String::class.java -> GqlParameterType.String("first", first as String)
                            Double::class.java -> GqlParameterType.Double("first", first as Double)
                            java.lang.Double::class.java -> GqlParameterType.Double("first", first as Double)
                            Float::class.java -> GqlParameterType.Float("first", first as Float)
                            java.lang.Float::class.java -> GqlParameterType.Float("first", first as Float)
                            // first is a Kotlin Int, so these two branches call toInt, which keeps
                            // the same number (for example, 20 stays 20). The casting branches
                            // around them are not reached for this declared type.
                            Int::class.java -> GqlParameterType.Int("first", first.toInt())
                            java.lang.Integer::class.java -> GqlParameterType.Int("first", first.toInt())
                            Boolean::class.java -> GqlParameterType.Boolean("first", first as Boolean)
                            java.lang.Boolean::class.java -> GqlParameterType.Boolean("first", first as Boolean)
                            List::class.java -> GqlParameterType.ListParam("first", first as List<*>)
                            java.lang.Enum::class.java -> GqlParameterType.String("first", first.toString())
                            else -> when {
                                firstType.isEnum -> GqlParameterType.Enum("first", first as Enum<*>)
                                else -> when (firstType) {
                                    Map::class.java -> GqlParameterType.MapParam(
                                        "first",
                                        (first as Map<String, List<*>>).entries.map { m -> GqlParameterType.ListParam(m.key, m.value) }
                                    )
                                    else -> error(GqlTypeErrors.classWithSuffix(firstType, " is not supported by GqlDSL yet."))
                                }
                            }
                        },
                        when (afterType) {
                            String::class.java -> GqlParameterType.String("after", after as String)
                            Double::class.java -> GqlParameterType.Double("after", after as Double)
                            java.lang.Double::class.java -> GqlParameterType.Double(
                                "after",
                                after as Double
                            )
                            Float::class.java -> GqlParameterType.Float("after", after as Float)
                            java.lang.Float::class.java -> GqlParameterType.Float(
                                "after",
                                after as Float
                            )
                            Int::class.java -> GqlParameterType.Int("after", after as Int)
                            java.lang.Integer::class.java -> GqlParameterType.Int(
                                "after",
                                after as Int
                            )
                            Boolean::class.java -> GqlParameterType.Boolean("after", after as Boolean)
                            java.lang.Boolean::class.java -> GqlParameterType.Boolean(
                                "after",
                                after as Boolean
                            )
                            List::class.java -> GqlParameterType.ListParam("after", after as List<*>)
                            // As with first, only a Class equal to java.lang.Enum takes the
                            // toString path. A concrete enum reaches the isEnum check, and a Map
                            // reaches the MapParam branch.
                            java.lang.Enum::class.java -> GqlParameterType.String(
                                "after",
                                after.toString()
                            )
                            else -> when {
                                afterType.isEnum -> GqlParameterType.Enum(
                                    "after",
                                    after as Enum<*>
                                )
                                else -> when (afterType) {
                                    Map::class.java -> GqlParameterType.MapParam(
                                        "after",
                                        (after as Map<String, List<*>>).entries.map { m -> GqlParameterType.ListParam(m.key, m.value) }
                                    )
                                    else -> error(GqlTypeErrors.classWithSuffix(afterType, " is not supported by GqlDSL yet."))
                                }
                            }
                        }
                    )
                ) {
                    // The fragment bodies come from variables, so the fields returned for each
                    // page and edge are set by whoever builds ChannelHashtagsVariables, not in
                    // this class.
                    fragment("pageInfo", variables.pageInfoFragment)
                    fragment("edges", variables.edgesFragment)
                }
            }
            // This call sits inside union but outside field("Feed"), so the error fragment is a
            // sibling alternative to Feed rather than part of its items.
            fragment("FeedNotFoundError", variables.feedNotFoundErrorFragment)
        }
    }
}
