/*
 * Fills a GraphQL query with the createShareFeed mutation, which turns the url of a ShareUrlRemote
 * into a new feed and returns its first page of items. The class is a function over GqlQuery, so
 * the caller supplies the builder and this code only adds fields to it. The pageInfo, edges and
 * error fragments all come from the ShareUrlRemote passed in, and a file-private gqlParameter
 * types the arguments.
 */
package com.zendevia.feed.internal.remote.shareurl

import com.zendevia.feed.internal.remote.channel.GqlTypeErrors
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

internal class ShareUrlCreateQuery(
    private val first: Int,
    private val query: ShareUrlRemote,
) : (GqlQuery) -> Unit {
    override fun invoke(gqlQuery: GqlQuery) {
        gqlQuery.mutation(
            "createShareFeed",
            gqlParamOf(gqlParameter("url", query.url)),
        ) {
            union {
                field("Feed") {
                    field("id")
                    // first caps how many items the first itemsConnection page holds and is sent
                    // as an Int parameter.
                    mutation(
                        "itemsConnection",
                        gqlParamOf(gqlParameter("first", first))
                    ) {
                        fragment("pageInfo", query.pageInfoFragment)
                        fragment("edges", query.edgesFragment)
                    }
                }
                // All three error types share one errorFragment, so any failure of the mutation is
                // read the same way.
                fragment("Error", query.errorFragment)
                fragment("InvalidUrlFormatError", query.errorFragment)
                fragment("VideoNotFoundError", query.errorFragment)
            }
        }
    }
}

// Wraps a value in the GqlParameterType that matches its reified type.
private inline fun <reified T> gqlParameter(name: String, value: T): GqlParameterType =
    when {
        // url reaches this String branch and first reaches the Int branches; any type not listed
        // falls to the IllegalStateException at the end, thrown while the query is built.
        T::class.java == String::class.java -> GqlParameterType.String(name, value as String)
        T::class.java == Double::class.java -> GqlParameterType.Double(name, value as Double)
        T::class.java == Double::class.javaObjectType -> GqlParameterType.Double(name, value as Double)
        T::class.java == Float::class.java -> GqlParameterType.Float(name, value as Float)
        T::class.java == Float::class.javaObjectType -> GqlParameterType.Float(name, value as Float)
        T::class.java == Int::class.java -> GqlParameterType.Int(name, value as Int)
        T::class.java == Int::class.javaObjectType -> GqlParameterType.Int(name, value as Int)
        T::class.java == Boolean::class.java -> GqlParameterType.Boolean(name, value as Boolean)
        T::class.java == Boolean::class.javaObjectType -> GqlParameterType.Boolean(name, value as Boolean)
        T::class.java == List::class.java -> GqlParameterType.ListParam(name, value as List<*>)
        // Only the raw Enum type is sent as text; concrete enum classes are caught by isEnum
        // below.
        T::class.java == Enum::class.java -> GqlParameterType.String(name, value.toString())
        T::class.java.isEnum -> GqlParameterType.Enum(name, value as Enum<*>)
        T::class.java == Map::class.java -> {
            @Suppress("UNCHECKED_CAST")
            val map = value as Map<String, List<*>>
            GqlParameterType.MapParam(name, map.map { (key, list) -> GqlParameterType.ListParam(key, list) })
        }
        else -> throw IllegalStateException(
            GqlTypeErrors.describe(T::class.java, " is not supported by GqlDSL yet.")
        )
    }
