package com.zendevia.gql

/**
 * One entry of a selection set: a field, a field with arguments, or an inline fragment on a type
 * of a union (`... on Type`).
 */
internal class GqlSelection(
    private val name: String,
    private val params: List<GqlParameterType> = emptyList(),
    private val onType: Boolean = false,
    val children: MutableList<GqlSelection> = mutableListOf(),
) {

    fun render(builder: StringBuilder) {
        if (onType) builder.append("... on ")
        builder.append(name)
        if (params.isNotEmpty()) {
            params.joinTo(builder, prefix = "(", postfix = ")", separator = ", ") { it.render() }
        }
        if (children.isNotEmpty()) {
            builder.append(' ')
            renderSelectionSet(children, builder)
        }
    }

    companion object {
        fun renderSelectionSet(selections: List<GqlSelection>, builder: StringBuilder) {
            builder.append("{ ")
            selections.forEach {
                it.render(builder)
                builder.append(' ')
            }
            builder.append('}')
        }
    }
}
