/*
 * Decodes and encodes the child nodes of an outer layout as a closed kotlinx.serialization
 * polymorphic hierarchy, where each subclass wraps exactly one model and its SerialName string
 * selects that subclass on the wire. The four container models take this same sealed class as
 * their child type, so nesting recurses only through these seven variants, and every variant
 * shares OuterLayoutWhenPredicate.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic children of an outer layout that contain no interactable nodes.
 * The container nodes here (Row, Column, ZStack, When) nest only such children.
 */
@Serializable
sealed class OuterLayoutNonInteractableChildren {
    /**
     * The SerialName string, not the Kotlin class name, is what payloads must carry, so renaming
     * the class keeps the format but editing the string does not.
     */
    @Serializable
    @SerialName("Row")
    data class Row(val node: com.raltetia.network.model.RowModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("Column")
    data class Column(val node: com.raltetia.network.model.ColumnModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: com.raltetia.network.model.ZStackModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("When")
    data class When(val node: com.raltetia.network.model.WhenModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    /**
     * Unlike the containers, the leaf models take only the predicate type parameter and no child
     * type.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: com.raltetia.network.model.BasicTextModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: com.raltetia.network.model.StaticImageModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: com.raltetia.network.model.StaticIconModel<OuterLayoutWhenPredicate>) : OuterLayoutNonInteractableChildren()
}
