/*
 * Defines the closed set of layout node kinds that kotlinx.serialization decodes polymorphically
 * from a payload. Each subclass wraps one generic node model in a single node property. Its
 * @SerialName string is the value the decoder matches against the class discriminator to choose
 * that subclass. The type arguments bind nodes to LayoutVariantWhenPredicate for conditions and to
 * a children type that limits what may nest inside them.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LayoutVariantSchemaModel {

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    /**
     * CreativeResponse, StaticLink and CloseButton take LayoutVariantNonInteractableChildren
     * rather than LayoutVariantChildren, so their children decode through that narrower type.
     */
    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeResponseModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: BasicTextModel<LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenModel<LayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("Row")
    data class Row(val node: RowModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: ZStackModel<LayoutVariantChildren, LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    /**
     * DataImage and DataIcon, like the static image, text and icon nodes, take only the predicate
     * type and bind no children type.
     */
    @Serializable
    @SerialName("DataImage")
    data class DataImage(val node: DataImageModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(val node: DataIconModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    /**
     * Both scrollable containers share ScrollableLayoutVariantChildren, a children type separate
     * from the one Row and Column use.
     */
    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: ScrollableColumnModel<ScrollableLayoutVariantChildren, LayoutVariantWhenPredicate>
    ) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("RichText")
    data class RichText(val node: RichTextModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: StaticIconModel<LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()

    /**
     * Only AccessibilityGrouped takes a single type argument, its own children type, with no
     * LayoutVariantWhenPredicate.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupedModel<AccessibilityGroupedLayoutChildren>) : LayoutVariantSchemaModel()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: CloseButtonModel<LayoutVariantNonInteractableChildren, LayoutVariantWhenPredicate>) : LayoutVariantSchemaModel()
}
