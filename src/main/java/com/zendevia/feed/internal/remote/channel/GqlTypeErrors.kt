package com.zendevia.feed.internal.remote.channel

/**
 * Messages for parameter types that the GraphQL builder cannot send.
 */
internal object GqlTypeErrors {

    fun describe(type: Class<*>, suffix: String): String = type.toString() + suffix

    fun classWithSuffix(type: Class<*>, suffix: String): String = describe(type, suffix)
}
