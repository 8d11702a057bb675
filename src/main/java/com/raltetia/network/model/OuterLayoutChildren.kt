/*
 * Defines the closed set of node kinds allowed as children in an outer layout tree. Each subclass
 * wraps one generic model, and the model's type arguments fix which child set and which predicate
 * type that node may hold. With kotlinx.serialization, each SerialName string is the discriminator
 * value that picks the subclass when decoding, so those strings must match the incoming data
 * exactly.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, polymorphic decoding can only produce the
 * subclasses listed here, and a discriminator value not listed has no subclass to decode into.
 */
@Serializable
sealed class OuterLayoutChildren {
    /**
     * Column, Row and ZStack take this same class as their child type, so these layouts can nest
     * inside one another to any depth.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<OuterLayoutChildren, OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<OuterLayoutChildren, OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    @SerialName("ZStack")
    @Serializable
    data class ZStack(val node: ZStackModel<OuterLayoutChildren, OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    /**
     * StaticLink's content is typed as OuterLayoutNonInteractableChildren rather than this class,
     * so only that set's kinds can sit inside it. CloseButton and ProgressControl narrow their
     * content the same way.
     */
    @SerialName("StaticLink")
    @Serializable
    data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) :
        OuterLayoutChildren()

    /**
     * Leaf kinds such as this one have no child type argument, only the predicate type.
     */
    @SerialName("StaticImage")
    @Serializable
    data class StaticImage(val node: StaticImageModel<OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    @SerialName("StaticIcon")
    @Serializable
    data class StaticIcon(val node: StaticIconModel<OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    /**
     * Scrollable containers switch their children to ScrollableOuterLayoutChildren, a set separate
     * from this class.
     */
    @SerialName("ScrollableColumn")
    @Serializable
    data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) :
        OuterLayoutChildren()

    @SerialName("ScrollableRow")
    @Serializable
    data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) :
        OuterLayoutChildren()

    @SerialName("BasicText")
    @Serializable
    data class BasicText(val node: BasicTextModel<OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    @SerialName("RichText")
    @Serializable
    data class RichText(val node: RichTextModel<OuterLayoutWhenPredicate>) : OuterLayoutChildren()

    /**
     * When's children come from this full set, paired with the same OuterLayoutWhenPredicate used
     * by the other nodes.
     */
    @SerialName("When")
    @Serializable
    data class When(val node: WhenModel<OuterLayoutChildren, OuterLayoutWhenPredicate>) :
        OuterLayoutChildren()

    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    @SerialName("ProgressControl")
    @Serializable
    data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    @SerialName("ProgressIndicator")
    @Serializable
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    @SerialName("GroupedDistribution")
    @Serializable
    data class GroupedDistribution(
        val node: GroupedDistributionModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    @SerialName("OneByOneDistribution")
    @Serializable
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    @SerialName("CarouselDistribution")
    @Serializable
    data class CarouselDistribution(
        val node: CarouselDistributionModel<OuterLayoutWhenPredicate>
    ) : OuterLayoutChildren()

    /**
     * This is the only kind whose model takes no OuterLayoutWhenPredicate argument, and its
     * children come from AccessibilityGroupedLayoutChildren.
     */
    @SerialName("AccessibilityGrouped")
    @Serializable
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : OuterLayoutChildren()

}
