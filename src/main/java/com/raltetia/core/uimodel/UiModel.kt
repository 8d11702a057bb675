/*
 * Converts the parsed layout model into UiModel nodes and turns their styling data into Compose
 * modifiers or plain style values, alongside the drawing, visibility and enum-mapping helpers
 * those nodes rely on. toUiModel sends each layout node to its own converter and passes the
 * dark-mode flag down so theme colors resolve to their light or dark string. The transform
 * functions either build a Modifier chain directly, where the order of the chain decides what acts
 * as margin, background, border, blur and padding, or, in transformColumnPropertiesNew, keep the
 * values unresolved in a ContainerPropertiesUiModel. Per-state style blocks hold a default plus
 * optional pressed, hovered, focussed and disabled variants, one block per breakpoint, and
 * getStateBlockElement picks one of them for the current interaction state.
 */
package com.raltetia.core.uimodel

import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.raltetia.core.model.databinding.BindData
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.BorderStyleModel
import com.raltetia.core.model.layout.BreakPointModel
import com.raltetia.core.model.layout.ContainerOverflowModel
import com.raltetia.core.model.layout.ContainerPropertiesBlockState
import com.raltetia.core.model.layout.ContainerPropertiesModel
import com.raltetia.core.model.layout.ContainerPropertiesStateless
import com.raltetia.core.model.layout.ContainerShadowModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.Height
import com.raltetia.core.model.layout.HorizontalAlignSelf
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.LinkOpenTarget
import com.raltetia.core.model.layout.StatelessStylingBlock
import com.raltetia.core.model.layout.VerticalAlignSelf
import com.raltetia.core.model.layout.Width
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.ProgressIndicatorModel
import com.raltetia.core.model.layout.OverlayModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.ImageModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.ZStackModel
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.utilities.Utils
import kotlin.math.pow

/**
 * Every node that the placement components draw. Sealed, so a when over it can be exhaustive.
 */
sealed interface UiModel

/**
 * Exhaustive when over the layout model with no else branch, so a new layout type fails to compile
 * until it gets a converter here. Every branch forwards isDarkModeEnabled, which the converters
 * use when resolving theme colors; with the default false, light values are chosen. The four
 * button types share one converter name, as do the two text types.
 */
internal fun LayoutModel.toUiModel(isDarkModeEnabled: Boolean = false): UiModel =
    when (this) {
        is ButtonModel.Response -> toButtonUiModel(isDarkModeEnabled)
        is ButtonModel.Close -> toButtonUiModel(isDarkModeEnabled)
        is ButtonModel.StaticLink -> toButtonUiModel(isDarkModeEnabled)
        is ButtonModel.ProgressControl -> toButtonUiModel(isDarkModeEnabled)
        is ColumnModel -> toColumnUiModel(isDarkModeEnabled)
        is RowModel -> toRowUiModel(isDarkModeEnabled)
        is TextModel.Rich -> toTextUiModel(isDarkModeEnabled)
        is TextModel.Basic -> toTextUiModel(isDarkModeEnabled)
        is ProgressIndicatorModel -> toProgressIndicatorUiModel(isDarkModeEnabled)
        is OverlayModel -> toOverlayUiModel(isDarkModeEnabled)
        is BottomSheetModel -> toBottomSheetUiModel(isDarkModeEnabled)
        is OneByOneModel -> toOneByOneUiModel(isDarkModeEnabled)
        is ImageModel -> toImageUiModel(isDarkModeEnabled)
        is WhenModel -> toWhenUiModel(isDarkModeEnabled)
        is CarouselModel -> toCarouselUiModel(isDarkModeEnabled)
        is GroupedModel -> toGroupedUiModel(isDarkModeEnabled)
        is ZStackModel -> toZStackUiModel(isDarkModeEnabled)
        is IconModel -> toIconUiModel(isDarkModeEnabled)
    }

/**
 * Depth-first search for the first distribution node. Containers search their children in list
 * order and return the first non-null hit, leaf nodes return null, and OneByOne, Carousel and
 * Grouped nodes return themselves, which also stops the search from looking inside them. Example:
 * a column whose children are [text, row[image, carousel], grouped] yields the carousel, because
 * the row is searched before the grouped node. The when has no else, so a new UiModel type must be
 * placed in one of these groups before the code compiles.
 */
internal fun UiModel.getDistributionUiModel(): DistributionUiModel? =
    when (this) {
        is ColumnUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is RowUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is BoxUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is OverlayUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is BottomSheetUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is WhenUiModel -> {
            children.firstNotNullOfOrNull { it.getDistributionUiModel() }
        }
        is BasicTextUiModel,
        is RichTextUiModel,
        is ImageUiModel,
        is ProgressIndicatorUiModel,
        is ProgressControlUiModel,
        is ResponseButtonUiModel,
        is CloseButtonUiModel,
        is StaticLinkUiModel,
        is IndicatorItemUiModel,
        is IconUiModel -> {
            // These node types end the search down their branch with no result.
            null
        }
        is OneByOneUiModel -> this
        is CarouselUiModel -> this
        is GroupedUiModel -> this
    }

/**
 * Parses a color string through Utils.parseColor; any RuntimeException from a malformed or
 * unsupported string is caught and turned into Color.Unspecified, so a bad value in the layout
 * data yields no color instead of a crash. Callers chain it after getUiThemeColor with ?:
 * Color.Unspecified, so a missing color and an unparsable one end the same way.
 */
internal fun String.getColor(): Color {
    return try {
        Color(Utils.parseColor(this))
    } catch (e: RuntimeException) {
        Color.Unspecified
    }
}

/**
 * Maps a vertical self-alignment onto the shared AlignmentUiModel: Bottom becomes End, Center and
 * Stretch keep their meaning, and any other value becomes Start. A null input stays null, so the
 * result can tell an unset alignment apart from an explicit Start.
 */
internal fun getVerticalSelfAlignment(alignSelf: VerticalAlignSelf?): AlignmentUiModel? {
    return when (alignSelf) {
        null -> null
        VerticalAlignSelf.Bottom -> AlignmentUiModel.End
        VerticalAlignSelf.Center -> AlignmentUiModel.Center
        VerticalAlignSelf.Stretch -> AlignmentUiModel.Stretch
        else -> AlignmentUiModel.Start
    }
}

/**
 * Horizontal counterpart of the mapping above: Center, End and Stretch keep their meaning, any
 * other value becomes Start, and null stays null.
 */
internal fun getHorizontalSelfAlignment(alignSelf: HorizontalAlignSelf?): AlignmentUiModel? {
    return when (alignSelf) {
        null -> null
        HorizontalAlignSelf.Center -> AlignmentUiModel.Center
        HorizontalAlignSelf.End -> AlignmentUiModel.End
        HorizontalAlignSelf.Stretch -> AlignmentUiModel.Stretch
        else -> AlignmentUiModel.Start
    }
}

/**
 * Builds the per-state properties for elements that carry no shadow, border or blur. The default
 * state is always built from properties.default; each other state is built only when the model has
 * it and otherwise stays null, so getStateBlockElement falls back to default. No values are merged
 * from the default here: each state's Modifier, weight and alignments come only from that state's
 * own model.
 */
internal fun transformBlockStateGeneralProperties(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<GeneralPropertiesUiModel> {
    return BasicStateBlockUiModel(
        default = GeneralPropertiesUiModel(
            weight = properties.default.childPropertiesModel?.weight,
            modifier = transformGeneralProperties(properties.default, isDarkModeEnabled),
            alignSelfVertical = getVerticalSelfAlignment(
                properties.default.childPropertiesModel?.verticalAlignSelf
            ),
            alignSelfHorizontal = getHorizontalSelfAlignment(
                properties.default.childPropertiesModel?.horizontalAlignSelf
            )
        ),
        pressed = properties.pressed?.generalPropertiesUiModel(isDarkModeEnabled),
        hovered = properties.hovered?.generalPropertiesUiModel(isDarkModeEnabled),
        focussed = properties.focussed?.generalPropertiesUiModel(isDarkModeEnabled),
        disabled = properties.disabled?.generalPropertiesUiModel(isDarkModeEnabled)
    )
}

/**
 * Same construction as the default state above, applied to one of the optional state models.
 */
private fun GeneralPropertiesModel.generalPropertiesUiModel(isDarkModeEnabled: Boolean) = GeneralPropertiesUiModel(
    weight = childPropertiesModel?.weight,
    modifier = transformGeneralProperties(this, isDarkModeEnabled),
    alignSelfVertical = getVerticalSelfAlignment(childPropertiesModel?.verticalAlignSelf),
    alignSelfHorizontal = getHorizontalSelfAlignment(childPropertiesModel?.horizontalAlignSelf)
)

/**
 * Turns general properties into one Modifier chain. Compose applies a chain from the outside in,
 * so the order here decides meaning: margin is added as padding before the background and
 * therefore sits outside it, offset, sizes and rotation follow, the background then fills the
 * sized box, and padding comes last so it only insets the content. Every step is optional except
 * the background, which is always appended, with Color.Unspecified when no color resolves.
 */
internal fun transformGeneralProperties(properties: GeneralPropertiesModel, isDarkModeEnabled: Boolean): Modifier {
    var modifier: Modifier = Modifier

    // Apply margins to the Modifier
    properties.spacing?.margin?.let {
        // Values are read as dp and passed in start, top, end, bottom order, so in a right-to-left
        // layout the start value lands on the right edge.
        modifier = modifier.then(
            Modifier.padding(
                Dp(it.start.toFloat()),
                Dp(it.top.toFloat()),
                Dp(it.end.toFloat()),
                Dp(it.bottom.toFloat())
            )
        )
    }

    // Offset moves the drawn box without changing the space it takes in layout; because it follows
    // the margin, the margin space stays in place and only what comes after it shifts.
    properties.spacing?.offset?.let {
        modifier = modifier.then(
            Modifier.offset(Dp(it.x.toFloat()), Dp(it.y.toFloat()))
        )
    }

    // Apply dimension-based modifiers if present
    properties.dimension?.minWidth?.let {
        // Each bound is its own modifier, added in the order min width, min height, max width, max
        // height, and every later size modifier in the chain works within the constraints the
        // earlier ones leave.
        modifier = modifier.then(Modifier.widthIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.minHeight?.let {
        modifier = modifier.then(Modifier.heightIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.maxWidth?.let {
        modifier = modifier.then(Modifier.widthIn(max = Dp(it.toFloat())))
    }

    properties.dimension?.maxHeight?.let {
        modifier = modifier.then(Modifier.heightIn(max = Dp(it.toFloat())))
    }

    // WrapContent lets the element measure at its own height and places it at the top of any
    // larger space; the container builders below call wrapContentHeight without an argument, which
    // centres instead.
    properties.dimension?.height?.let {
        when (it) {
            Height.WrapContent -> modifier = modifier.then(Modifier.wrapContentHeight(Alignment.Top))
            Height.FillContent -> modifier = modifier.then(Modifier.fillMaxHeight())
        }
    }

    // The fixed height comes after the wrap or fill choice and before the percentage, so when
    // several are set the order of these steps decides which constraint the others must fit into.
    properties.dimension?.fixHeight?.let {
        modifier = modifier.then(Modifier.height(Dp(it.toFloat())))
    }

    properties.dimension?.width?.let {
        when (it) {
            // Same as the height case: wrapped content is placed at the start of any larger width
            // it is given.
            Width.WrapContent -> modifier = modifier.then(Modifier.wrapContentWidth(Alignment.Start))
            Width.FillContent -> modifier = modifier.then(Modifier.fillMaxWidth())
        }
    }

    properties.dimension?.fixWidth?.let {
        modifier = modifier.then(Modifier.width(Dp(it.toFloat())))
    }

    // The value is passed unchanged to fillMaxHeight, which takes a fraction of the available
    // height from 0f to 1f.
    properties.dimension?.percentageHeight?.let {
        modifier = modifier.then(Modifier.fillMaxHeight(it))
    }

    properties.dimension?.percentageWidth?.let {
        modifier = modifier.then(Modifier.fillMaxWidth(it))
    }

    // Rotation is added before the background, so the background and everything inside it rotate
    // together; the layout size is not affected.
    properties.dimension?.rotateZ?.let {
        modifier = modifier.then(Modifier.rotate(it))
    }

    // A background image takes precedence over a background color: with an image set the color is
    // ignored. Otherwise the theme color for the current mode is resolved and parsed, and any
    // missing or unparsable value ends as Color.Unspecified.
    val color = if (properties.background?.backgroundImage == null) {
        properties.background?.backgroundColor?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified
    } else {
        Color.Unspecified
    }

    // Apply background properties if present
    modifier = modifier.then(Modifier.background(color = color))

    // Padding is added after the background, so it insets only the content and the background
    // still fills the padded area.
    properties.spacing?.padding?.let {
        modifier = modifier.then(Modifier.padding(Dp(it.start.toFloat()), Dp(it.top.toFloat()), Dp(it.end.toFloat()), Dp(it.bottom.toFloat())))
    }

    return modifier
}

/**
 * Stateless variant of the container transform: only a default state exists, and the shadow,
 * border and blur blocks contribute their default values, each null when that whole block is
 * absent.
 */
internal fun transformStatelessStyleContainerProperties(
    properties: StatelessStylingBlock<GeneralPropertiesModel>,
    shadowProperties: StatelessStylingBlock<ContainerShadowModel>?,
    borderProperties: StatelessStylingBlock<BorderPropertiesModel>?,
    blurProperties: StatelessStylingBlock<Float>?,
    isDarkModeEnabled: Boolean
): StatelessStyleUiModel<GeneralPropertiesUiModel> {
    return StatelessStyleUiModel(
        default = GeneralPropertiesUiModel(
            weight = properties.default.childPropertiesModel?.weight,
            modifier = transformContainerProperties(
                properties.default,
                shadowProperties?.default,
                borderProperties?.default,
                blurProperties?.default,
                isDarkModeEnabled
            ),
            alignSelfVertical = getVerticalSelfAlignment(
                properties.default.childPropertiesModel?.verticalAlignSelf
            ),
            alignSelfHorizontal = getHorizontalSelfAlignment(
                properties.default.childPropertiesModel?.horizontalAlignSelf
            )
        )
    )
}

/**
 * Per-state container properties. Each state present in properties is built with the shadow,
 * border and blur of that same state, taken from their own blocks; a missing entry in one of those
 * blocks means that state is drawn without the effect, even when the default has it. A state
 * absent from properties is null regardless of the other blocks. Example: pressed properties plus
 * a border block that holds only a default border give a pressed Modifier with no border.
 */
internal fun transformBlockStateContainerProperties(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    shadowProperties: BasicStateBlockModel<ContainerShadowModel>?,
    borderProperties: BasicStateBlockModel<BorderPropertiesModel>?,
    blurProperties: BasicStateBlockModel<Float>?,
    isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<GeneralPropertiesUiModel> {
    return BasicStateBlockUiModel(
        default = GeneralPropertiesUiModel(
            weight = properties.default.childPropertiesModel?.weight,
            modifier = transformContainerProperties(
                properties.default,
                shadowProperties?.default,
                borderProperties?.default,
                blurProperties?.default,
                isDarkModeEnabled
            ),
            alignSelfVertical = getVerticalSelfAlignment(
                properties.default.childPropertiesModel?.verticalAlignSelf
            ),
            alignSelfHorizontal = getHorizontalSelfAlignment(
                properties.default.childPropertiesModel?.horizontalAlignSelf
            )
        ),
        pressed = properties.pressed?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformContainerProperties(
                    it,
                    shadowProperties?.pressed,
                    borderProperties?.pressed,
                    blurProperties?.pressed,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                )
            )
        },
        hovered = properties.hovered?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformContainerProperties(
                    it,
                    shadowProperties?.hovered,
                    borderProperties?.hovered,
                    blurProperties?.hovered,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                )
            )
        },
        focussed = properties.focussed?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformContainerProperties(
                    it,
                    shadowProperties?.focussed,
                    borderProperties?.focussed,
                    blurProperties?.focussed,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                )
            )
        },
        disabled = properties.disabled?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformContainerProperties(
                    it,
                    shadowProperties?.disabled,
                    borderProperties?.disabled,
                    blurProperties?.disabled,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                )
            )
        }
    )
}

/**
 * Column flavour of transformBlockStateContainerProperties: the same pairing of each state with
 * its own shadow, border and blur, but the Modifier comes from transformColumnProperties.
 */
internal fun transformBlockStateColumnProperties(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    shadowProperties: BasicStateBlockModel<ContainerShadowModel>?,
    borderProperties: BasicStateBlockModel<BorderPropertiesModel>?,
    blurProperties: BasicStateBlockModel<Float>?,
    isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<GeneralPropertiesUiModel> {
    // Margin is not part of this modifier (see transformColumnProperties). Only its top value, and
    // the top padding, are exposed through marginTop and paddingTop; the default state also carries
    // the whole padding as paddingValues.
    return BasicStateBlockUiModel(
        default = GeneralPropertiesUiModel(
            weight = properties.default.childPropertiesModel?.weight,
            modifier = transformColumnProperties(
                properties.default,
                shadowProperties?.default,
                borderProperties?.default,
                blurProperties?.default,
                isDarkModeEnabled
            ),
            alignSelfVertical = getVerticalSelfAlignment(
                properties.default.childPropertiesModel?.verticalAlignSelf
            ),
            alignSelfHorizontal = getHorizontalSelfAlignment(
                properties.default.childPropertiesModel?.horizontalAlignSelf
            ),
            padding = properties.default.spacing?.padding?.top,
            margin = properties.default.spacing?.margin?.top,
            paddingValues = properties.default.spacing?.padding?.let {
                // Full padding in start, top, end, bottom order; with no padding the default state
                // gets zero on every side, while the non-default states below are built without
                // paddingValues.
                PaddingValues(Dp(it.start.toFloat()), Dp(it.top.toFloat()), Dp(it.end.toFloat()), Dp(it.bottom.toFloat()))
            } ?: PaddingValues(0.dp)
        ),
        pressed = properties.pressed?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformColumnProperties(
                    it,
                    shadowProperties?.pressed,
                    borderProperties?.pressed,
                    blurProperties?.pressed,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                ),
                padding = it.spacing?.padding?.top,
                margin = it.spacing?.margin?.top
            )
        },
        hovered = properties.hovered?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformColumnProperties(
                    it,
                    shadowProperties?.hovered,
                    borderProperties?.hovered,
                    blurProperties?.hovered,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                ),
                padding = it.spacing?.padding?.top,
                margin = it.spacing?.margin?.top
            )
        },
        focussed = properties.focussed?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformColumnProperties(
                    it,
                    shadowProperties?.focussed,
                    borderProperties?.focussed,
                    blurProperties?.focussed,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                ),
                padding = it.spacing?.padding?.top,
                margin = it.spacing?.margin?.top
            )
        },
        disabled = properties.disabled?.let {
            GeneralPropertiesUiModel(
                weight = it.childPropertiesModel?.weight,
                modifier = transformColumnProperties(
                    it,
                    shadowProperties?.disabled,
                    borderProperties?.disabled,
                    blurProperties?.disabled,
                    isDarkModeEnabled
                ),
                alignSelfVertical = getVerticalSelfAlignment(
                    it.childPropertiesModel?.verticalAlignSelf
                ),
                alignSelfHorizontal = getHorizontalSelfAlignment(
                    it.childPropertiesModel?.horizontalAlignSelf
                ),
                padding = it.spacing?.padding?.top,
                margin = it.spacing?.margin?.top
            )
        }
    )
}

/**
 * Stateless overload that returns plain style values instead of a Modifier: the default properties
 * and the default entries of each container block are combined into one ContainerPropertiesModel
 * and passed to transformColumnPropertiesNew. A null containerProperty gives a model whose fields
 * are all null, which then map to Start arrangement and alignment with no border, shadow or blur.
 */
internal fun transformStatelessStyleContainerProperties(
    properties: StatelessStylingBlock<GeneralPropertiesModel>,
    containerProperty: ContainerPropertiesStateless?
): StatelessStyleUiModel<ContainerPropertiesUiModel> {
    return StatelessStyleUiModel(
        default = transformColumnPropertiesNew(
            properties = properties.default,
            containerProperty = ContainerPropertiesModel(
                alignment = containerProperty?.alignments?.default,
                arrangement = containerProperty?.arrangements?.default,
                borderPropertiesModel = containerProperty?.borderPropertiesModels?.default,
                shadow = containerProperty?.shadows?.default,
                blur = containerProperty?.blurs?.default
            )
        )
    )
}

/**
 * Per-state variant that returns ContainerPropertiesUiModel values. For every state present in
 * properties, the matching state of each container block (alignment, arrangement, border, shadow,
 * gap and blur) is gathered into one ContainerPropertiesModel, and missing entries stay null. As
 * in the Modifier-based builders, a state missing from properties is null even when the container
 * blocks define it.
 */
internal fun transformBlockStateColumnPropertiesNew(
    properties: BasicStateBlockModel<GeneralPropertiesModel>,
    containerProperty: ContainerPropertiesBlockState?
): BasicStateBlockUiModel<ContainerPropertiesUiModel> {

    return BasicStateBlockUiModel(
        default = transformColumnPropertiesNew(
            properties = properties.default,
            containerProperty = ContainerPropertiesModel(
                alignment = containerProperty?.alignments?.default,
                arrangement = containerProperty?.arrangements?.default,
                borderPropertiesModel = containerProperty?.borderPropertiesModels?.default,
                shadow = containerProperty?.shadows?.default,
                blur = containerProperty?.blurs?.default,
                gap = containerProperty?.gaps?.default
            )
        ),
        pressed = properties.pressed?.let {
            transformColumnPropertiesNew(
                properties = it,
                containerProperty = ContainerPropertiesModel(
                    alignment = containerProperty?.alignments?.pressed,
                    arrangement = containerProperty?.arrangements?.pressed,
                    borderPropertiesModel = containerProperty?.borderPropertiesModels?.pressed,
                    shadow = containerProperty?.shadows?.pressed,
                    gap = containerProperty?.gaps?.pressed,
                    blur = containerProperty?.blurs?.pressed
                )
            )
        },
        hovered = properties.hovered?.let {
            transformColumnPropertiesNew(
                properties = it,
                containerProperty = ContainerPropertiesModel(
                    alignment = containerProperty?.alignments?.hovered,
                    arrangement = containerProperty?.arrangements?.hovered,
                    borderPropertiesModel = containerProperty?.borderPropertiesModels?.hovered,
                    shadow = containerProperty?.shadows?.hovered,
                    gap = containerProperty?.gaps?.hovered,
                    blur = containerProperty?.blurs?.hovered
                )
            )
        },
        focussed = properties.focussed?.let {
            transformColumnPropertiesNew(
                properties = it,
                containerProperty = ContainerPropertiesModel(
                    alignment = containerProperty?.alignments?.focussed,
                    arrangement = containerProperty?.arrangements?.focussed,
                    borderPropertiesModel = containerProperty?.borderPropertiesModels?.focussed,
                    shadow = containerProperty?.shadows?.focussed,
                    gap = containerProperty?.gaps?.focussed,
                    blur = containerProperty?.blurs?.focussed
                )
            )
        },
        disabled = properties.disabled?.let {
            transformColumnPropertiesNew(
                properties = it,
                containerProperty = ContainerPropertiesModel(
                    alignment = containerProperty?.alignments?.disabled,
                    arrangement = containerProperty?.arrangements?.disabled,
                    borderPropertiesModel = containerProperty?.borderPropertiesModels?.disabled,
                    shadow = containerProperty?.shadows?.disabled,
                    gap = containerProperty?.gaps?.disabled,
                    blur = containerProperty?.blurs?.disabled
                )
            )
        }
    )
}

/**
 * Builds the Modifier for a container box in this order: margin, offset, sizes, rotation, shadow,
 * background in the border shape, border, blur or its fallback, then padding. Because a chain
 * applies from the outside in, the shadow is drawn behind the background, the margin stays outside
 * the shadow's box, and padding lies inside the border. It differs from transformGeneralProperties
 * by adding shadow, shape, border and blur, and by centring wrapped content.
 */
internal fun transformContainerProperties(
    properties: GeneralPropertiesModel,
    shadowModel: ContainerShadowModel?,
    borderPropertiesModel: BorderPropertiesModel?,
    blurRadius: Float?,
    isDarkModeEnabled: Boolean
): Modifier {
    var modifier: Modifier = Modifier

    // Apply margins to the Modifier
    properties.spacing?.margin?.let {
        modifier = modifier.then(
            Modifier.padding(
                Dp(it.start.toFloat()),
                Dp(it.top.toFloat()),
                Dp(it.end.toFloat()),
                Dp(it.bottom.toFloat())
            )
        )
    }

    properties.spacing?.offset?.let {
        modifier = modifier.then(
            Modifier.offset(Dp(it.x.toFloat()), Dp(it.y.toFloat()))
        )
    }

    // Apply dimension-based modifiers if present
    properties.dimension?.minWidth?.let {
        modifier = modifier.then(Modifier.widthIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.minHeight?.let {
        modifier = modifier.then(Modifier.heightIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.maxWidth?.let {
        modifier = modifier.then(Modifier.widthIn(max = Dp(it.toFloat())))
    }

    properties.dimension?.maxHeight?.let {
        modifier = modifier.then(Modifier.heightIn(max = Dp(it.toFloat())))
    }

    properties.dimension?.height?.let {
        when (it) {
            Height.WrapContent -> modifier = modifier.then(Modifier.wrapContentHeight())
            Height.FillContent -> modifier = modifier.then(Modifier.fillMaxHeight())
        }
    }

    properties.dimension?.fixHeight?.let {
        modifier = modifier.then(Modifier.height(Dp(it.toFloat())))
    }

    properties.dimension?.width?.let {
        when (it) {
            Width.WrapContent -> modifier = modifier.then(Modifier.wrapContentWidth())
            Width.FillContent -> modifier = modifier.then(Modifier.fillMaxWidth())
        }
    }

    properties.dimension?.fixWidth?.let {
        modifier = modifier.then(Modifier.width(Dp(it.toFloat())))
    }

    properties.dimension?.percentageHeight?.let {
        modifier = modifier.then(Modifier.fillMaxHeight(it))
    }

    properties.dimension?.percentageWidth?.let {
        modifier = modifier.then(Modifier.fillMaxWidth(it))
    }

    properties.dimension?.rotateZ?.let {
        modifier = modifier.then(Modifier.rotate(it))
    }

    // The shadow is added before the background so it is drawn behind it. The theme color falls
    // back to Unspecified, and a null blur radius or spread falls back to 0, which gives a
    // hard-edged shadow the size of the box.
    if (shadowModel != null) {
        modifier = modifier.then(
            Modifier.coloredShadow(
                color = shadowModel.color.getUiThemeColor(isDarkModeEnabled)?.getColor()
                    ?: Color.Unspecified,
                blurRadius = Dp(shadowModel.blurRadius ?: 0f),
                spread = shadowModel.spreadRadius ?: 0f,
                offsetX = Dp(shadowModel.offset.x.toFloat()),
                offsetY = Dp(shadowModel.offset.y.toFloat())
            )
        )
    }

    // The shape is chosen once and shared by the background and the border so both follow the same
    // outline. No border block, or a radius of 0 or less, gives a plain rectangle; with
    // useTopCornerRadius only the two top corners are rounded, so a radius of 12 gives 12dp top
    // corners and square bottom corners.
    val shape = if (borderPropertiesModel != null && borderPropertiesModel.borderRadius > 0f) {
        if (!borderPropertiesModel.useTopCornerRadius) {
            RoundedCornerShape(Dp(borderPropertiesModel.borderRadius))
        } else {
            RoundedCornerShape(
                topStart = Dp(borderPropertiesModel.borderRadius),
                topEnd = Dp(borderPropertiesModel.borderRadius)
            )
        }
    } else {
        RectangleShape
    }

    val color = if (properties.background?.backgroundImage == null) {
        properties.background?.backgroundColor?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified
    } else {
        Color.Unspecified
    }

    // Apply background properties if present
    modifier = modifier.then(Modifier.background(color = color, shape = shape))

    // The border is added only when a border block exists. multiDimensionalBorder also clips to
    // the shape at this point in the chain, so everything added after it, including the content,
    // is cut to the rounded outline. Any style other than Dashed is drawn solid.
    if (borderPropertiesModel != null) {
        modifier = modifier.then(
            Modifier.multiDimensionalBorder(
                strokeWidths = borderPropertiesModel.borderWidth,
                color = borderPropertiesModel.borderColor.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified,
                cornerRadiusDp = Dp(borderPropertiesModel.borderRadius),
                strokeStyle = if (borderPropertiesModel.borderStyle == BorderStyleModel.Dashed) {
                    BorderStyleUiModel.Dashed
                } else {
                    BorderStyleUiModel.Solid
                },
                shape = shape
            )
        )
    }

    // The blur modifier needs API 31; older versions fade the content instead
    blurRadius?.let {
        // The fallback fades the content: blurRadiusToAlpha turns the radius into an opacity, so a
        // radius of 4 shows the content at about 32% opacity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            modifier = modifier.then(
                Modifier.alpha(blurRadiusToAlpha(it))
            )
        } else {
            // The blur radius is read as dp. Like the alpha fallback, it acts as a layer over what
            // follows in the chain, the padding and the content, and does not reach the shadow,
            // the background or the border lines added before it.
            modifier = modifier.then(
                Modifier.blur(Dp(it))
            )
        }
    }

    // Padding goes last, inside the background and the border.
    properties.spacing?.padding?.let {
        modifier = modifier.then(Modifier.padding(Dp(it.start.toFloat()), Dp(it.top.toFloat()), Dp(it.end.toFloat()), Dp(it.bottom.toFloat())))
    }

    return modifier
}

/**
 * Column version of transformContainerProperties: the same steps in the same order, but with
 * neither a margin step nor a padding step, so the returned Modifier covers only the box itself.
 * Those spacings reach the column through the padding, margin and paddingValues fields set by
 * transformBlockStateColumnProperties.
 */
internal fun transformColumnProperties(
    properties: GeneralPropertiesModel,
    shadowModel: ContainerShadowModel?,
    borderPropertiesModel: BorderPropertiesModel?,
    blurRadius: Float?,
    isDarkModeEnabled: Boolean
): Modifier {
    var modifier: Modifier = Modifier

    properties.spacing?.offset?.let {
        modifier = modifier.then(
            Modifier.offset(Dp(it.x.toFloat()), Dp(it.y.toFloat()))
        )
    }

    // Apply dimension-based modifiers if present
    properties.dimension?.minWidth?.let {
        modifier = modifier.then(Modifier.widthIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.minHeight?.let {
        modifier = modifier.then(Modifier.heightIn(min = Dp(it.toFloat())))
    }

    properties.dimension?.maxWidth?.let {
        modifier = modifier.then(Modifier.widthIn(max = Dp(it.toFloat())))
    }

    properties.dimension?.maxHeight?.let {
        modifier = modifier.then(Modifier.heightIn(max = Dp(it.toFloat())))
    }

    properties.dimension?.height?.let {
        when (it) {
            Height.WrapContent -> modifier = modifier.then(Modifier.wrapContentHeight())
            Height.FillContent -> modifier = modifier.then(Modifier.fillMaxHeight())
        }
    }

    properties.dimension?.fixHeight?.let {
        modifier = modifier.then(Modifier.height(Dp(it.toFloat())))
    }

    properties.dimension?.width?.let {
        when (it) {
            Width.WrapContent -> modifier = modifier.then(Modifier.wrapContentWidth())
            Width.FillContent -> modifier = modifier.then(Modifier.fillMaxWidth())
        }
    }

    properties.dimension?.fixWidth?.let {
        modifier = modifier.then(Modifier.width(Dp(it.toFloat())))
    }

    properties.dimension?.percentageHeight?.let {
        modifier = modifier.then(Modifier.fillMaxHeight(it))
    }

    properties.dimension?.percentageWidth?.let {
        modifier = modifier.then(Modifier.fillMaxWidth(it))
    }

    properties.dimension?.rotateZ?.let {
        modifier = modifier.then(Modifier.rotate(it))
    }

    if (shadowModel != null) {
        modifier = modifier.then(
            Modifier.coloredShadow(
                color = shadowModel.color.getUiThemeColor(isDarkModeEnabled)?.getColor()
                    ?: Color.Unspecified,
                blurRadius = Dp(shadowModel.blurRadius ?: 0f),
                spread = shadowModel.spreadRadius ?: 0f,
                offsetX = Dp(shadowModel.offset.x.toFloat()),
                offsetY = Dp(shadowModel.offset.y.toFloat())
            )
        )
    }

    val shape = if (borderPropertiesModel != null && borderPropertiesModel.borderRadius > 0f) {
        if (!borderPropertiesModel.useTopCornerRadius) {
            RoundedCornerShape(Dp(borderPropertiesModel.borderRadius))
        } else {
            RoundedCornerShape(
                topStart = Dp(borderPropertiesModel.borderRadius),
                topEnd = Dp(borderPropertiesModel.borderRadius)
            )
        }
    } else {
        RectangleShape
    }

    val color = if (properties.background?.backgroundImage == null) {
        properties.background?.backgroundColor?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified
    } else {
        Color.Unspecified
    }

    // Apply background properties if present
    modifier = modifier.then(Modifier.background(color = color, shape = shape))

    if (borderPropertiesModel != null) {
        modifier = modifier.then(
            Modifier.multiDimensionalBorder(
                strokeWidths = borderPropertiesModel.borderWidth,
                color = borderPropertiesModel.borderColor.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified,
                cornerRadiusDp = Dp(borderPropertiesModel.borderRadius),
                strokeStyle = if (borderPropertiesModel.borderStyle == BorderStyleModel.Dashed) {
                    BorderStyleUiModel.Dashed
                } else {
                    BorderStyleUiModel.Solid
                },
                shape = shape
            )
        )
    }

    // The blur modifier needs API 31; older versions fade the content instead
    blurRadius?.let {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            modifier = modifier.then(
                Modifier.alpha(blurRadiusToAlpha(it))
            )
        } else {
            modifier = modifier.then(
                Modifier.blur(Dp(it))
            )
        }
    }

    return modifier
}

/**
 * Builds no Modifier: it copies the properties into a ContainerPropertiesUiModel of Dp values,
 * fractions and unresolved light and dark color pairs, and the Modifier is built from them later.
 * Each field is null when its source is null, including when properties or containerProperty is
 * itself null, except matchParentSize, which is always false, and arrangement and alignment, which
 * default to Start.
 */
@Suppress("LongMethod")
internal fun transformColumnPropertiesNew(
    properties: GeneralPropertiesModel?,
    containerProperty: ContainerPropertiesModel?
): ContainerPropertiesUiModel {
    return ContainerPropertiesUiModel(
        weight = properties?.childPropertiesModel?.weight,
        offset = properties?.spacing?.offset?.let { DpOffset(Dp(it.x.toFloat()), Dp(it.y.toFloat())) },
        minHeight = properties?.dimension?.minHeight?.let { Dp(it.toFloat()) },
        minWidth = properties?.dimension?.minWidth?.let { Dp(it.toFloat()) },
        maxHeight = properties?.dimension?.maxHeight?.let { Dp(it.toFloat()) },
        maxWidth = properties?.dimension?.maxWidth?.let { Dp(it.toFloat()) },
        fixedHeight = properties?.dimension?.fixHeight?.let { Dp(it.toFloat()) },
        fixedWidth = properties?.dimension?.fixWidth?.let { Dp(it.toFloat()) },
        percentHeight = properties?.dimension?.percentageHeight,
        percentWidth = properties?.dimension?.percentageWidth,
        width = properties?.dimension?.width?.let {
            // Width and height are encoded as numbers: 0f for WrapContent and 1f for any other
            // value, with null meaning not set.
            if (it is Width.WrapContent) {
                0.0f
            } else {
                1.0f
            }
        },
        height = properties?.dimension?.height?.let {
            if (it is Height.WrapContent) {
                0.0f
            } else {
                1.0f
            }
        },
        shadow = containerProperty?.shadow?.let {
            // Colors stay as their light and dark strings so the mode can be chosen at draw time
            // through ThemeColorUiModel.getUiThemeColor; a null blur radius or spread becomes 0.
            ShadowUiModel(
                color = ThemeColorUiModel(
                    light = it.color.light,
                    dark = it.color.dark
                ),
                blurRadius = it.blurRadius?.let { Dp(it) } ?: Dp(0f),
                spreadRadius = it.spreadRadius ?: 0f,
                offset = DpOffset(Dp(it.offset.x.toFloat()), Dp(it.offset.y.toFloat()))
            )
        },
        border = containerProperty?.borderPropertiesModel?.let {
            // The border width list is copied as given; multiDimensionalBorder later needs exactly
            // four entries, top, end, bottom and start, to draw each side.
            BorderUiModel(
                borderColor = ThemeColorUiModel(
                    light = it.borderColor.light,
                    dark = it.borderColor.dark
                ),
                borderRadius = Dp(it.borderRadius),
                borderWidth = it.borderWidth,
                borderStyle = if (it.borderStyle == BorderStyleModel.Dashed) {
                    BorderStyleUiModel.Dashed
                } else {
                    BorderStyleUiModel.Solid
                },
                useTopCornerRadius = it.useTopCornerRadius
            )
        },
        blurRadius = containerProperty?.blur,
        backgroundColor = properties?.background?.backgroundColor?.let {
            ThemeColorUiModel(
                light = it.light,
                dark = it.dark
            )
        },
        padding = properties?.spacing?.padding?.let {
            // Padding and margin both become PaddingValues in start, top, end, bottom order.
            PaddingValues(Dp(it.start.toFloat()), Dp(it.top.toFloat()), Dp(it.end.toFloat()), Dp(it.bottom.toFloat()))
        },
        margin = properties?.spacing?.margin?.let {
            PaddingValues(Dp(it.start.toFloat()), Dp(it.top.toFloat()), Dp(it.end.toFloat()), Dp(it.bottom.toFloat()))
        },
        matchParentSize = false,
        rotateZ = properties?.dimension?.rotateZ,
        arrangementUiModel = toArrangementUiModel(containerProperty?.arrangement),
        alignmentUiModel = toAlignmentUiModel(containerProperty?.alignment),
        gap = containerProperty?.gap
    )
}

/**
 * FlexStart and a missing value both map to Start, FlexEnd maps to End, and Center and Stretch
 * keep their meaning.
 */
private fun toAlignmentUiModel(alignmentModel: FlexAlignmentModel?): AlignmentUiModel {
    return when (alignmentModel) {
        FlexAlignmentModel.Center -> AlignmentUiModel.Center
        FlexAlignmentModel.FlexEnd -> AlignmentUiModel.End
        FlexAlignmentModel.FlexStart -> AlignmentUiModel.Start
        FlexAlignmentModel.Stretch -> AlignmentUiModel.Stretch
        null -> AlignmentUiModel.Start
    }
}

/**
 * The when has no else, so FlexJustificationModel has exactly these three values; a missing value
 * falls back to Start.
 */
private fun toArrangementUiModel(arrangementModel: FlexJustificationModel?): ArrangementUiModel {
    return when (arrangementModel) {
        FlexJustificationModel.Center -> ArrangementUiModel.Center
        FlexJustificationModel.FlexEnd -> ArrangementUiModel.End
        FlexJustificationModel.FlexStart -> ArrangementUiModel.Start
        null -> ArrangementUiModel.Start
    }
}

// Draws the shadow only outside the component's own bounds
internal fun Modifier.coloredShadow(
    color: Color,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Float
): Modifier {
    // Runs in drawBehind, before the component's own content. The rectangle is the component's
    // bounds grown by spread on every side and shifted by the offsets; clipping with
    // ClipOp.Difference removes the component's own area, so a translucent background never shows
    // the shadow through it. Example at density 2: a 100x50 px box with spread 4 (8 px) and
    // offsetY 2dp (4 px) draws from (-8,-4) to (108,62), and only the parts outside (0,0)-(100,50)
    // appear.
    return this.drawBehind {
        this.drawIntoCanvas {
            val paint = Paint()
            // Spread arrives as a plain Float and is read as dp here, while the blur radius and
            // the offsets arrive as Dp.
            val spreadPixel = spread.dp.toPx()
            val leftPixel = 0f - spreadPixel
            val topPixel = 0f - spreadPixel
            val rightPixel = this.size.width + spreadPixel
            val bottomPixel = this.size.height + spreadPixel
            val frameworkPaint = paint.asFrameworkPaint()

            // BlurMaskFilter is an android.graphics type, so both the color and the filter are set
            // on the framework Paint behind the Compose Paint.
            frameworkPaint.color = color.toArgb()

            // A zero radius sets no mask filter, which gives a sharp-edged shadow.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            clipRect(
                left = 0f,
                top = 0f,
                right = this.size.width,
                bottom = this.size.height,
                clipOp = ClipOp.Difference
            ) {
                // The rect is shifted by the offsets in px; the paint's mask filter blurs its
                // edges before the difference clip cuts out the component's own area.
                it.drawRect(
                    left = leftPixel + offsetX.toPx(),
                    top = topPixel + offsetY.toPx(),
                    right = rightPixel + offsetX.toPx(),
                    bottom = bottomPixel + offsetY.toPx(),
                    paint
                )
            }
        }
    }
}

/**
 * Dash pattern lengths passed directly to dashPathEffect, which reads them as pixel intervals, so
 * dashes are 10 px on and 10 px off whatever the screen density.
 */
internal const val DashedSpacing = 10f
internal const val DashedWidth = 10f

/**
 * Draws a border and clips the box to shape. strokeWidths holds the widths of the sides in dp, in
 * the order top, end, bottom, start. A list of any other length only clips and adds a zero-width
 * border. When all four widths are equal one uniform border is used, dashed or solid; otherwise
 * each side is drawn as its own line.
 */
internal fun Modifier.multiDimensionalBorder(
    strokeWidths: List<Float>,
    color: Color,
    cornerRadiusDp: Dp,
    strokeStyle: BorderStyleUiModel,
    shape: Shape
): Modifier {
    if (strokeWidths.size != 4) {
        return this.clip(shape).then(border(0.dp, color, shape))
    }

    // Differing side widths are drawn side by side
    if (strokeWidths.any { it != strokeWidths[0] }) {
        return this.clip(shape).then(
            composed {
                // Density is read from the composition to turn dp into px once per composition, so
                // the draw lambda only reads ready values.
                val density = LocalDensity.current
                val pxWidth = strokeWidths.map { density.run { it.dp.toPx() } }
                val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
                val pathEffect = if (strokeStyle == BorderStyleUiModel.Dashed) {
                    PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), 0f)
                } else {
                    null
                }
                this.then(
                    Modifier.drawWithCache {
                        onDrawWithContent {
                            // Content is drawn first, so the side lines are painted over it.
                            drawContent()

                            // Index order is top, end, bottom, start; a side with width 0 or less
                            // is not drawn, and no arcs are drawn at the corners in this branch.
                            val topWidth = pxWidth[0]
                            val endWidth = pxWidth[1]
                            val bottomWidth = pxWidth[2]
                            val startWidth = pxWidth[3]

                            if (topWidth > 0f) {
                                // Each line sits half its width in from the edge so the stroke
                                // lies inside the box, and stops cornerRadiusPx short of each
                                // corner. Example: width 300 px, radius 16 px and top width 4 px
                                // give a line from (16, 2) to (284, 2).
                                drawLine(
                                    color = color,
                                    start = Offset(cornerRadiusPx, topWidth / 2f),
                                    end = Offset(size.width - cornerRadiusPx, topWidth / 2f),
                                    strokeWidth = topWidth,
                                    pathEffect = pathEffect
                                )
                            }
                            if (endWidth > 0f) {
                                drawLine(
                                    color = color,
                                    start = Offset(size.width - endWidth / 2f, cornerRadiusPx),
                                    end = Offset(size.width - endWidth / 2f, size.height - cornerRadiusPx),
                                    strokeWidth = endWidth,
                                    pathEffect = pathEffect
                                )
                            }
                            // The sides run clockwise in turn: top left to right, end top to
                            // bottom, bottom right to left, start bottom to top.
                            if (bottomWidth > 0f) {
                                drawLine(
                                    color = color,
                                    start = Offset(size.width - cornerRadiusPx, size.height - bottomWidth / 2f),
                                    end = Offset(cornerRadiusPx, size.height - bottomWidth / 2f),
                                    strokeWidth = bottomWidth,
                                    pathEffect = pathEffect
                                )
                            }
                            if (startWidth > 0f) {
                                drawLine(
                                    color = color,
                                    start = Offset(startWidth / 2f, size.height - cornerRadiusPx),
                                    end = Offset(startWidth / 2f, cornerRadiusPx),
                                    strokeWidth = startWidth,
                                    pathEffect = pathEffect
                                )
                            }
                        }
                    }
                )
            }
        )
    }

    // Uniform case: a first width of 0 is passed on as Dp.Unspecified rather than 0.dp.
    val strokeWidthDp = if (strokeWidths[0] == 0f) Dp.Unspecified else strokeWidths[0].dp

    // Dashed uses dashedBorder, which takes no shape and rounds all four corners with
    // cornerRadiusDp; solid uses Compose's border with the same shape as the background.
    return if (strokeStyle == BorderStyleUiModel.Dashed) {
        this.clip(shape).then(
            dashedBorder(
                strokeWidth = strokeWidthDp,
                color = color,
                cornerRadiusDp = cornerRadiusDp
            )
        )
    } else {
        this.clip(shape).then(
            border(
                width = strokeWidthDp,
                color = color,
                shape = shape
            )
        )
    }
}

/**
 * Draws a dashed outline over the content: four straight sides inset by half the stroke and
 * shortened by the corner radius, then, for a positive radius, four dashed quarter arcs at the
 * corners. The draw lambda is remembered keyed on the stroke width in px, the radius in px and the
 * color, so drawWithCache gets the same lambda until one of them changes.
 */
internal fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
): Modifier = composed {
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }
    val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
    this.then(
        Modifier.drawWithCache(
            remember<CacheDrawScope.() -> DrawResult>(strokeWidthPx, cornerRadiusPx, color) {
                {
                    onDrawWithContent {
                        drawContent()

                        // Half the stroke is the inset on every side so the stroke stays within
                        // the bounds; a 4 px stroke on a 200x100 box puts the sides at x=2, x=198,
                        // y=2 and y=98.
                        val yOffset = strokeWidthPx / 2f
                        val leftOffset = yOffset
                        val rightOffset = size.width - yOffset
                        val bottomOffset = size.height - yOffset

                        // One path with four separate segments, each begun by moveTo: left side
                        // downward, right side upward, top left to right, bottom right to left.
                        val dashedLinePath = Path().apply {
                            moveTo(leftOffset, cornerRadiusPx)
                            lineTo(leftOffset, bottomOffset - cornerRadiusPx)
                            moveTo(rightOffset, bottomOffset - cornerRadiusPx)
                            lineTo(rightOffset, cornerRadiusPx)
                            moveTo(leftOffset + cornerRadiusPx, yOffset)
                            lineTo(rightOffset - cornerRadiusPx, yOffset)
                            moveTo(rightOffset - cornerRadiusPx, bottomOffset)
                            lineTo(leftOffset + cornerRadiusPx, bottomOffset)
                        }

                        drawPath(
                            path = dashedLinePath,
                            color = color,
                            style = Stroke(
                                width = strokeWidthPx,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), 0f)
                            )
                        )

                        // Each arc's bounding square is two radii wide and sits in its corner, and
                        // startAngle picks the quarter: 180 top-left, 270 top-right, 0
                        // bottom-right, 90 bottom-left, each sweeping 90 degrees. Each arc starts
                        // its own dash pattern at phase 0, separate from the side path.
                        if (cornerRadiusPx > 0f) {
                            val sweepAngle = 90f
                            // X of the top-right arc's centre; its bounding square starts one more
                            // radius to the left, at rightOffset minus twice the radius.
                            val topRightCenterX = rightOffset - cornerRadiusPx

                            drawArc(
                                color = color,
                                startAngle = 180f,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = Offset(leftOffset, yOffset),
                                size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), phase = 0f)
                                )
                            )

                            drawArc(
                                color = color,
                                startAngle = 270f,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = Offset(topRightCenterX - cornerRadiusPx, yOffset),
                                size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), phase = 0f)
                                )
                            )

                            drawArc(
                                color = color,
                                startAngle = 0f,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = Offset(topRightCenterX - cornerRadiusPx, bottomOffset - cornerRadiusPx * 2f),
                                size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), phase = 0f)
                                )
                            )

                            drawArc(
                                color = color,
                                startAngle = 90f,
                                sweepAngle = sweepAngle,
                                useCenter = false,
                                topLeft = Offset(leftOffset, bottomOffset - cornerRadiusPx * 2f),
                                size = Size(cornerRadiusPx * 2f, cornerRadiusPx * 2f),
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(DashedWidth, DashedSpacing), phase = 0f)
                                )
                            )
                        }
                    }
                }
            }
        )
    )
}

/**
 * Reports changes in a component's visibility through callback with identifier. After each global
 * positioning it computes the visible share of the component's area and calls back only when the
 * result on the 0.5 threshold differs from the last one, so steady layouts cause no calls. The
 * last state starts as false and is remembered per composition, so the first call comes only when
 * the component first becomes at least half visible.
 */
internal fun Modifier.componentVisibilityChange(
    callback: (componentId: Int, isVisible: Boolean) -> Unit,
    identifier: Int
): Modifier = composed {
    val view = LocalView.current
    var isComponentVisible by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val isVisible = getVisibilityRatio(coordinates, view) >= COMPONENT_VISIBILITY_THRESHOLD_RATIO
        if (isVisible != isComponentVisible) {
            isComponentVisible = isVisible
            callback(identifier, isVisible)
        }
    }
}

/**
 * A component counts as visible when at least half its area lies inside the visible frame; the
 * check is greater-or-equal, so exactly half counts.
 */
private const val COMPONENT_VISIBILITY_THRESHOLD_RATIO = 0.5f

@Suppress("ReturnCount")
internal fun getVisibilityRatio(coordinates: LayoutCoordinates, view: View): Float {
    // A detached view or layout node counts as not visible.
    if (!view.isAttachedToWindow || !coordinates.isAttached) return 0.0f

    val componentBoundsTotalArea = (coordinates.size.height * coordinates.size.width).toFloat()
    // Zero area is answered early so the division below never divides by zero.
    if (componentBoundsTotalArea == 0f) return 0.0f

    val windowRect = Rect().also(view::getWindowVisibleDisplayFrame)

    val componentRect = coordinates.boundsInWindow()
    // hiddenRect holds the part of the component that lies inside the visible frame, and its area
    // is the numerator below.
    val hiddenRect = windowRect.toComposeRect().intersect(componentRect)

    // Rectangles that do not overlap give an intersection with zero or negative width or height,
    // which counts as fully out of view.
    if (hiddenRect.height <= 0f || hiddenRect.width <= 0f) return 0.0f

    return (hiddenRect.height * hiddenRect.width) / componentBoundsTotalArea
}

/**
 * Maps each breakpoint key one-to-one to its UI counterpart and keeps its value; the when has no
 * else, so a new breakpoint fails to compile here. Null input gives an empty map rather than null.
 */
internal fun transformBreakpoints(breakpoints: Map<BreakPointModel, Int>?): Map<BreakPointUiModel, Int> {
    if (breakpoints == null) return emptyMap()

    return breakpoints.entries.associate {
        when (it.key) {
            BreakPointModel.Landscape -> BreakPointUiModel.Landscape
            BreakPointModel.Portrait -> BreakPointUiModel.Portrait
            BreakPointModel.Mobile -> BreakPointUiModel.Mobile
            BreakPointModel.Desktop -> BreakPointUiModel.Desktop
        } to it.value
    }
}

/**
 * A Value with null text becomes an empty string, and a State is looked up by its name through
 * BindStateUiModel.from.
 */
internal fun transformBindingData(data: BindData): BindDataUiModel {
    return when (data) {
        is BindData.State -> BindDataUiModel.State(BindStateUiModel.from(data.state.name))
        is BindData.Value -> BindDataUiModel.Value(data.text ?: "")
        is BindData.Undefined -> BindDataUiModel.Undefined
    }
}

/**
 * Null and any unlisted value fall back to Visible, which Modifier.overflow leaves unclipped and
 * unscrolled.
 */
internal fun transformOverflow(overflow: ContainerOverflowModel?): OverflowUiModel =
    when (overflow) {
        ContainerOverflowModel.Hidden -> OverflowUiModel.Hidden
        ContainerOverflowModel.Visible -> OverflowUiModel.Visible
        ContainerOverflowModel.Scroll -> OverflowUiModel.Scroll
        ContainerOverflowModel.Auto -> OverflowUiModel.Auto
        else -> OverflowUiModel.Visible
    }

/**
 * Turns a blur radius into an opacity for devices without blur: alpha is 0.75 raised to the
 * radius, so 0 gives 1 (unchanged), 1 gives 0.75, 2 gives 0.5625, and larger radii approach 0. A
 * negative radius gives a value above 1.
 */
internal fun blurRadiusToAlpha(radius: Float): Float {
    val k = 0.75f
    val x0 = 1.0f
    return x0 * k.toDouble().pow(radius.toDouble()).toFloat()
}

/**
 * Composable because the scrolling branches remember a scroll state at this call site. Visible
 * returns the chain unchanged, Hidden clips to the layout bounds, Clip clips to shape when one is
 * given and to the bounds otherwise, and every other value, including Scroll and Auto, makes the
 * content scroll along orientation.
 */
@Composable
internal fun Modifier.overflow(
    overflow: OverflowUiModel,
    orientation: Orientation,
    shape: Shape? = null
): Modifier {
    return if (overflow == OverflowUiModel.Visible) {
        this
    } else if (overflow == OverflowUiModel.Hidden) {
        this then Modifier.clipToBounds()
    } else if (overflow == OverflowUiModel.Clip) {
        if (shape != null) {
            this.then(Modifier.clip(shape))
        } else {
            this.then(Modifier.clipToBounds())
        }
    } else {
        when (orientation) {
            Orientation.Vertical -> {
                this then Modifier.verticalScroll(rememberScrollState())
            }
            Orientation.Horizontal -> {
                this then Modifier.horizontalScroll(rememberScrollState())
            }
        }
    }
}

/**
 * Internally and Passthrough map to their targets; null and any other value open the link
 * externally.
 */
internal fun LinkOpenTarget?.getLinkTarget(): LinkTarget = when (this) {
    LinkOpenTarget.Internally -> LinkTarget.Internal
    LinkOpenTarget.Passthrough -> LinkTarget.Passthrough
    else -> LinkTarget.External
}

/**
 * Picks the style for the current breakpoint and interaction state. The list holds one state block
 * per breakpoint; an index out of range or a null list gives null. The first match wins in the
 * order pressed, focused, hovered, disabled, and a matching state without its own style falls
 * through to the next check and finally to default. Example: pressed and hovered both true, with
 * no pressed style but a hovered one, returns the hovered style.
 */
internal fun <T> getStateBlockElement(
    pseudoState: PseudoState,
    breakpointIndexToAccess: Int,
    stateBlock: List<BasicStateBlockUiModel<T>>?
): T? {
    val stateBlockElement = stateBlock?.getOrNull(breakpointIndexToAccess)
    var transformedElement = stateBlockElement?.default
    val pressedElement = stateBlockElement?.pressed
    val focussedElement = stateBlockElement?.focussed
    val hoveredElement = stateBlockElement?.hovered
    val disabledElement = stateBlockElement?.disabled

    if (pseudoState.isPressed && pressedElement != null) {
        transformedElement = pressedElement
    } else if (pseudoState.isFocused && focussedElement != null) {
        transformedElement = focussedElement
    } else if (pseudoState.isHovered && hoveredElement != null) {
        transformedElement = hoveredElement
    } else if (pseudoState.isDisabled && disabledElement != null) {
        transformedElement = disabledElement
    }

    return transformedElement
}

/**
 * Uses the dark string only in dark mode and only when one is set; otherwise it returns the light
 * string, which may itself be null.
 */
internal fun ThemeColorUiModel.getUiThemeColor(isDarkMode: Boolean): String? {
    return if (isDarkMode && dark != null) dark else light
}

/**
 * Stretch, or any other value, has no horizontal Alignment and becomes Start.
 */
internal fun AlignmentUiModel.toHorizontalAlignment(): Alignment.Horizontal = when (this) {
    AlignmentUiModel.Start -> Alignment.Start
    AlignmentUiModel.Center -> Alignment.CenterHorizontally
    AlignmentUiModel.End -> Alignment.End
    else -> Alignment.Start
}

/**
 * Vertical counterpart: Start is Top, End is Bottom, and Stretch or any other value becomes Top.
 */
internal fun AlignmentUiModel.toVerticalAlignment(): Alignment.Vertical = when (this) {
    AlignmentUiModel.Start -> Alignment.Top
    AlignmentUiModel.Center -> Alignment.CenterVertically
    AlignmentUiModel.End -> Alignment.Bottom
    else -> Alignment.Top
}
