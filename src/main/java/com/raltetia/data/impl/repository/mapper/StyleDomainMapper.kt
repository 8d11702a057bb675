/*
 * The general-properties, text-style and stateless general mappers emit one result per block of
 * the own list, in the same order. The container mappers instead take their length from the flex
 * alignment converter. A missing style, elements or own list gives null from the
 * general-properties and text border mappers, but an empty list from textStyles and the container
 * mappers. Enum values mostly cross by name through valueOf, so each domain enum needs a constant
 * for every network constant it receives, or valueOf throws IllegalArgumentException.
 * horizontalTextAlign is instead matched by a case-insensitive name search that falls back to
 * Start, and a missing fontStyle becomes Normal.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BackgroundImageModel
import com.raltetia.core.model.layout.BackgroundImagePositionModel
import com.raltetia.core.model.layout.BackgroundImageScaleTypeModel
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BaselineTextAlign
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.ContainerChildPropertiesModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.ContainerPropertiesBlockState
import com.raltetia.core.model.layout.ContainerPropertiesStateless
import com.raltetia.core.model.layout.DimensionPropertiesModel
import com.raltetia.core.model.layout.FontStyleModel
import com.raltetia.core.model.layout.FontWeightModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.Height
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.HorizontalTextAlign
import com.raltetia.core.model.layout.Offset
import com.raltetia.core.model.layout.Padding
import com.raltetia.core.model.layout.SpacingPropertiesModel
import com.raltetia.core.model.layout.StatelessStylingBlock
import com.raltetia.core.model.layout.TextDecorationModel
import com.raltetia.core.model.layout.TextStylingPropertiesModel
import com.raltetia.core.model.layout.TextTransform
import com.raltetia.core.model.layout.VerticalAlignSelf
import com.raltetia.core.model.layout.Width
import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerElements
import com.raltetia.network.model.ContainerStyles
import com.raltetia.network.model.DimensionHeightFitValue
import com.raltetia.network.model.DimensionHeightValue
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.DimensionWidthFitValue
import com.raltetia.network.model.DimensionWidthValue
import com.raltetia.network.model.FlexAlignment
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.ImageElements
import com.raltetia.network.model.ImageStyles
import com.raltetia.network.model.LayoutStyle
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.TextElements
import com.raltetia.network.model.TextStyles
import com.raltetia.network.model.TextStylingProperties
import com.raltetia.network.model.StatelessStylingBlock as NetworkStatelessStylingBlock

/*
 * Maps the style blocks of the layout nodes (container, text and image elements) onto the style
 * models of the domain. Each node's "own" list holds one block per breakpoint, each with a default
 * and optional per-state values.
 */

private fun <T, R> BasicStateStylingBlock<T>.mapStates(transform: (T) -> R?): BasicStateStylingBlock<R> =
    BasicStateStylingBlock(
        default = default?.let(transform),
        pressed = pressed?.let(transform),
        hovered = hovered?.let(transform),
        focussed = focussed?.let(transform),
        disabled = disabled?.let(transform),
    )

/**
 * Null when the default state has no value, since a state block needs a default.
 */
private fun <T, R : Any> BasicStateStylingBlock<T>.toStateBlockOrNull(transform: (T) -> R?): BasicStateBlockModel<R>? {
    // The default decides for the whole block. If a gap is set only in the pressed state, for
    // example, gaps comes out null and the pressed value is not carried either.
    val defaultValue = default?.let(transform) ?: return null
    return BasicStateBlockModel(
        default = defaultValue,
        pressed = pressed?.let(transform),
        hovered = hovered?.let(transform),
        focussed = focussed?.let(transform),
        disabled = disabled?.let(transform),
    )
}

/**
 * Never drops a block: a missing default becomes an empty GeneralPropertiesModel, so the result
 * has exactly one entry per input block, each with a non-null default.
 */
private fun <S> List<BasicStateStylingBlock<S>>.toGeneralPropertiesStates(
    transform: (S) -> GeneralPropertiesModel,
): List<BasicStateBlockModel<GeneralPropertiesModel>> = map { block ->
    BasicStateBlockModel(
        default = block.default?.let(transform) ?: GeneralPropertiesModel(),
        pressed = block.pressed?.let(transform),
        hovered = block.hovered?.let(transform),
        focussed = block.focussed?.let(transform),
        disabled = block.disabled?.let(transform),
    )
}

/**
 * Null when the style, its elements or its own list is null; an empty own list gives an empty list
 * instead.
 */
internal fun LayoutStyle<ContainerElements>?.containerGeneralProperties(): List<BasicStateBlockModel<GeneralPropertiesModel>>? =
    this?.elements?.own?.toGeneralPropertiesStates { it.toGeneralProperties() }

/**
 * Only the default state of each block is read; pressed, hovered, focussed and disabled values are
 * ignored.
 */
internal fun LayoutStyle<ContainerElements>?.containerGeneralPropertiesStateless(): List<StatelessStylingBlock<GeneralPropertiesModel>>? =
    this?.elements?.own?.map { StatelessStylingBlock(it.default?.toGeneralProperties() ?: GeneralPropertiesModel()) }

/**
 * Text styles are passed to generalProperties field by field, since only container and image
 * styles have a toGeneralProperties extension here.
 */
internal fun LayoutStyle<TextElements>?.textGeneralProperties(): List<BasicStateBlockModel<GeneralPropertiesModel>>? =
    this?.elements?.own?.toGeneralPropertiesStates { generalProperties(it.dimension, it.spacing, it.flexChild, it.background) }

internal fun LayoutStyle<ImageElements>?.imageGeneralProperties(): List<BasicStateBlockModel<GeneralPropertiesModel>>? =
    this?.elements?.own?.toGeneralPropertiesStates { it.toGeneralProperties() }

/**
 * A node's place among its siblings: the flex-child order of its first default style, else 0.
 */
@JvmName("containerOrder")
internal fun LayoutStyle<ContainerElements>?.order(): Int =
    this?.elements?.own?.firstOrNull()?.default?.flexChild?.order ?: 0

@JvmName("textOrder")
internal fun LayoutStyle<TextElements>?.order(): Int =
    this?.elements?.own?.firstOrNull()?.default?.flexChild?.order ?: 0

@JvmName("imageOrder")
internal fun LayoutStyle<ImageElements>?.order(): Int =
    this?.elements?.own?.firstOrNull()?.default?.flexChild?.order ?: 0

/**
 * One container block per style block (at least one, as the flex mappers give); overflow, when
 * given, applies to every state (the scrollable containers).
 */
internal fun LayoutStyle<ContainerElements>?.containerProperties(
    useTopCornerRadius: Boolean = false,
    overflow: ContainerOverflowModel? = null,
): List<ContainerPropertiesBlockState> {
    // A missing style is treated as an empty block list, not null.
    val own = this?.elements?.own.orEmpty()
    // mapStates keeps the five-state shape of each block with nullable states, so the converter
    // sees which state lacked alignItems; justifyContent and border are pulled out the same way.
    val alignments = toFlexAlignmentStateBlock(own.map { block -> block.mapStates { it.container?.alignItems } })
    val arrangements = toFlexJustificationStateBlock(own.map { block -> block.mapStates { it.container?.justifyContent } })
    val borders = toBorderPropertiesStateModel(own.map { block -> block.mapStates { it.border } }, useTopCornerRadius)
    // The result has one entry per alignment block, and the other lists are read by the same
    // index. When arrangements is shorter, its last block repeats: with 3 alignment blocks and 1
    // arrangement block, all three take arrangement 0. Borders give null past their end.
    return alignments.mapIndexed { index, alignment ->
        val block = own.getOrNull(index)
        // Gaps and blurs are read from the raw block through toStateBlockOrNull, so either is null
        // for a block whose default sets none.
        ContainerPropertiesBlockState(
            alignments = alignment,
            arrangements = arrangements.getOrElse(index) { arrangements.last() },
            borderPropertiesModels = borders.getOrNull(index),
            overflow = overflow?.let { BasicStateBlockModel(default = it) },
            gaps = block?.toStateBlockOrNull { it.container?.gap },
            blurs = block?.toStateBlockOrNull { it.container?.blur },
        )
    }
}

/**
 * Only each block's default is read, borders never use the top corner radius, and no overflow is
 * set.
 */
internal fun LayoutStyle<ContainerElements>?.containerPropertiesStateless(): List<ContainerPropertiesStateless> {
    // Keeps one entry per block, null where a block has no default, so indices still match the own
    // list.
    val defaults = this?.elements?.own.orEmpty().map { it.default }
    val alignments = toFlexAlignmentStatelessStyle(defaults.map { NetworkStatelessStylingBlock(it?.container?.alignItems) })
    val arrangements = toFlexJustificationStatelessStyle(defaults.map { NetworkStatelessStylingBlock(it?.container?.justifyContent) })
    val borders = toBorderPropertiesStatelessStyle(defaults.map { NetworkStatelessStylingBlock(it?.border) }, false)
    // Indexed as in containerProperties: arrangements repeat their last block, and borders give
    // null past their end.
    return alignments.mapIndexed { index, alignment ->
        val style = defaults.getOrNull(index)
        ContainerPropertiesStateless(
            alignments = alignment,
            arrangements = arrangements.getOrElse(index) { arrangements.last() },
            borderPropertiesModels = borders.getOrNull(index),
            gaps = style?.container?.gap?.let { StatelessStylingBlock(it) },
            blurs = style?.container?.blur?.let { StatelessStylingBlock(it) },
        )
    }
}

/**
 * The default calls toTextStylingModel even when the block or its text is missing, because the
 * call has no safe-call in front, so every block gets a non-null default. The other states call it
 * only when their text exists and are null otherwise.
 */
internal fun LayoutStyle<TextElements>?.textStyles(): List<BasicStateBlockModel<TextStylingPropertiesModel>> =
    this?.elements?.own.orEmpty().map { block ->
        BasicStateBlockModel(
            default = block.default?.text.toTextStylingModel(),
            pressed = block.pressed?.text?.toTextStylingModel(),
            hovered = block.hovered?.text?.toTextStylingModel(),
            focussed = block.focussed?.text?.toTextStylingModel(),
            disabled = block.disabled?.text?.toTextStylingModel(),
        )
    }

/**
 * Each block's borders are converted per state, without the top corner radius.
 */
internal fun LayoutStyle<TextElements>?.textBorders(): List<BasicStateBlockModel<BorderPropertiesModel>>? =
    this?.elements?.own?.let { own -> toBorderPropertiesStateModel(own.map { block -> block.mapStates { it.border } }, false) }

private fun ContainerStyles.toGeneralProperties() = generalProperties(dimension, spacing, flexChild, background)

private fun ImageStyles.toGeneralProperties() = generalProperties(dimension, spacing, flexChild, background)

/**
 * Each part is null when its input is: a style with only spacing gives null dimension, child
 * properties and background.
 */
private fun generalProperties(
    dimension: DimensionStylingProperties?,
    spacing: SpacingStylingProperties?,
    flexChild: FlexChildStylingProperties?,
    background: BackgroundStylingProperties?,
) = GeneralPropertiesModel(
    dimension = dimension?.toDimensionModel(),
    spacing = spacing?.toSpacingModel(),
    childPropertiesModel = flexChild?.toChildPropertiesModel(),
    background = background?.toBackgroundModel(),
)

/**
 * Each axis holds one value, so at most one of width, fixWidth and percentageWidth is set, and
 * likewise for height. Fixed, min and max sizes are truncated by toInt, so 12.9 gives 12, while
 * percentages and rotateZ pass through unchanged.
 */
private fun DimensionStylingProperties.toDimensionModel() = DimensionPropertiesModel(
    width = when (val value = width) {
        is DimensionWidthValue.Fit -> when (value.value) {
            DimensionWidthFitValue.WrapContent -> Width.WrapContent
            // FitWidth maps to Width.FillContent, so the name changes between the layers;
            // FitHeight below does the same with Height.FillContent.
            DimensionWidthFitValue.FitWidth -> Width.FillContent
        }
        else -> null
    },
    fixWidth = (width as? DimensionWidthValue.Fixed)?.value?.toInt(),
    percentageWidth = (width as? DimensionWidthValue.Percentage)?.value,
    minWidth = minWidth?.toInt(),
    maxWidth = maxWidth?.toInt(),
    height = when (val value = height) {
        is DimensionHeightValue.Fit -> when (value.value) {
            DimensionHeightFitValue.WrapContent -> Height.WrapContent
            DimensionHeightFitValue.FitHeight -> Height.FillContent
        }
        else -> null
    },
    fixHeight = (height as? DimensionHeightValue.Fixed)?.value?.toInt(),
    percentageHeight = (height as? DimensionHeightValue.Percentage)?.value,
    minHeight = minHeight?.toInt(),
    maxHeight = maxHeight?.toInt(),
    rotateZ = rotateZ,
)

/**
 * Padding and margin share one parser and one shorthand; the offset has its own form.
 */
private fun SpacingStylingProperties.toSpacingModel() = SpacingPropertiesModel(
    padding = padding?.toPadding(),
    margin = margin?.toPadding(),
    offset = offset?.toOffset(),
)

/**
 * Space-separated values in CSS shorthand order (top, right, bottom, left), as the border widths
 * are read; anything unreadable gives no spacing.
 */
private fun String.toPadding(): Padding {
    // The return inside the inline map lambda leaves toPadding at once, so one unreadable token
    // gives no spacing: "8 x" gives Padding(). A double space yields an empty token and also gives
    // Padding(). Tokens are truncated, so "2.5" gives 2.
    val values = trim().split(" ").map { it.toFloatOrNull()?.toInt() ?: return Padding() }
    return when (values.size) {
        1 -> Padding(top = values[0], end = values[0], bottom = values[0], start = values[0])
        // "4 8" gives top and bottom 4, end and start 8.
        2 -> Padding(top = values[0], end = values[1], bottom = values[0], start = values[1])
        // "4 8 12" gives top 4, bottom 12, and end and start both 8.
        3 -> Padding(top = values[0], end = values[1], bottom = values[2], start = values[1])
        // Right becomes end and left becomes start; five or more values give Padding().
        4 -> Padding(top = values[0], end = values[1], bottom = values[2], start = values[3])
        else -> Padding()
    }
}

/**
 * "x y", or one value for both.
 */
private fun String.toOffset(): Offset {
    // Parsed like padding: any unreadable token, or three or more values, gives Offset().
    val values = trim().split(" ").map { it.toFloatOrNull()?.toInt() ?: return Offset() }
    return when (values.size) {
        // "5" gives x and y 5; "5 -3" gives x 5 and y -3.
        1 -> Offset(x = values[0], y = values[0])
        2 -> Offset(x = values[0], y = values[1])
        else -> Offset()
    }
}

/**
 * alignSelf is one value on the cross axis of the parent: horizontal in a column, vertical in a
 * row, so both readings are kept and the parent uses its own.
 */
private fun FlexChildStylingProperties.toChildPropertiesModel() = ContainerChildPropertiesModel(
    weight = weight,
    order = order,
    horizontalAlignSelf = when (alignSelf) {
        FlexAlignment.FlexStart -> HorizontalAlignSelf.Start
        FlexAlignment.Center -> HorizontalAlignSelf.Center
        FlexAlignment.FlexEnd -> HorizontalAlignSelf.End
        FlexAlignment.Stretch -> HorizontalAlignSelf.Stretch
        null -> null
    },
    verticalAlignSelf = when (alignSelf) {
        FlexAlignment.FlexStart -> VerticalAlignSelf.Top
        FlexAlignment.Center -> VerticalAlignSelf.Center
        FlexAlignment.FlexEnd -> VerticalAlignSelf.Bottom
        FlexAlignment.Stretch -> VerticalAlignSelf.Stretch
        null -> null
    },
)

/**
 * Position and scale cross by name through valueOf; a background image without position or scale
 * keeps those null.
 */
private fun BackgroundStylingProperties.toBackgroundModel() = BackgroundPropertiesModel(
    backgroundColor = backgroundColor?.toThemeColorModel(),
    backgroundImage = backgroundImage?.let { image ->
        BackgroundImageModel(
            url = image.url.toThemeUrlModel(),
            position = image.position?.let { BackgroundImagePositionModel.valueOf(it.name) },
            scaleType = image.scale?.let { BackgroundImageScaleTypeModel.valueOf(it.name) },
        )
    },
)

/**
 * A block with no text style still gives a model (start-aligned), since every state block needs a
 * default.
 */
private fun TextStylingProperties?.toTextStylingModel() = TextStylingPropertiesModel(
    textColor = this?.textColor?.toThemeColorModel(),
    fontSize = this?.fontSize,
    fontFamily = this?.fontFamily,
    fontWeight = this?.fontWeight?.let { FontWeightModel.valueOf(it.name) },
    lineHeight = this?.lineHeight,
    horizontalTextAlign = HorizontalTextAlign.entries.firstOrNull { it.name.equals(this?.horizontalTextAlign, ignoreCase = true) }
        ?: HorizontalTextAlign.Start,
    baselineTextAlign = this?.baselineTextAlign?.let { BaselineTextAlign.valueOf(it.name) },
    fontStyle = this?.fontStyle?.let { FontStyleModel.valueOf(it.name) } ?: FontStyleModel.Normal,
    textTransform = this?.textTransform?.let { TextTransform.valueOf(it.name) },
    letterSpacing = this?.letterSpacing,
    textDecoration = this?.textDecoration?.let { TextDecorationModel.valueOf(it.name) },
    lineLimit = this?.lineLimit,
)
