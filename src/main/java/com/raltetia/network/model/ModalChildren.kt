/*
 * Defines the closed set of node kinds that can appear as children inside a modal layout, each
 * subclass wrapping one model in a single `node` property. Because the class is sealed and
 * serializable, kotlinx.serialization picks the subclass while decoding by matching each
 * `@SerialName` string. Column, Row, When and ZStack take `ModalChildren` as their child type, so
 * a modal tree can nest to any depth through them.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ModalChildren {
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : ModalChildren()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: BasicTextModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselDistributionModel<OuterLayoutWhenPredicate>) : ModalChildren()

    /**
     * CloseButton, ProgressControl and StaticLink take `OuterLayoutNonInteractableChildren` as
     * their content type, not `ModalChildren`, so their contents are drawn from that separate set
     * of node kinds.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    /**
     * Passing `ModalChildren` itself as the child type is what makes this container recursive.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: ColumnModel<ModalChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: GroupedDistributionModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @SerialName("OneByOneDistribution")
    @Serializable
    data class OneByOneDistribution(val node: OneByOneDistributionModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: ProgressControlModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<ModalChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    /**
     * Scrollable containers draw their children from `ScrollableOuterLayoutChildren`, not
     * `ModalChildren`.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: ScrollableColumnModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<ScrollableOuterLayoutChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel<OuterLayoutNonInteractableChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    /**
     * When holds `ModalChildren` together with an `OuterLayoutWhenPredicate`, the same predicate
     * type every other generic model here uses.
     */
    @Serializable
    @SerialName("When")
    data class When(val node: WhenModel<ModalChildren, OuterLayoutWhenPredicate>) : ModalChildren()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<ModalChildren, OuterLayoutWhenPredicate>) : ModalChildren()
}
