/*
 * Defines the closed set of node kinds that may appear as children inside a scrollable container,
 * as a kotlinx.serialization sealed hierarchy. Each subclass wraps one model in a single node
 * property and is registered under its SerialName, which the serializer matches against the type
 * discriminator in the payload to choose the subclass. Container kinds pass ScrollableChildren
 * back as their own child type, so trees nest recursively, while the other kinds limit their
 * children to narrower sets.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, the polymorphic serializer knows every subclass at
 * compile time, and input whose discriminator matches none of these names fails to decode.
 */
@Serializable
sealed class ScrollableChildren {

    /**
     * Renaming a SerialName breaks payloads that still use the old name. The children here come
     * from AccessibilityGroupedLayoutChildren, not from this type.
     */
    @SerialName("AccessibilityGrouped")
    @Serializable
    data class AccessibilityGrouped(
        val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : ScrollableChildren()

    @SerialName("BasicText")
    @Serializable
    data class BasicText(
        val node: BasicTextModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("CarouselDistribution")
    @Serializable
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>
    ) : ScrollableChildren()

    /**
     * A close button's children are limited to OuterLayoutNonInteractableChildren, and
     * ProgressControl uses the same limit.
     */
    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(
        val node: CloseButtonModel<OuterLayoutNonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()

    /**
     * Column, Row, When and ZStack take ScrollableChildren as their child type, which is what
     * makes the tree recursive.
     */
    @SerialName("Column")
    @Serializable
    data class Column(
        val node: ColumnModel<ScrollableChildren, WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("CreativeResponse")
    @Serializable
    data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("DataIcon")
    @Serializable
    data class DataIcon(
        val node: DataIconModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("DataImage")
    @Serializable
    data class DataImage(
        val node: DataImageModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("GroupedDistribution")
    @Serializable
    data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("OneByOneDistribution")
    @Serializable
    data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("ProgressControl")
    @Serializable
    data class ProgressControl(
        val node: ProgressControlModel<OuterLayoutNonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("ProgressIndicator")
    @Serializable
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("RichText")
    @Serializable
    data class RichText(
        val node: RichTextModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("Row")
    @Serializable
    data class Row(
        val node: RowModel<ScrollableChildren, WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("StaticIcon")
    @Serializable
    data class StaticIcon(
        val node: StaticIconModel<WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("StaticImage")
    @Serializable
    data class StaticImage(
        val node: StaticImageModel<WhenPredicate>
    ) : ScrollableChildren()

    /**
     * A link's children are limited to NonInteractableChildren.
     */
    @SerialName("StaticLink")
    @Serializable
    data class StaticLink(
        val node: StaticLinkModel<NonInteractableChildren, WhenPredicate>
    ) : ScrollableChildren()

    /**
     * Every subclass except AccessibilityGrouped carries WhenPredicate as its predicate type.
     */
    @SerialName("When")
    @Serializable
    data class When(
        val node: WhenModel<ScrollableChildren, WhenPredicate>
    ) : ScrollableChildren()

    @SerialName("ZStack")
    @Serializable
    data class ZStack(
        val node: ZStackModel<ScrollableChildren, WhenPredicate>
    ) : ScrollableChildren()
}
