/*
 * Defines the closed set of node kinds that can appear as children of a scrollable outer layout,
 * decoded from serialized data with kotlinx.serialization. Each subclass wraps its payload in a
 * single `node` property and is registered under its @SerialName, which the polymorphic serializer
 * matches against the class discriminator in the input. Container variants take this same type as
 * their child parameter, so a tree can nest to any depth.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ScrollableOuterLayoutChildren {
    /**
     * The SerialName strings are the wire identifiers: renaming a Kotlin class leaves decoding
     * intact, but changing a string breaks existing payloads.
     */
    @SerialName("When")
    @Serializable data class When(
        val node: WhenModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("Column")
    @Serializable data class Column(
        val node: ColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("Row")
    @Serializable data class Row(
        val node: RowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("ZStack")
    @Serializable data class ZStack(
        val node: ZStackModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    /**
     * The distribution, progress indicator, image, icon and text variants are parameterised only
     * by the predicate type, not by a child type.
     */
    @SerialName("OneByOneDistribution")
    @Serializable data class OneByOneDistribution(
        val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("CarouselDistribution")
    @Serializable data class CarouselDistribution(
        val node: CarouselDistributionModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("GroupedDistribution")
    @Serializable data class GroupedDistribution(
        val node: GroupedDistributionModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("ProgressIndicator")
    @Serializable data class ProgressIndicator(
        val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    /**
     * Link, progress control and close button restrict their children to
     * OuterLayoutNonInteractableChildren instead of this recursive type.
     */
    @SerialName("StaticLink")
    @Serializable data class StaticLink(
        val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("StaticImage")
    @Serializable data class StaticImage(
        val node: StaticImageModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("ProgressControl")
    @Serializable data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("CloseButton")
    @Serializable data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    /**
     * This is the only variant without an OuterLayoutWhenPredicate parameter; its children use
     * AccessibilityGroupedLayoutChildren.
     */
    @SerialName("AccessibilityGrouped")
    @Serializable data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("StaticIcon")
    @Serializable data class StaticIcon(
        val node: StaticIconModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("BasicText")
    @Serializable data class BasicText(
        val node: BasicTextModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()

    @SerialName("RichText")
    @Serializable data class RichText(
        val node: RichTextModel<OuterLayoutWhenPredicate>
    ) : ScrollableOuterLayoutChildren()
}
