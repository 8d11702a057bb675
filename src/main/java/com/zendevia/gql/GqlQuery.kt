/*
 * Collects top-level calls and renders them after the operation keyword; gqlQuery and gqlMutation
 * differ only in that keyword. For one feed(id: "f") call selecting id, makeQueryString gives
 * query { feed(id: "f") { id } }.
 */
package com.zendevia.gql

/**
 * A GraphQL operation; [makeQueryString] gives the text sent to the server.
 */
class GqlQuery internal constructor(private val operation: String) {

    private val selections = mutableListOf<GqlSelection>()

    fun mutation(name: String, params: List<GqlParameterType>, fieldInitializer: GqlMutation.() -> Unit) {
        val mutation = GqlMutation().apply(fieldInitializer)
        selections += GqlSelection(name, params, children = mutation.selections)
    }

    fun makeQueryString(): String {
        val builder = StringBuilder(operation).append(' ')
        GqlSelection.renderSelectionSet(selections, builder)
        return builder.toString()
    }
}

fun gqlQuery(queryInitializer: GqlQuery.() -> Unit): GqlQuery = GqlQuery("query").apply(queryInitializer)

fun gqlMutation(queryInitializer: GqlQuery.() -> Unit): GqlQuery = GqlQuery("mutation").apply(queryInitializer)
