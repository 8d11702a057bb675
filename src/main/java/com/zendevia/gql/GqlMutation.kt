package com.zendevia.gql

/**
 * Selection set of a field called with arguments. Inside [union] each [field] and [fragment]
 * selects on one type of the result union (`... on Type { }`).
 */
class GqlMutation internal constructor(
    internal val selections: MutableList<GqlSelection> = mutableListOf(),
    private val isUnion: Boolean = false,
) {

    fun field(typeCondition: String, fieldInitializer: GqlField.() -> Unit) {
        val field = GqlField().apply(fieldInitializer)
        selections += GqlSelection(typeCondition, onType = isUnion, children = field.selections)
    }

    fun fragment(typeCondition: String, fragment: GqlField) {
        selections += GqlSelection(typeCondition, onType = isUnion, children = fragment.selections.toMutableList())
    }

    fun union(fieldInitializer: GqlMutation.() -> Unit) {
        GqlMutation(selections, isUnion = true).apply(fieldInitializer)
    }
}
