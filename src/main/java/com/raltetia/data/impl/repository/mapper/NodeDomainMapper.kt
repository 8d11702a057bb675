/*
 * Maps single network layout nodes into the SDK's layout models. Each builder takes a NodeMapping
 * receiver that carries the layout's breakpoints, offer, response context and data binding.
 * Children are mapped first and passed in as a finished list; containers and buttons keep them,
 * while the distributions always start empty. Text values go through NodeMapping.bind. Inside a
 * response button, responseContext switches the context key so that placeholders can resolve
 * against that option. Style conversion is left to LayoutStyle extensions such as
 * containerProperties, textStyles and order.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.BottomSheetSettings
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.CarouselSettingsModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.GroupedSettingsModel
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.ImageScaleTypeModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.LinkOpenTarget
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.OverlaySettings
import com.raltetia.core.model.layout.PeekThroughSizeModel
import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ProgressIndicatorModel
import com.raltetia.core.model.layout.ProgressionDirectionModel
import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.ThemeUrlModel
import com.raltetia.core.model.layout.TransitionModel
import com.raltetia.core.model.layout.ZStackModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BasicTextModel
import com.raltetia.network.model.CarouselDistributionModel
import com.raltetia.network.model.CloseButtonModel
import com.raltetia.network.model.ContainerElements
import com.raltetia.network.model.CreativeResponseModel
import com.raltetia.network.model.DataIconModel
import com.raltetia.network.model.DataImageModel
import com.raltetia.network.model.GroupedDistributionModel
import com.raltetia.network.model.InTransition
import com.raltetia.network.model.LayoutStyle
import com.raltetia.network.model.OneByOneDistributionModel
import com.raltetia.network.model.ProgressControlModel
import com.raltetia.network.model.RichTextModel
import com.raltetia.network.model.StaticIconModel
import com.raltetia.network.model.StaticImageModel
import com.raltetia.network.model.StaticLinkModel
import com.raltetia.network.model.LinkOpenTarget as NetworkLinkOpenTarget
import com.raltetia.network.model.BottomSheetModel as NetworkBottomSheetModel
import com.raltetia.network.model.OverlayModel as NetworkOverlayModel
import com.raltetia.network.model.ProgressIndicatorModel as NetworkProgressIndicatorModel

/**
 * What every node of one layout is mapped with: the layout's breakpoints, the offer whose data the
 * nodes bind (none for the outer layout), the response option they sit in, and where the layout
 * sits.
 */
internal class NodeMapping(
    val breakpoints: Map<String, Int>?,
    val offer: OfferLayout?,
    val contextKey: String?,
    val dataBinding: RoktDataBinding,
    val layoutType: LayoutType,
) {
    /**
     * Converted once per NodeMapping and shared by every node built from it. Names that match no
     * BreakPointModel are dropped, and a null map stays null.
     */
    val breakpointModels: Map<BreakPointModel, Int>? = breakpoints.getBreakpoint()

    /**
     * Copies every other setting and replaces only the context key, so a response button's
     * children bind against that option while their siblings keep the original mapping.
     */
    fun withContextKey(key: String?) = NodeMapping(breakpoints, offer, key, dataBinding, layoutType)

    /**
     * Delegates to the data binding with this mapping's offer and context key. The same text can
     * therefore bind differently in the outer layout, where the offer is null, and inside a slot.
     */
    fun bind(value: String): BindData = dataBinding.bindValue(value, offer, contextKey)
}

/**
 * Column, row and z-stack differ only in the model they build. Each takes its general and
 * container properties from the same styles, and propertiesTransition is left null. overflow
 * reaches containerProperties only for column and row, and defaults to null.
 */
internal fun NodeMapping.column(
    styles: LayoutStyle<ContainerElements>?,
    groupDescendants: Boolean,
    children: List<LayoutModel>,
    overflow: ContainerOverflowModel? = null,
) = ColumnModel(
    properties = styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = styles.order(),
    groupDescendants = groupDescendants,
    containerProperties = styles.containerProperties(overflow = overflow),
    propertiesTransition = null,
    children = children,
)

/**
 * Mirrors column field for field, including the null overflow default.
 */
internal fun NodeMapping.row(
    styles: LayoutStyle<ContainerElements>?,
    groupDescendants: Boolean,
    children: List<LayoutModel>,
    overflow: ContainerOverflowModel? = null,
) = RowModel(
    properties = styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = styles.order(),
    groupDescendants = groupDescendants,
    containerProperties = styles.containerProperties(overflow = overflow),
    propertiesTransition = null,
    children = children,
)

/**
 * Takes no overflow parameter, so containerProperties is called with its own defaults.
 */
internal fun NodeMapping.zStack(
    styles: LayoutStyle<ContainerElements>?,
    groupDescendants: Boolean,
    children: List<LayoutModel>,
) = ZStackModel(
    properties = styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = styles.order(),
    groupDescendants = groupDescendants,
    containerProperties = styles.containerProperties(),
    propertiesTransition = null,
    children = children,
)

/**
 * An accessibility group reads its container and all it holds as one element.
 */
internal fun LayoutModel.groupingDescendants(): LayoutModel = when (this) {
    is ColumnModel -> copy(groupDescendants = true)
    is RowModel -> copy(groupDescendants = true)
    is ZStackModel -> copy(groupDescendants = true)
    else -> this
}

/**
 * The value is passed through bind rather than copied, so placeholders in it are resolved with
 * this mapping's offer and context key.
 */
internal fun NodeMapping.basicText(node: BasicTextModel<*>) = TextModel.Basic(
    properties = node.styles.textGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    style = node.styles.textStyles(),
    text = bind(node.value),
)

/**
 * linkStyle is empty for every node. linkBehavior stays null when the node sets no openLinks,
 * unlike staticLink, which falls back to opening externally.
 */
internal fun NodeMapping.richText(node: RichTextModel<*>) = TextModel.Rich(
    properties = node.styles.textGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    style = node.styles.textStyles(),
    linkBehavior = node.openLinks?.toLinkOpenTarget(),
    linkStyle = emptyList(),
    text = bind(node.value),
)

/**
 * Every icon is marked hidden from accessibility services whatever the node says, and the static
 * name is wrapped as a literal value without binding.
 */
internal fun NodeMapping.staticIcon(node: StaticIconModel<*>) = IconModel.Static(
    properties = node.styles.textGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    style = node.styles.textStyles(),
    borderPropertiesModels = node.styles.textBorders(),
    accessibilityHidden = true,
    name = BindData.Value(node.name),
)

/**
 * The icon's name is the offer's creative copy under iconKey.
 */
internal fun NodeMapping.dataIcon(node: DataIconModel<*>) = IconModel.Data(
    properties = node.styles.textGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    style = node.styles.textStyles(),
    borderPropertiesModels = node.styles.textBorders(),
    accessibilityHidden = true,
    name = BindData.Value(offer?.creative?.copy?.get(node.iconKey)),
)

/**
 * Images are always scaled to fit; the node's url is converted by toThemeUrlModel and its alt text
 * is copied.
 */
internal fun NodeMapping.staticImage(node: StaticImageModel<*>) = ImageModel(
    properties = node.styles.imageGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    scaleType = ImageScaleTypeModel.Fit,
    url = node.url.toThemeUrlModel(),
    alt = node.alt,
)

/**
 * The image's address is the offer's creative copy under imageKey, the same in light and dark.
 */
internal fun NodeMapping.dataImage(node: DataImageModel<*>) = ImageModel(
    properties = node.styles.imageGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    scaleType = ImageScaleTypeModel.Fit,
    url = ThemeUrlModel(light = offer?.creative?.copy?.get(node.imageKey).orEmpty(), dark = null),
    alt = null,
)

/**
 * A link that names no open target opens externally, and its src is copied as is, without binding.
 */
internal fun NodeMapping.staticLink(node: StaticLinkModel<*, *>, children: List<LayoutModel>) = ButtonModel.StaticLink(
    properties = node.styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerProperties(),
    propertiesTransition = null,
    children = children,
    src = node.src,
    openTarget = node.open?.toLinkOpenTarget() ?: LinkOpenTarget.Externally,
)

/**
 * The response option of the offer under responseKey; the button's children are mapped with that
 * key as their context (see responseContext).
 */
internal fun NodeMapping.creativeResponse(node: CreativeResponseModel<*, *>, children: List<LayoutModel>) = ButtonModel.Response(
    properties = node.styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerProperties(),
    propertiesTransition = null,
    children = children,
    responseOption = offer?.creative?.responseOptionsMap?.get(node.responseKey),
    openTarget = node.openLinks?.toLinkOpenTarget(),
)

/**
 * Gives the mapping that a response button's children are built with, so that label placeholders
 * inside them resolve against the option under responseKey.
 */
internal fun NodeMapping.responseContext(node: CreativeResponseModel<*, *>) = withContextKey(node.responseKey)

/**
 * Carries no target or option, only styles and children.
 */
internal fun NodeMapping.closeButton(node: CloseButtonModel<*, *>, children: List<LayoutModel>) = ButtonModel.Close(
    properties = node.styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerProperties(),
    propertiesTransition = null,
    children = children,
)

/**
 * direction is matched to ProgressionDirectionModel names ignoring case. For example, "FORWARD"
 * and "forward" both match Forward, and any name that matches no entry also falls back to Forward.
 */
internal fun NodeMapping.progressControl(node: ProgressControlModel<*, *>, children: List<LayoutModel>) = ButtonModel.ProgressControl(
    properties = node.styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerProperties(),
    propertiesTransition = null,
    children = children,
    direction = ProgressionDirectionModel.entries.firstOrNull { it.name.equals(node.direction, ignoreCase = true) }
        ?: ProgressionDirectionModel.Forward,
)

/**
 * The indicator's items take the node's container styles and show the bound indicator text.
 */
internal fun NodeMapping.progressIndicator(node: NetworkProgressIndicatorModel<*>): ProgressIndicatorModel {
    // Bound once and reused for both the indicator and the item text, so both show the same
    // binding. The item takes the node's container styles, and its text has no properties and
    // order 0.
    val indicator = bind(node.indicator)
    return ProgressIndicatorModel(
        properties = node.styles.containerGeneralProperties(),
        breakpoints = breakpointModels,
        order = node.styles.order(),
        containerProperties = node.styles.containerProperties(),
        propertiesTransition = null,
        indicator = indicator,
        indicatorItem = ProgressIndicatorItemStyleModel(
            properties = node.styles.containerGeneralProperties(),
            containerProperties = node.styles.containerProperties(),
            propertiesTransition = null,
            text = TextModel.Basic(
                properties = null,
                breakpoints = breakpointModels,
                order = 0,
                style = emptyList(),
                text = indicator,
            ),
        ),
        activeIndicatorItem = null,
        seenIndicatorItem = null,
        startPosition = node.startPosition ?: 0,
        accessibilityHidden = node.accessibilityHidden ?: false,
    )
}

/*
 * The distributions hold no children in the layout: the offers' layouts are placed into them when
 * the experience is shown.
 */

internal fun NodeMapping.oneByOne(node: OneByOneDistributionModel<*>) = OneByOneModel(
    properties = node.styles.containerGeneralPropertiesStateless(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerPropertiesStateless(),
    propertiesTransition = null,
    transition = node.transition.toTransitionModel(),
    children = emptyList(),
)

/**
 * Grouped offers always get the zero-duration fade, because no transition is read from the node:
 * null.toTransitionModel() yields FadeInOut with duration 0. viewableItems is copied as given.
 */
internal fun NodeMapping.grouped(node: GroupedDistributionModel<*>) = GroupedModel(
    properties = node.styles.containerGeneralPropertiesStateless(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerPropertiesStateless(),
    propertiesTransition = null,
    settings = GroupedSettingsModel(
        viewableItems = node.viewableItems,
        transition = null.toTransitionModel(),
    ),
    children = emptyList(),
)

/**
 * A peek-through size, when set, becomes a single fixed size. Without one the list is empty rather
 * than null.
 */
internal fun NodeMapping.carousel(node: CarouselDistributionModel<*>) = CarouselModel(
    properties = node.styles.containerGeneralPropertiesStateless(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerPropertiesStateless(),
    settings = CarouselSettingsModel(
        viewableItems = node.viewableItems,
        peekThroughSize = listOfNotNull(node.peekThroughSize?.let { PeekThroughSizeModel.Fixed(it) }),
    ),
    propertiesTransition = null,
    children = emptyList(),
)

/**
 * Overlay and the distributions use the stateless style variants, while bottomSheet uses the
 * stateful ones. The backdrop does not close the overlay unless the node turns
 * allowBackdropToClose on.
 */
internal fun NodeMapping.overlay(node: NetworkOverlayModel<*, *>, children: List<LayoutModel>) = OverlayModel(
    properties = node.styles.containerGeneralPropertiesStateless(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerPropertiesStateless(),
    settings = OverlaySettings(allowBackdropToClose = node.allowBackdropToClose ?: false),
    propertiesTransition = null,
    overlayWrapper = null,
    children = children,
)

/**
 * A bottom sheet rounds its top corners only.
 */
internal fun NodeMapping.bottomSheet(node: NetworkBottomSheetModel<*, *>, children: List<LayoutModel>) = BottomSheetModel(
    properties = node.styles.containerGeneralProperties(),
    breakpoints = breakpointModels,
    order = node.styles.order(),
    containerProperties = node.styles.containerProperties(useTopCornerRadius = true),
    settings = BottomSheetSettings(allowBackdropToClose = node.allowBackdropToClose ?: false),
    propertiesTransition = null,
    bottomSheetWrapper = null,
    children = children,
)

/**
 * Offers change with a fade; a layout that names no duration changes at once.
 */
private fun InTransition?.toTransitionModel(): TransitionModel = when (this) {
    is InTransition.FadeIn -> TransitionModel.FadeInOut(duration = settings.duration)
    // A missing transition still yields a fade, so callers always receive a TransitionModel and
    // never null.
    null -> TransitionModel.FadeInOut(duration = 0)
}

/**
 * The when has no else branch, so a new network target fails to compile until it is mapped here.
 */
private fun NetworkLinkOpenTarget.toLinkOpenTarget(): LinkOpenTarget = when (this) {
    NetworkLinkOpenTarget.Internally -> LinkOpenTarget.Internally
    NetworkLinkOpenTarget.Externally -> LinkOpenTarget.Externally
}
