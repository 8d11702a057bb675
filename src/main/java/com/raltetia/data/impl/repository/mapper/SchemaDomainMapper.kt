/*
 * Converts a tree of network layout nodes into domain LayoutModel values by recursion. Each
 * toModel first maps a node's children, each through the toModel of the children's own type, and
 * then passes the finished list to the matching NodeMapping method. Sibling order is therefore
 * kept, and a parent is built only after its whole subtree. One NodeMapping travels down the tree
 * unchanged, except below a creative response, whose descendants get mapping.responseContext(node)
 * instead. Each when is an expression with no else branch over a sealed type, so adding a subtype
 * to one of these network types stops compilation until a branch is written for it.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedLayoutChildren
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutVariantChildren
import com.raltetia.network.model.LayoutVariantNonInteractableChildren
import com.raltetia.network.model.LayoutVariantSchemaModel
import com.raltetia.network.model.ModalChildren
import com.raltetia.network.model.OuterLayoutChildren
import com.raltetia.network.model.OuterLayoutNonInteractableChildren
import com.raltetia.network.model.OuterLayoutSchemaModel
import com.raltetia.network.model.ScrollableLayoutVariantChildren
import com.raltetia.network.model.ScrollableOuterLayoutChildren

/*
 * Maps each layout schema of the placement service, and the children each node of it may hold,
 * onto the domain's layout nodes. The node types are shared between the schemas; only which node
 * may stand where differs, so every schema dispatches to the same node mappers.
 */

/**
 * One node of the generic layout schema. A scrollable container is the plain container whose
 * content scrolls; a slide state trigger holds its children in a column.
 */
internal fun LayoutSchemaModel.toModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktDataBinding,
    layoutType: LayoutType,
): LayoutModel = toModel(NodeMapping(breakpoints, offer, contextKey, dataBinding, layoutType))

/**
 * Dispatch for the generic schema, which has a branch for all 24 node kinds, more than any other
 * type here. An accessibility-grouped node maps its single child and passes that model through
 * groupingDescendants(). The scrollable column and row pass accessibilityGrouped as false,
 * whatever the node holds, and add ContainerOverflowModel.Scroll; a slide state trigger passes
 * false and no overflow. Unlike every other When branch in this file, the When node's children are
 * not mapped here. The whole node goes to layoutSchemaChildrenToWhenModel with the five values
 * read from the mapping, not the mapping itself.
 */
private fun LayoutSchemaModel.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is LayoutSchemaModel.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is LayoutSchemaModel.BasicText -> mapping.basicText(node)
    is LayoutSchemaModel.BottomSheet -> mapping.bottomSheet(node, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.CarouselDistribution -> mapping.carousel(node)
    is LayoutSchemaModel.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.CreativeResponse -> mapping.creativeResponse(node, node.children.map { it.toModel(mapping.responseContext(node)) })
    is LayoutSchemaModel.DataIcon -> mapping.dataIcon(node)
    is LayoutSchemaModel.DataImage -> mapping.dataImage(node)
    is LayoutSchemaModel.OneByOneDistribution -> mapping.oneByOne(node)
    is LayoutSchemaModel.GroupedDistribution -> mapping.grouped(node)
    is LayoutSchemaModel.Overlay -> mapping.overlay(node, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.ProgressIndicator -> mapping.progressIndicator(node)
    is LayoutSchemaModel.ProgressControl -> mapping.progressControl(node, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.RichText -> mapping.richText(node)
    is LayoutSchemaModel.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutSchemaModel.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutSchemaModel.SlideStateTrigger -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.StaticIcon -> mapping.staticIcon(node)
    is LayoutSchemaModel.StaticImage -> mapping.staticImage(node)
    is LayoutSchemaModel.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is LayoutSchemaModel.When -> node.layoutSchemaChildrenToWhenModel(
            breakpoints = mapping.breakpoints,
            offer = mapping.offer,
            contextKey = mapping.contextKey,
            dataBinding = mapping.dataBinding,
            layoutType = mapping.layoutType,
        )
    is LayoutSchemaModel.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}

/**
 * Root dispatch of the outer layout schema, with 20 branches. Among the outer types, only this one
 * holds the bottom sheet and the overlay. It has no creative response, data icon, data image or
 * slide state trigger. A When node maps its children here and gives toWhenModel a predicate mapper
 * that calls toWhenPredicateModel() without the layout type, as every outer type does.
 */
internal fun OuterLayoutSchemaModel.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is OuterLayoutSchemaModel.BottomSheet -> mapping.bottomSheet(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.Overlay -> mapping.overlay(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is OuterLayoutSchemaModel.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is OuterLayoutSchemaModel.BasicText -> mapping.basicText(node)
    is OuterLayoutSchemaModel.RichText -> mapping.richText(node)
    is OuterLayoutSchemaModel.StaticIcon -> mapping.staticIcon(node)
    is OuterLayoutSchemaModel.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.StaticImage -> mapping.staticImage(node)
    is OuterLayoutSchemaModel.OneByOneDistribution -> mapping.oneByOne(node)
    is OuterLayoutSchemaModel.GroupedDistribution -> mapping.grouped(node)
    is OuterLayoutSchemaModel.ProgressControl -> mapping.progressControl(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutSchemaModel.ProgressIndicator -> mapping.progressIndicator(node)
    is OuterLayoutSchemaModel.CarouselDistribution -> mapping.carousel(node)
    is OuterLayoutSchemaModel.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel() }
    is OuterLayoutSchemaModel.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is OuterLayoutSchemaModel.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}

/**
 * Root dispatch of the layout variant schema, with 16 branches. Compared with the outer root, it
 * adds creative response, data image and data icon, and lacks bottom sheet, overlay, the three
 * distributions and the two progress nodes. A creative response's children are mapped under
 * mapping.responseContext(node) while the response itself is built with the outer mapping. When
 * predicates get mapping.layoutType here, as in every layout variant type.
 */
internal fun LayoutVariantSchemaModel.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is LayoutVariantSchemaModel.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantSchemaModel.CreativeResponse -> mapping.creativeResponse(node, node.children.map { it.toModel(mapping.responseContext(node)) })
    is LayoutVariantSchemaModel.StaticImage -> mapping.staticImage(node)
    is LayoutVariantSchemaModel.BasicText -> mapping.basicText(node)
    is LayoutVariantSchemaModel.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is LayoutVariantSchemaModel.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel(mapping.layoutType) }
    is LayoutVariantSchemaModel.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantSchemaModel.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantSchemaModel.DataImage -> mapping.dataImage(node)
    is LayoutVariantSchemaModel.DataIcon -> mapping.dataIcon(node)
    is LayoutVariantSchemaModel.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutVariantSchemaModel.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutVariantSchemaModel.RichText -> mapping.richText(node)
    is LayoutVariantSchemaModel.StaticIcon -> mapping.staticIcon(node)
    is LayoutVariantSchemaModel.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is LayoutVariantSchemaModel.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
}

/**
 * Only the three plain containers have a branch, so mapping a value of this type never yields
 * text, media, When or scrollable nodes directly. Each container keeps the accessibilityGrouped
 * flag its node carries, and no overflow is set.
 */
internal fun AccessibilityGroupedLayoutChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is AccessibilityGroupedLayoutChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is AccessibilityGroupedLayoutChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is AccessibilityGroupedLayoutChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}

/**
 * Children of an outer layout container, with the same 18 kinds as ModalChildren: the outer root's
 * kinds minus bottom sheet and overlay. The scrollable branches recurse through the toModel of
 * their children's own type, so any limit on what may sit inside a scroll is set by that type
 * rather than here.
 */
internal fun OuterLayoutChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is OuterLayoutChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.StaticImage -> mapping.staticImage(node)
    is OuterLayoutChildren.StaticIcon -> mapping.staticIcon(node)
    is OuterLayoutChildren.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is OuterLayoutChildren.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is OuterLayoutChildren.BasicText -> mapping.basicText(node)
    is OuterLayoutChildren.RichText -> mapping.richText(node)
    is OuterLayoutChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel() }
    is OuterLayoutChildren.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.ProgressControl -> mapping.progressControl(node, node.children.map { it.toModel(mapping) })
    is OuterLayoutChildren.ProgressIndicator -> mapping.progressIndicator(node)
    is OuterLayoutChildren.GroupedDistribution -> mapping.grouped(node)
    is OuterLayoutChildren.OneByOneDistribution -> mapping.oneByOne(node)
    is OuterLayoutChildren.CarouselDistribution -> mapping.carousel(node)
    is OuterLayoutChildren.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
}

/**
 * The kinds of OuterLayoutChildren without the scrollable column and row, 16 in all, so no scroll
 * container is mapped from a child of this type. Every other kind, including When with the outer
 * predicate mapping, goes to the same NodeMapping call as there.
 */
internal fun ScrollableOuterLayoutChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is ScrollableOuterLayoutChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel() }
    is ScrollableOuterLayoutChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.OneByOneDistribution -> mapping.oneByOne(node)
    is ScrollableOuterLayoutChildren.CarouselDistribution -> mapping.carousel(node)
    is ScrollableOuterLayoutChildren.GroupedDistribution -> mapping.grouped(node)
    is ScrollableOuterLayoutChildren.ProgressIndicator -> mapping.progressIndicator(node)
    is ScrollableOuterLayoutChildren.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.StaticImage -> mapping.staticImage(node)
    is ScrollableOuterLayoutChildren.ProgressControl -> mapping.progressControl(node, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is ScrollableOuterLayoutChildren.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is ScrollableOuterLayoutChildren.StaticIcon -> mapping.staticIcon(node)
    is ScrollableOuterLayoutChildren.BasicText -> mapping.basicText(node)
    is ScrollableOuterLayoutChildren.RichText -> mapping.richText(node)
}

/**
 * Seven kinds only: the three containers, When, basic text, static image and static icon. There is
 * no branch for links, buttons, rich text, distributions or progress nodes.
 */
internal fun OuterLayoutNonInteractableChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is OuterLayoutNonInteractableChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutNonInteractableChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutNonInteractableChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is OuterLayoutNonInteractableChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel() }
    is OuterLayoutNonInteractableChildren.BasicText -> mapping.basicText(node)
    is OuterLayoutNonInteractableChildren.StaticImage -> mapping.staticImage(node)
    is OuterLayoutNonInteractableChildren.StaticIcon -> mapping.staticIcon(node)
}

/**
 * Modal children have the same 18 kinds as OuterLayoutChildren, and each maps to the same
 * NodeMapping call, only in a different branch order. A change made in one of the two lists is not
 * picked up by the other.
 */
internal fun ModalChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is ModalChildren.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is ModalChildren.BasicText -> mapping.basicText(node)
    is ModalChildren.CarouselDistribution -> mapping.carousel(node)
    is ModalChildren.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is ModalChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ModalChildren.GroupedDistribution -> mapping.grouped(node)
    is ModalChildren.OneByOneDistribution -> mapping.oneByOne(node)
    is ModalChildren.ProgressControl -> mapping.progressControl(node, node.children.map { it.toModel(mapping) })
    is ModalChildren.ProgressIndicator -> mapping.progressIndicator(node)
    is ModalChildren.RichText -> mapping.richText(node)
    is ModalChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ModalChildren.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is ModalChildren.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is ModalChildren.StaticIcon -> mapping.staticIcon(node)
    is ModalChildren.StaticImage -> mapping.staticImage(node)
    is ModalChildren.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is ModalChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel() }
    is ModalChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}

/**
 * Layout variant children, with the same 16 kinds as the variant root. Each creative response here
 * derives its context from the mapping this call received. A creative response nested below
 * another therefore derives its context from the outer one's context, not from the root mapping.
 */
internal fun LayoutVariantChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is LayoutVariantChildren.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is LayoutVariantChildren.BasicText -> mapping.basicText(node)
    is LayoutVariantChildren.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is LayoutVariantChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantChildren.CreativeResponse -> mapping.creativeResponse(node, node.children.map { it.toModel(mapping.responseContext(node)) })
    is LayoutVariantChildren.DataIcon -> mapping.dataIcon(node)
    is LayoutVariantChildren.DataImage -> mapping.dataImage(node)
    is LayoutVariantChildren.RichText -> mapping.richText(node)
    is LayoutVariantChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantChildren.ScrollableColumn -> mapping.column(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutVariantChildren.ScrollableRow -> mapping.row(node.styles, false, node.children.map { it.toModel(mapping) }, ContainerOverflowModel.Scroll)
    is LayoutVariantChildren.StaticIcon -> mapping.staticIcon(node)
    is LayoutVariantChildren.StaticImage -> mapping.staticImage(node)
    is LayoutVariantChildren.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
    is LayoutVariantChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel(mapping.layoutType) }
    is LayoutVariantChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}

/**
 * The variant child kinds without the scrollable column and row, 14 in all; When predicates still
 * get mapping.layoutType.
 */
internal fun ScrollableLayoutVariantChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is ScrollableLayoutVariantChildren.AccessibilityGrouped -> node.child.toModel(mapping).groupingDescendants()
    is ScrollableLayoutVariantChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableLayoutVariantChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableLayoutVariantChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is ScrollableLayoutVariantChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel(mapping.layoutType) }
    is ScrollableLayoutVariantChildren.BasicText -> mapping.basicText(node)
    is ScrollableLayoutVariantChildren.DataIcon -> mapping.dataIcon(node)
    is ScrollableLayoutVariantChildren.DataImage -> mapping.dataImage(node)
    is ScrollableLayoutVariantChildren.RichText -> mapping.richText(node)
    is ScrollableLayoutVariantChildren.StaticIcon -> mapping.staticIcon(node)
    is ScrollableLayoutVariantChildren.StaticImage -> mapping.staticImage(node)
    is ScrollableLayoutVariantChildren.CreativeResponse -> mapping.creativeResponse(node, node.children.map { it.toModel(mapping.responseContext(node)) })
    is ScrollableLayoutVariantChildren.CloseButton -> mapping.closeButton(node, node.children.map { it.toModel(mapping) })
    is ScrollableLayoutVariantChildren.StaticLink -> mapping.staticLink(node, node.children.map { it.toModel(mapping) })
}

/**
 * Nine kinds: the three containers, When, basic text, and the static and data images and icons. No
 * link, close button, rich text, creative response or scroll container has a branch, so no branch
 * of this when calls responseContext.
 */
internal fun LayoutVariantNonInteractableChildren.toModel(mapping: NodeMapping): LayoutModel = when (this) {
    is LayoutVariantNonInteractableChildren.BasicText -> mapping.basicText(node)
    is LayoutVariantNonInteractableChildren.Column -> mapping.column(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantNonInteractableChildren.DataIcon -> mapping.dataIcon(node)
    is LayoutVariantNonInteractableChildren.DataImage -> mapping.dataImage(node)
    is LayoutVariantNonInteractableChildren.Row -> mapping.row(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
    is LayoutVariantNonInteractableChildren.StaticIcon -> mapping.staticIcon(node)
    is LayoutVariantNonInteractableChildren.StaticImage -> mapping.staticImage(node)
    is LayoutVariantNonInteractableChildren.When -> node.toWhenModel(mapping, node.children.map { it.toModel(mapping) }) { it.toWhenPredicateModel(mapping.layoutType) }
    is LayoutVariantNonInteractableChildren.ZStack -> mapping.zStack(node.styles, node.accessibilityGrouped, node.children.map { it.toModel(mapping) })
}
