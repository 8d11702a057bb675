/*
 * Describes a layout tree as a closed set of node kinds that kotlinx.serialization can decode
 * polymorphically. Each subclass wraps one `node` model under a fixed serial name. Container
 * models take `LayoutSchemaModel` as a type argument, so children are again subclasses of this
 * class and decoding recurses down the tree. `WhenPredicate` is the second type argument wherever
 * one appears, and `AccessibilityGrouped` uses `AccessibilityGroupedLayoutChildren` instead.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class LayoutSchemaModel {
    /**
     * Its children are of type `AccessibilityGroupedLayoutChildren`, not `LayoutSchemaModel`, so
     * only what that type allows can sit directly under this node.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    public data class AccessibilityGrouped(
        public val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>
    ) : LayoutSchemaModel()

    /**
     * This is a leaf kind: its model is given only the predicate type, so it holds no child layout
     * nodes.
     */
    @Serializable
    @SerialName("BasicText")
    public data class BasicText(
        public val node: BasicTextModel<WhenPredicate>
    ) : LayoutSchemaModel()

    /**
     * This is a container kind: the `LayoutSchemaModel` argument lets its model nest further
     * layout nodes.
     */
    @Serializable
    @SerialName("BottomSheet")
    public data class BottomSheet(
        public val node: BottomSheetModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @SerialName("CarouselDistribution")
    @Serializable
    data class CarouselDistribution(
        val node: CarouselDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("CloseButton")
    @Serializable
    data class CloseButton(
        val node: CloseButtonModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("Column")
    @Serializable
    data class Column(
        val node: ColumnModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("CreativeResponse")
    @Serializable
    public data class CreativeResponse(
        val node: CreativeResponseModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("DataIcon")
    @Serializable
    public data class DataIcon(
        val node: DataIconModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @SerialName("DataImage")
    @Serializable
    public data class DataImage(
        val node: DataImageModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("OneByOneDistribution")
    public data class OneByOneDistribution(
        val node: OneByOneDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("GroupedDistribution")
    public data class GroupedDistribution(
        val node: GroupedDistributionModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("Overlay")
    public data class Overlay(
        val node: OverlayModel<LayoutSchemaModel, WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(
        val node: ProgressIndicatorModel<WhenPredicate>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(
        val node: ProgressControlModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextModel<WhenPredicate>
    ) : LayoutSchemaModel()

    @SerialName("Row")
    @Serializable
    public data class Row(
        val node: RowModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @SerialName("ScrollableColumn")
    @Serializable
    public data class ScrollableColumn(
        val node: ScrollableColumnModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @SerialName("ScrollableRow")
    @Serializable
    public data class ScrollableRow(
        val node: ScrollableRowModel<LayoutSchemaModel, WhenPredicate>
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName(value = "SlideStateTrigger")
    data class SlideStateTrigger(
        val node: SlideStateTriggerModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName(value = "StaticIcon")
    data class StaticIcon(
        val node: StaticIconModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    @Serializable
    @SerialName(value = "StaticImage")
    data class StaticImage(
        val node: StaticImageModel<WhenPredicate>,
    ) : LayoutSchemaModel()

    /**
     * The empty companion gives companion extension functions a receiver, and the serialization
     * plugin places `serializer()` on it.
     */
    companion object

    /**
     * With an internal constructor, only this module can build instances directly, while the
     * generated serializer can still create them when decoding.
     */
    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("StaticLink")
    data class StaticLink internal constructor(val node: StaticLinkModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }

    /**
     * `WhenModel` receives both the layout and predicate types, so its nested content is decoded
     * as further layout nodes.
     */
    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("When")
    data class When internal constructor(val node: WhenModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }

    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("ZStack")
    data class ZStack internal constructor(val node: ZStackModel<LayoutSchemaModel, WhenPredicate>) : LayoutSchemaModel() {
        companion object
    }
}
