package com.zendevia.gql

/**
 * Selection set of a field. A field built by [gqlFragment] is a reusable selection that
 * [fragment] places under a field of the query.
 */
class GqlField internal constructor(
    internal val selections: MutableList<GqlSelection> = mutableListOf()
) {

    fun field(name: String) {
        selections += GqlSelection(name)
    }

    fun field(name: String, fieldInitializer: GqlField.() -> Unit) {
        val field = GqlField().apply(fieldInitializer)
        selections += GqlSelection(name, children = field.selections)
    }

    fun fragment(name: String, fragment: GqlField) {
        selections += GqlSelection(name, children = fragment.selections.toMutableList())
    }

    fun mutation(name: String, params: List<GqlParameterType>, fieldInitializer: GqlMutation.() -> Unit) {
        val mutation = GqlMutation().apply(fieldInitializer)
        selections += GqlSelection(name, params, children = mutation.selections)
    }
}

fun gqlFragment(fieldInitializer: GqlField.() -> Unit): GqlField = GqlField().apply(fieldInitializer)
