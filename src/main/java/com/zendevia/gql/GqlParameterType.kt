/*
 * Models GraphQL arguments as a sealed class and writes each one as name: value text. render puts
 * the name before renderValue, which picks the literal form by subtype. Lists and input objects
 * recurse through renderList and render. Strings go through quote, so quotes, backslashes and
 * control characters stay inside the literal.
 */
package com.zendevia.gql

/**
 * An argument of a GraphQL field, written into the query text by [render].
 */
sealed class GqlParameterType(val name: kotlin.String) {

    class String(name: kotlin.String, val value: kotlin.String) : GqlParameterType(name)

    class Double(name: kotlin.String, val value: kotlin.Double) : GqlParameterType(name)

    class Float(name: kotlin.String, val value: kotlin.Float) : GqlParameterType(name)

    class Int(name: kotlin.String, val value: kotlin.Int) : GqlParameterType(name)

    class Boolean(name: kotlin.String, val value: kotlin.Boolean) : GqlParameterType(name)

    class ListParam(name: kotlin.String, val value: List<*>) : GqlParameterType(name)

    /**
     * Sent as the bare constant name, as GraphQL writes enum values.
     */
    class Enum(name: kotlin.String, val value: kotlin.Enum<*>) : GqlParameterType(name)

    /**
     * An input object whose entries are lists, e.g. {ids: [1, 2]}.
     */
    class MapParam(name: kotlin.String, val value: List<ListParam>) : GqlParameterType(name)

    internal fun render(): kotlin.String = "$name: ${renderValue()}"

    /**
     * Numbers and booleans use Kotlin's toString, so Int 3 gives 3 and Double 1.0 gives 1.0. An
     * enum is written bare, so Enum("order", value) gives order: followed by the constant's name.
     * MapParam("in", [ListParam("ids", [1, 2])]) gives in: {ids: [1, 2]}.
     */
    private fun renderValue(): kotlin.String = when (this) {
        is String -> quote(value)
        is Double -> value.toString()
        is Float -> value.toString()
        is Int -> value.toString()
        is Boolean -> value.toString()
        is ListParam -> renderList(value)
        is Enum -> value.name
        is MapParam -> value.joinToString(prefix = "{", postfix = "}", separator = ", ") { it.render() }
    }

    private companion object {
        /**
         * Items render by their runtime type, so listOf(1, "a", null, listOf(true)) becomes [1,
         * "a", null, [true]]. Any other object is quoted from its toString.
         */
        fun renderList(list: List<*>): kotlin.String =
            list.joinToString(prefix = "[", postfix = "]", separator = ", ") { item ->
                when (item) {
                    null -> "null"
                    is Number, is kotlin.Boolean -> item.toString()
                    is kotlin.Enum<*> -> item.name
                    is List<*> -> renderList(item)
                    else -> quote(item.toString())
                }
            }

        /**
         * Escapes only these five characters and wraps the result in quotes, so the text a"b
         * becomes "a\"b".
         */
        fun quote(text: kotlin.String): kotlin.String {
            val builder = StringBuilder("\"")
            for (char in text) {
                when (char) {
                    '"' -> builder.append("\\\"")
                    '\\' -> builder.append("\\\\")
                    '\n' -> builder.append("\\n")
                    '\r' -> builder.append("\\r")
                    '\t' -> builder.append("\\t")
                    else -> builder.append(char)
                }
            }
            return builder.append('"').toString()
        }
    }
}

/**
 * Keeps the given order, which is the order the arguments are written in.
 */
fun gqlParamOf(vararg params: GqlParameterType): List<GqlParameterType> = params.toList()
