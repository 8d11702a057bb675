/*
 * Describes which node kinds may appear as children of a scrollable layout, as a sealed hierarchy
 * that kotlinx.serialization decodes polymorphically by each variant's SerialName. Every variant
 * wraps exactly one node model whose conditions are typed as LayoutVariantWhenPredicate. The
 * container variants use this same type for their children, so a scrollable tree can nest to any
 * depth. CreativeResponse, CloseButton and StaticLink instead limit their children to
 * LayoutVariantNonInteractableChildren.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ScrollableLayoutVariantChildren {

    /**
     * Its children are typed as AccessibilityGroupedLayoutChildren rather than this class, so what
     * may sit inside a group is decided by that other hierarchy.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : ScrollableLayoutVariantChildren()

    /**
     * Column, Row, ZStack and When pass this class as their child type, which is what makes the
     * hierarchy recursive.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    /**
     * BasicText through StaticImage take only the predicate type and have no child type parameter.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: DataImageModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : ScrollableLayoutVariantChildren()
}
