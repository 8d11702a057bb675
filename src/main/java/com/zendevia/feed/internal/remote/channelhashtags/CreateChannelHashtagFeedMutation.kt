/*
 * Builds the createChannelHashtagFeed mutation on a GqlQuery by turning channelId, firstVideoId
 * and hashtagFilterExpression into GqlParameterType values, then handing them to query.mutation
 * with a CreateChannelHashtagFeedSelection. The class is a function object, so whatever supplies
 * the GqlQuery calls invoke. Each value is paired with a fixed Class, and a when on that Class
 * picks the parameter kind. All three Classes are String here, so every parameter resolves to
 * GqlParameterType.String. The fields first and variables are passed on to the selection, and
 * variables also supplies two of the three parameters.
 */
package com.zendevia.feed.internal.remote.channelhashtags

import com.zendevia.feed.internal.remote.channel.GqlTypeErrors
import com.zendevia.gql.GqlParameterType
import com.zendevia.gql.GqlQuery
import com.zendevia.gql.gqlParamOf

// Each parameter is dispatched on its declared type, not on the runtime value.
internal class CreateChannelHashtagFeedMutation(
    private val first: Int,
    private val variables: ChannelHashtagsVariables
) : (GqlQuery) -> Unit {

    /**
     * The three parameters are built one after another and then sent in that same order through
     * gqlParamOf. A branch other than String would only run if the declared Class were changed,
     * and it would cast the value to match.
     */
    override fun invoke(query: GqlQuery) {
        val channelId = variables.channelId
        // The type is fixed here instead of being read from channelId at runtime, so the String
        // branch always wins. Its as String cast therefore requires channelId to actually hold a
        // String.
        val channelIdType: Class<*> = String::class.java
        val channelIdGqlParameter = when (channelIdType) {
            String::class.java -> GqlParameterType.String("channelId", channelId as String)
            Double::class.java -> GqlParameterType.Double("channelId", channelId as Double)
            // Kotlin's Double::class.java is the primitive double class, so the boxed
            // java.lang.Double needs its own branch. The Float, Int and Boolean pairs below follow
            // the same split.
            java.lang.Double::class.java -> GqlParameterType.Double("channelId", channelId as Double)
            Float::class.java -> GqlParameterType.Float("channelId", channelId as Float)
            java.lang.Float::class.java -> GqlParameterType.Float("channelId", channelId as Float)
            Int::class.java -> GqlParameterType.Int("channelId", channelId as Int)
            java.lang.Integer::class.java -> GqlParameterType.Int("channelId", channelId as Int)
            Boolean::class.java -> GqlParameterType.Boolean("channelId", channelId as Boolean)
            java.lang.Boolean::class.java -> GqlParameterType.Boolean("channelId", channelId as Boolean)
            List::class.java -> GqlParameterType.ListParam("channelId", channelId as List<*>)
            // Only a Class equal to java.lang.Enum itself is sent as its toString text. A concrete
            // enum class fails this equality and falls through to the isEnum check below, which
            // yields GqlParameterType.Enum.
            java.lang.Enum::class.java -> GqlParameterType.String("channelId", channelId.toString())
            else -> when {
                channelIdType.isEnum -> GqlParameterType.Enum("channelId", channelId as Enum<*>)
                else -> when (channelIdType) {
                    // Only a Map of String keys to lists is handled: each entry becomes a
                    // ListParam named by its key, so a map with key "a" and value [1, 2] gives one
                    // ListParam("a", [1, 2]) inside the MapParam. Any other Class reaches error,
                    // which throws IllegalStateException.
                    Map::class.java -> GqlParameterType.MapParam(
                        "channelId",
                        (channelId as Map<String, List<*>>).entries.map { m -> GqlParameterType.ListParam(m.key, m.value) }
                    )
                    else -> error(GqlTypeErrors.classWithSuffix(channelIdType, " is not supported by GqlDSL yet."))
                }
            }
        }
        // firstVideoId is a local value fixed in this method, not read from variables, so callers
        // cannot change it through ChannelHashtagsVariables.
        val firstVideoId = ""
        val firstVideoIdType: Class<*> = String::class.java
        // firstVideoId is already typed as String, so this branch needs no cast, unlike the other
        // two parameters.
        val firstVideoIdGqlParameter = when (firstVideoIdType) {
            String::class.java -> GqlParameterType.String("firstVideoId", firstVideoId)
            Double::class.java -> GqlParameterType.Double("firstVideoId", firstVideoId as Double)
            java.lang.Double::class.java -> GqlParameterType.Double("firstVideoId", firstVideoId as Double)
            Float::class.java -> GqlParameterType.Float("firstVideoId", firstVideoId as Float)
            java.lang.Float::class.java -> GqlParameterType.Float("firstVideoId", firstVideoId as Float)
            Int::class.java -> GqlParameterType.Int("firstVideoId", firstVideoId as Int)
            java.lang.Integer::class.java -> GqlParameterType.Int("firstVideoId", firstVideoId as Int)
            Boolean::class.java -> GqlParameterType.Boolean("firstVideoId", firstVideoId as Boolean)
            java.lang.Boolean::class.java -> GqlParameterType.Boolean("firstVideoId", firstVideoId as Boolean)
            List::class.java -> GqlParameterType.ListParam("firstVideoId", firstVideoId as List<*>)
            java.lang.Enum::class.java -> GqlParameterType.String("firstVideoId", firstVideoId.toString())
            else -> when {
                firstVideoIdType.isEnum -> GqlParameterType.Enum("firstVideoId", firstVideoId as Enum<*>)
                else -> when (firstVideoIdType) {
                    Map::class.java -> GqlParameterType.MapParam(
                        "firstVideoId",
                        (firstVideoId as Map<String, List<*>>).entries.map { m -> GqlParameterType.ListParam(m.key, m.value) }
                    )
                    else -> error(GqlTypeErrors.classWithSuffix(firstVideoIdType, " is not supported by GqlDSL yet."))
                }
            }
        }
        // Like channelId, hashtagFilterExpression comes from variables and is declared String, so
        // it must hold a String for the first branch's cast to succeed.
        val hashtagFilterExpression = variables.hashtagFilterExpression
        val hashtagFilterExpressionType: Class<*> = String::class.java
        val hashtagFilterExpressionGqlParameter = when (hashtagFilterExpressionType) {
            String::class.java -> GqlParameterType.String("hashtagFilterExpression", hashtagFilterExpression as String)
            Double::class.java -> GqlParameterType.Double("hashtagFilterExpression", hashtagFilterExpression as Double)
            java.lang.Double::class.java -> GqlParameterType.Double("hashtagFilterExpression", hashtagFilterExpression as Double)
            Float::class.java -> GqlParameterType.Float("hashtagFilterExpression", hashtagFilterExpression as Float)
            java.lang.Float::class.java -> GqlParameterType.Float("hashtagFilterExpression", hashtagFilterExpression as Float)
            Int::class.java -> GqlParameterType.Int("hashtagFilterExpression", hashtagFilterExpression as Int)
            java.lang.Integer::class.java -> GqlParameterType.Int("hashtagFilterExpression", hashtagFilterExpression as Int)
            Boolean::class.java -> GqlParameterType.Boolean("hashtagFilterExpression", hashtagFilterExpression as Boolean)
            java.lang.Boolean::class.java -> GqlParameterType.Boolean(
                "hashtagFilterExpression",
                hashtagFilterExpression as Boolean
            )
            List::class.java -> GqlParameterType.ListParam(
                "hashtagFilterExpression",
                hashtagFilterExpression as List<*>
            )
            java.lang.Enum::class.java -> GqlParameterType.String(
                "hashtagFilterExpression",
                hashtagFilterExpression.toString()
            )
            else -> when {
                hashtagFilterExpressionType.isEnum -> GqlParameterType.Enum(
                    "hashtagFilterExpression",
                    hashtagFilterExpression as Enum<*>
                )
                else -> when (hashtagFilterExpressionType) {
                    Map::class.java -> GqlParameterType.MapParam(
                        "hashtagFilterExpression",
                        (hashtagFilterExpression as Map<String, List<*>>).entries.map { m ->
                            GqlParameterType.ListParam(
                                m.key,
                                m.value
                            )
                        }
                    )
                    else -> error(GqlTypeErrors.classWithSuffix(hashtagFilterExpressionType, " is not supported by GqlDSL yet."))
                }
            }
        }
        // The parameters are sent in the order channelId, firstVideoId, hashtagFilterExpression.
        // first is not used anywhere else in this class and only reaches the server through the
        // selection built here.
        query.mutation(
            "createChannelHashtagFeed",
            gqlParamOf(
                channelIdGqlParameter,
                firstVideoIdGqlParameter,
                hashtagFilterExpressionGqlParameter
            ),
            CreateChannelHashtagFeedSelection(first, variables)
        )
    }
}
