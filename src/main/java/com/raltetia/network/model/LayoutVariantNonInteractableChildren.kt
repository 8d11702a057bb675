/*
 * Defines the closed set of node kinds that a layout-variant tree can hold, each wrapping a model
 * that is generic over LayoutVariantWhenPredicate. Column, Row, When and ZStack take this same
 * sealed type as their child parameter, so trees nest recursively using only these nine kinds.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds a sealed polymorphic serializer over exactly these subclasses, and
 * an unknown discriminator value fails decoding.
 */
@Serializable
sealed class LayoutVariantNonInteractableChildren {

    /**
     * The SerialName value is written as the class discriminator, so renaming it breaks existing
     * payloads.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    /**
     * Its branches reuse this sealed type, so branch content obeys the same variant limits.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantNonInteractableChildren()
}
