/*
 * Converts parsed layout models into the UI models the components draw, recursing into children
 * through toUiModel with the same dark-mode flag. Text colours are resolved for that flag here,
 * while border colours keep their light and dark pair. Block-state nodes keep one
 * BasicStateBlockUiModel per breakpoint, with default, pressed, hovered, focussed and disabled
 * values; stateless distributions keep one StatelessStyleUiModel per breakpoint. Flex
 * justification, alignment and gaps become Compose Arrangement and Alignment values, and missing
 * arrangement, alignment and overflow lists are replaced by a single default entry.
 */
package com.raltetia.core.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltetia.core.model.layout.BaselineTextAlign
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.BorderPropertiesModel
import com.raltetia.core.model.layout.BorderStyleModel
import com.raltetia.core.model.layout.BottomSheetModel
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.CarouselModel
import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ContainerPropertiesBlockState
import com.raltetia.core.model.layout.ContainerPropertiesStateless
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.core.model.layout.FontStyleModel
import com.raltetia.core.model.layout.FontWeightModel
import com.raltetia.core.model.layout.GeneralPropertiesModel
import com.raltetia.core.model.layout.GroupedModel
import com.raltetia.core.model.layout.HorizontalTextAlign
import com.raltetia.core.model.layout.IconModel
import com.raltetia.core.model.layout.InTransition
import com.raltetia.core.model.layout.LayoutStyleTransitionModel
import com.raltetia.core.model.layout.OneByOneModel
import com.raltetia.core.model.layout.OutTransition
import com.raltetia.core.model.layout.PeekThroughSizeModel
import com.raltetia.core.model.layout.ProgressionDirectionModel
import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.layout.StatelessStylingBlock
import com.raltetia.core.model.layout.TextDecorationModel
import com.raltetia.core.model.layout.TextModel
import com.raltetia.core.model.layout.TextStylingPropertiesModel
import com.raltetia.core.model.layout.TextTransform
import com.raltetia.core.model.layout.TransitionModel
import com.raltetia.core.model.layout.WhenHidden
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.layout.getUiThemeColor
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType

/*
 * The conversions of the layout models that UiModel.toUiModel dispatches to. Containers follow
 * the same rules as the progress indicator and the stack: each style state is paired by index
 * with the container properties of the same index, and only a conditional style transition gives
 * a transition style and duration.
 */

/**
 * Buttons lay their children out in a row.
 */
internal fun ButtonModel.toButtonUiModel(isDarkModeEnabled: Boolean): UiModel {
    // Every button kind gets the same properties, arrangements, alignments, container styles,
    // transition and children, so these are computed once before the branch; only the extra fields
    // differ per subtype.
    val uiProperties = properties.toBlockStateContainerUiProperties(containerProperties, isDarkModeEnabled)
    val horizontalArrangements = containerProperties.toHorizontalArrangements()
    val verticalAlignments = containerProperties.toVerticalAlignments()
    val buttonProperties = properties.toBlockStateColumnUiProperties(containerProperties)
    val transitionProperty = propertiesTransition.toTransitionProperty()
    val transitionDuration = propertiesTransition.toTransitionDuration()
    val uiChildren = children.map { it.toUiModel(isDarkModeEnabled) }
    // This when is the return value and has no else branch, so a new ButtonModel subtype fails to
    // compile until it gets a branch here.
    return when (this) {
        is ButtonModel.Response -> ResponseButtonUiModel(
            properties = uiProperties,
            horizontalArrangements = horizontalArrangements,
            verticalAlignments = verticalAlignments,
            children = uiChildren,
            buttonProperties = buttonProperties,
            transitionProperty = transitionProperty,
            transitionDuration = transitionDuration,
            responseOption = responseOption?.toResponseOptionUiModel(),
            openTarget = openTarget.getLinkTarget(),
        )
        is ButtonModel.Close -> CloseButtonUiModel(
            properties = uiProperties,
            horizontalArrangements = horizontalArrangements,
            verticalAlignments = verticalAlignments,
            buttonProperties = buttonProperties,
            transitionProperty = transitionProperty,
            transitionDuration = transitionDuration,
            children = uiChildren,
        )
        is ButtonModel.StaticLink -> StaticLinkUiModel(
            properties = uiProperties,
            horizontalArrangements = horizontalArrangements,
            verticalAlignments = verticalAlignments,
            buttonProperties = buttonProperties,
            transitionProperty = transitionProperty,
            transitionDuration = transitionDuration,
            children = uiChildren,
            src = src,
            openTarget = openTarget.getLinkTarget(),
        )
        is ButtonModel.ProgressControl -> ProgressControlUiModel(
            properties = uiProperties,
            horizontalArrangements = horizontalArrangements,
            verticalAlignments = verticalAlignments,
            buttonProperties = buttonProperties,
            transitionProperty = transitionProperty,
            transitionDuration = transitionDuration,
            direction = when (direction) {
                // Direction maps one to one, and the when is exhaustive, so a new direction needs
                // a branch here too.
                ProgressionDirectionModel.Forward -> ProgressionDirectionUiModel.Forward
                ProgressionDirectionModel.Backward -> ProgressionDirectionUiModel.Backward
            },
            children = uiChildren,
        )
    }
}

/**
 * A column arranges along the vertical axis, so justification and gaps become vertical
 * arrangements and alignment becomes horizontal alignment, the reverse of a row. With no container
 * properties, the lists hold a single Top and a single Start block.
 */
internal fun ColumnModel.toColumnUiModel(isDarkModeEnabled: Boolean): ColumnUiModel =
    ColumnUiModel(
        properties = properties.toBlockStateContainerUiProperties(containerProperties, isDarkModeEnabled),
        verticalArrangements = containerProperties?.map {
            // Example: FlexEnd with a default gap of 8 gives spacedBy(8.dp, Bottom) for the
            // default state.
            it.arrangements.transformBlockStateVerticalArrangements(it.gaps)
        } ?: listOf(BasicStateBlockUiModel(Arrangement.Top)),
        horizontalAlignments = containerProperties?.map {
            it.alignments.transformBlockStateHorizontalAlignments()
        } ?: listOf(BasicStateBlockUiModel(Alignment.Start)),
        overflow = containerProperties.toOverflow(),
        groupDescendants = groupDescendants,
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        columnProperties = properties.toBlockStateColumnUiProperties(containerProperties),
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * A row uses justification and gaps for its horizontal arrangements and alignment for its vertical
 * alignments, falling back to Start and Top.
 */
internal fun RowModel.toRowUiModel(isDarkModeEnabled: Boolean): RowUiModel =
    RowUiModel(
        properties = properties.toBlockStateContainerUiProperties(containerProperties, isDarkModeEnabled),
        horizontalArrangements = containerProperties.toHorizontalArrangements(),
        verticalAlignments = containerProperties.toVerticalAlignments(),
        overflow = containerProperties.toOverflow(),
        groupDescendants = groupDescendants,
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        rowProperties = properties.toBlockStateColumnUiProperties(containerProperties),
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * Every style state carries the text, so a state can be drawn on its own.
 */
internal fun TextModel.toTextUiModel(isDarkModeEnabled: Boolean): UiModel {
    // Null general properties stay null, and the bound text is built once and shared by every
    // styling block.
    val uiProperties = properties?.map { transformBlockStateGeneralProperties(it, isDarkModeEnabled) }
    val uiText = transformBindingData(text)
    val styling = style.map { it.toTextStylingUiModel(uiText, isDarkModeEnabled) }
    // Rich text also converts its link styling, with the same bound text, and resolves a link
    // target.
    return when (this) {
        is TextModel.Rich -> RichTextUiModel(
            properties = uiProperties,
            styling = styling,
            linkStyling = linkStyle.map { it.toTextStylingUiModel(uiText, isDarkModeEnabled) },
            linkTarget = linkBehavior.getLinkTarget(),
        )
        is TextModel.Basic -> BasicTextUiModel(
            properties = uiProperties,
            styling = styling,
        )
    }
}

/**
 * allowBackdropToClose is false when settings are absent, and the sheet's container styles pair
 * blocks by index as the other containers do.
 */
internal fun BottomSheetModel.toBottomSheetUiModel(isDarkModeEnabled: Boolean): BottomSheetUiModel =
    BottomSheetUiModel(
        properties = properties.toBlockStateContainerUiProperties(containerProperties, isDarkModeEnabled),
        bottomSheetProperties = properties.toBlockStateColumnUiProperties(containerProperties),
        allowBackdropToClose = settings?.allowBackdropToClose ?: false,
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * One offer at a time.
 */
internal fun OneByOneModel.toOneByOneUiModel(isDarkModeEnabled: Boolean): OneByOneUiModel =
    OneByOneUiModel(
        properties = properties.toStatelessContainerUiProperties(containerProperties, isDarkModeEnabled),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        contentAlignments = containerProperties.toStatelessAlignments(),
        viewableItems = listOf(1),
        transitionUiModel = transition.toTransitionUiModel(),
        oneByOneProperties = properties.toStatelessColumnUiProperties(containerProperties),
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * Content alignment takes only each block's default alignment, as a vertical alignment, and
 * defaults to Top. Gaps are each block's default gap in dp, or 0 dp for a block without gaps, but
 * the whole list is null when there are no container properties. Viewable items come from
 * settings, whereas one-by-one fixes them at 1.
 */
internal fun CarouselModel.toCarouselUiModel(isDarkModeEnabled: Boolean): CarouselUiModel =
    CarouselUiModel(
        properties = properties.toStatelessContainerUiProperties(containerProperties, isDarkModeEnabled),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        viewableItems = settings.viewableItems,
        contentAlignments = containerProperties?.map {
            // Example: a default alignment of FlexEnd gives Alignment.Bottom, and Stretch gives
            // Top.
            StatelessStyleUiModel(it.alignments.default.toVerticalAlignment())
        } ?: listOf(StatelessStyleUiModel(Alignment.Top)),
        peekThroughSize = settings.peekThroughSize.map {
            // Peek-through sizes keep their kind: a fixed value stays fixed and a percentage stays
            // a percentage.
            when (it) {
                is PeekThroughSizeModel.Fixed -> PeekThroughSizeUiModel.Fixed(it.value)
                is PeekThroughSizeModel.Percentage -> PeekThroughSizeUiModel.Percentage(it.value)
            }
        },
        gaps = containerProperties?.map { StatelessStyleUiModel((it.gaps?.default ?: 0f).dp) },
        carouselProperties = properties.toStatelessColumnUiProperties(containerProperties),
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * Grouped reads both viewable items and the transition from its settings, whereas one-by-one fixes
 * one viewable item and reads its transition directly.
 */
internal fun GroupedModel.toGroupedUiModel(isDarkModeEnabled: Boolean): GroupedUiModel =
    GroupedUiModel(
        properties = properties.toStatelessContainerUiProperties(containerProperties, isDarkModeEnabled),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        contentAlignments = containerProperties.toStatelessAlignments(),
        viewableItems = settings.viewableItems,
        transitionUiModel = settings.transition.toTransitionUiModel(),
        groupedProperties = properties.toStatelessColumnUiProperties(containerProperties),
        transitionProperty = propertiesTransition.toTransitionProperty(),
        transitionDuration = propertiesTransition.toTransitionDuration(),
    )

/**
 * The fade-in transitions play one after the other when the children appear, the fade-out ones
 * when they go; a "functionally" hidden when node is also taken out of the layout.
 */
internal fun WhenModel.toWhenUiModel(isDarkModeEnabled: Boolean): WhenUiModel =
    WhenUiModel(
        properties = properties?.map { transformBlockStateGeneralProperties(it, isDarkModeEnabled) },
        predicates = predicates.map { it.toPredicateUiModel() },
        breakpoints = transformBreakpoints(breakpoints),
        children = children.map { it.toUiModel(isDarkModeEnabled) },
        isDarkModeEnabled = isDarkModeEnabled,
        enterTransitions = transition?.inTransition.orEmpty()
            .fold(EnterTransition.None) { enter, inTransition ->
                when (inTransition) {
                    is InTransition.FadeInTransition -> enter + fadeIn(tween(inTransition.duration))
                }
            },
        exitTransitions = transition?.outTransition.orEmpty()
            .fold(ExitTransition.None) { exit, outTransition ->
                when (outTransition) {
                    is OutTransition.FadeOutTransition -> exit + fadeOut(tween(outTransition.duration))
                }
            },
        functionallyHidden = hide == WhenHidden.Functionally,
    )

/**
 * The icon's name is the glyph drawn with the icon font of its styling.
 */
internal fun IconModel.toIconUiModel(isDarkModeEnabled: Boolean): IconUiModel {
    // The bound name goes into every styling state as its text, while name keeps the model's raw
    // text, or empty when it has none; IconComponent draws that raw name.
    val uiName = transformBindingData(name)
    // Border blocks are converted state by state, and a missing border list stays null.
    return IconUiModel(
        properties = properties?.map { transformBlockStateGeneralProperties(it, isDarkModeEnabled) },
        styling = style.map { it.toTextStylingUiModel(uiName, isDarkModeEnabled) },
        borders = borderPropertiesModels?.map { block -> block.mapStates { it.toBorderUiModel() } },
        name = name.text.orEmpty(),
        accessibilityHidden = accessibilityHidden,
    )
}

/**
 * Justification along a row; a gap spaces the children by that many dp on the justified side.
 */
internal fun BasicStateBlockModel<FlexJustificationModel>.transformBlockStateHorizontalArrangements(
    gaps: BasicStateBlockModel<Float>?,
): BasicStateBlockUiModel<Arrangement.Horizontal> =
    mapStatesWithGap(gaps) { justification, gap -> justification.toHorizontalArrangement(gap) }

/**
 * Justification down a column, spaced by the gap as along a row.
 */
internal fun BasicStateBlockModel<FlexJustificationModel>.transformBlockStateVerticalArrangements(
    gaps: BasicStateBlockModel<Float>?,
): BasicStateBlockUiModel<Arrangement.Vertical> =
    mapStatesWithGap(gaps) { justification, gap -> justification.toVerticalArrangement(gap) }

/**
 * Both alignment conversions treat each state separately through mapStates; for example, Center
 * gives CenterVertically here and CenterHorizontally in the horizontal version.
 */
internal fun BasicStateBlockModel<FlexAlignmentModel>.transformBlockStateVerticalAlignments(): BasicStateBlockUiModel<Alignment.Vertical> =
    mapStates { it.toVerticalAlignment() }

internal fun BasicStateBlockModel<FlexAlignmentModel>.transformBlockStateHorizontalAlignments(): BasicStateBlockUiModel<Alignment.Horizontal> =
    mapStates { it.toHorizontalAlignment() }

/**
 * Stretch has no alignment of its own; stretched children fill the cross axis themselves, so it
 * places like a start.
 */
private fun FlexAlignmentModel.toVerticalAlignment(): Alignment.Vertical = when (this) {
    FlexAlignmentModel.FlexStart, FlexAlignmentModel.Stretch -> Alignment.Top
    FlexAlignmentModel.Center -> Alignment.CenterVertically
    FlexAlignmentModel.FlexEnd -> Alignment.Bottom
}

private fun FlexAlignmentModel.toHorizontalAlignment(): Alignment.Horizontal = when (this) {
    FlexAlignmentModel.FlexStart, FlexAlignmentModel.Stretch -> Alignment.Start
    FlexAlignmentModel.Center -> Alignment.CenterHorizontally
    FlexAlignmentModel.FlexEnd -> Alignment.End
}

/**
 * With a positive gap, spacedBy places children that many dp apart and positions the group by the
 * justification's alignment; for example, Center with gap 8 gives spacedBy(8.dp,
 * CenterHorizontally). A null, zero or negative gap gives the plain Start, Center or End
 * arrangement.
 */
private fun FlexJustificationModel.toHorizontalArrangement(gap: Float?): Arrangement.Horizontal {
    val alignment = when (this) {
        FlexJustificationModel.FlexStart -> Alignment.Start
        FlexJustificationModel.Center -> Alignment.CenterHorizontally
        FlexJustificationModel.FlexEnd -> Alignment.End
    }
    return if (gap != null && gap > 0f) {
        Arrangement.spacedBy(gap.dp, alignment)
    } else {
        when (this) {
            FlexJustificationModel.FlexStart -> Arrangement.Start
            FlexJustificationModel.Center -> Arrangement.Center
            FlexJustificationModel.FlexEnd -> Arrangement.End
        }
    }
}

/**
 * The same rule on the vertical axis: FlexEnd with gap 4 gives spacedBy(4.dp, Bottom), and without
 * a gap, plain Bottom.
 */
private fun FlexJustificationModel.toVerticalArrangement(gap: Float?): Arrangement.Vertical {
    val alignment = when (this) {
        FlexJustificationModel.FlexStart -> Alignment.Top
        FlexJustificationModel.Center -> Alignment.CenterVertically
        FlexJustificationModel.FlexEnd -> Alignment.Bottom
    }
    return if (gap != null && gap > 0f) {
        Arrangement.spacedBy(gap.dp, alignment)
    } else {
        when (this) {
            FlexJustificationModel.FlexStart -> Arrangement.Top
            FlexJustificationModel.Center -> Arrangement.Center
            FlexJustificationModel.FlexEnd -> Arrangement.Bottom
        }
    }
}

/**
 * A pseudo-state is converted when it sets a value of its own; its missing value is then taken
 * from the default.
 */
private fun <T, R> BasicStateBlockModel<T>.mapStates(transform: (T) -> R): BasicStateBlockUiModel<R> =
    BasicStateBlockUiModel(
        default = transform(default),
        pressed = pressed?.let(transform),
        hovered = hovered?.let(transform),
        focussed = focussed?.let(transform),
        disabled = disabled?.let(transform),
    )

/**
 * Pairs each state's justification with that state's gap. A state is set when either half is set,
 * and the missing half comes from the default. For example, a null pressed value with a pressed
 * gap of 12 and a default of FlexStart gives FlexStart spaced by 12, while both null leaves
 * pressed null. The default state always gets the default gap, which is null without a gaps block.
 */
private fun <T, R> BasicStateBlockModel<T>.mapStatesWithGap(
    gaps: BasicStateBlockModel<Float>?,
    transform: (T, Float?) -> R,
): BasicStateBlockUiModel<R> {
    fun state(value: T?, gap: Float?): R? =
        if (value == null && gap == null) null else transform(value ?: default, gap ?: gaps?.default)
    return BasicStateBlockUiModel(
        default = transform(default, gaps?.default),
        pressed = state(pressed, gaps?.pressed),
        hovered = state(hovered, gaps?.hovered),
        focussed = state(focussed, gaps?.focussed),
        disabled = state(disabled, gaps?.disabled),
    )
}

/**
 * Null container properties give one Start block, but an empty list stays empty.
 */
private fun List<ContainerPropertiesBlockState>?.toHorizontalArrangements(): List<BasicStateBlockUiModel<Arrangement.Horizontal>> =
    this?.map { it.arrangements.transformBlockStateHorizontalArrangements(it.gaps) }
        ?: listOf(BasicStateBlockUiModel(Arrangement.Start))

/**
 * Likewise, null gives one Top block and an empty list stays empty.
 */
private fun List<ContainerPropertiesBlockState>?.toVerticalAlignments(): List<BasicStateBlockUiModel<Alignment.Vertical>> =
    this?.map { it.alignments.transformBlockStateVerticalAlignments() }
        ?: listOf(BasicStateBlockUiModel(Alignment.Top))

/**
 * Both a missing and an empty list give a single Auto overflow.
 */
private fun List<ContainerPropertiesBlockState>?.toOverflow(): List<OverflowUiModel> =
    this?.map { transformOverflow(it.overflow?.default) }?.ifEmpty { null } ?: listOf(OverflowUiModel.Auto)

/**
 * Each block's default justification and default alignment combine into one two-axis Alignment
 * through getAlignment; only null gives the TopStart fallback, and an empty list stays empty.
 */
private fun List<ContainerPropertiesStateless>?.toStatelessAlignments(): List<StatelessStyleUiModel<Alignment>> =
    this?.map { StatelessStyleUiModel(getAlignment(it.arrangements.default, it.alignments.default)) }
        ?: listOf(StatelessStyleUiModel(Alignment.TopStart))

/**
 * General block i is paired with container block i for its shadows, borders and blurs. Example:
 * three general blocks and two container blocks give the third one null shadows, borders and
 * blurs. Container blocks beyond the general list are dropped, and null general properties give
 * null.
 */
private fun List<BasicStateBlockModel<GeneralPropertiesModel>>?.toBlockStateContainerUiProperties(
    containerProperties: List<ContainerPropertiesBlockState>?,
    isDarkModeEnabled: Boolean,
): List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>? =
    this?.mapIndexed { index, block ->
        val container = containerProperties?.getOrNull(index)
        transformBlockStateContainerProperties(block, container?.shadows, container?.borderPropertiesModels, container?.blurs, isDarkModeEnabled)
    }

/**
 * Uses the same index pairing, with container block i passed whole, or null past the end of the
 * container list.
 */
private fun List<BasicStateBlockModel<GeneralPropertiesModel>>?.toBlockStateColumnUiProperties(
    containerProperties: List<ContainerPropertiesBlockState>?,
): List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>? =
    this?.mapIndexed { index, block -> transformBlockStateColumnPropertiesNew(block, containerProperties?.getOrNull(index)) }

/**
 * The stateless counterpart of the pairing above, used by the distributions.
 */
private fun List<StatelessStylingBlock<GeneralPropertiesModel>>?.toStatelessContainerUiProperties(
    containerProperties: List<ContainerPropertiesStateless>?,
    isDarkModeEnabled: Boolean,
): List<StatelessStyleUiModel<GeneralPropertiesUiModel>>? =
    this?.mapIndexed { index, block ->
        val container = containerProperties?.getOrNull(index)
        transformStatelessStyleContainerProperties(block, container?.shadows, container?.borderPropertiesModels, container?.blurs, isDarkModeEnabled)
    }

/**
 * Uses the same pairing for the distributions' container styles, passing only the container block,
 * as a named argument.
 */
private fun List<StatelessStylingBlock<GeneralPropertiesModel>>?.toStatelessColumnUiProperties(
    containerProperties: List<ContainerPropertiesStateless>?,
): List<StatelessStyleUiModel<ContainerPropertiesUiModel>>? =
    this?.mapIndexed { index, block -> transformStatelessStyleContainerProperties(block, containerProperty = containerProperties?.getOrNull(index)) }

/**
 * Only a conditional style transition with a style gives a target style; any other transition, a
 * null one or one without a style gives null.
 */
private fun LayoutStyleTransitionModel?.toTransitionProperty(): ContainerPropertiesUiModel? =
    (this as? ConditionalStyleTransitionModel)?.style?.let { transformColumnPropertiesNew(it.property, it.containerProperty) }

/**
 * The duration is 0 unless the transition is a conditional style transition, whether or not that
 * transition has a style.
 */
private fun LayoutStyleTransitionModel?.toTransitionDuration(): Int =
    (this as? ConditionalStyleTransitionModel)?.duration ?: 0

/**
 * A fade out of the shown item followed by a fade in of the next, each over the duration.
 */
private fun TransitionModel.toTransitionUiModel(): TransitionUiModel = when (this) {
    is TransitionModel.FadeInOut -> TransitionUiModel(
        enterDuration = duration,
        exitDuration = duration,
        enterDelay = 0,
        exitDelay = 0,
        enterAnimationType = AnimationType.FadeInOutWithTween,
        exitAnimationType = AnimationType.FadeInOutWithTween,
    )
}

/**
 * Each state's styling is converted separately, with the same bound text.
 */
private fun BasicStateBlockModel<TextStylingPropertiesModel>.toTextStylingUiModel(
    text: BindDataUiModel,
    isDarkModeEnabled: Boolean,
): BasicStateBlockUiModel<TextStylingUiModel> = mapStates { it.toTextStylingUiModel(text, isDarkModeEnabled) }

/**
 * Sizes are in sp; unset sizes stay unspecified so that the text's defaults apply, and an unset
 * line limit allows any number of lines.
 */
private fun TextStylingPropertiesModel.toTextStylingUiModel(text: BindDataUiModel, isDarkModeEnabled: Boolean) =
    TextStylingUiModel(
        text = text,
        textColor = textColor?.getUiThemeColor(isDarkModeEnabled)?.getColor() ?: Color.Unspecified,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
        fontFamily = fontFamily,
        fontWeight = fontWeight?.toFontWeight(),
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
        textAlign = when (horizontalTextAlign) {
            // horizontalTextAlign has no null case, so every styling block carries an explicit
            // text alignment.
            HorizontalTextAlign.Start -> TextAlign.Start
            HorizontalTextAlign.End -> TextAlign.End
            HorizontalTextAlign.Center -> TextAlign.Center
            HorizontalTextAlign.Justify -> TextAlign.Justify
        },
        baselineShift = when (baselineTextAlign) {
            // Baseline and an unset value both give no shift, so only super and sub move the text.
            BaselineTextAlign.Super -> BaselineShift.Superscript
            BaselineTextAlign.Sub -> BaselineShift.Subscript
            BaselineTextAlign.Baseline, null -> null
        },
        fontStyle = when (fontStyle) {
            // An unset font style stays null, leaving the font style unspecified in this styling.
            FontStyleModel.Italic -> FontStyle.Italic
            FontStyleModel.Normal -> FontStyle.Normal
            null -> null
        },
        letterSpacing = letterSpacing?.sp ?: TextUnit.Unspecified,
        textDecoration = when (textDecoration) {
            // Strike-through becomes LineThrough. None is kept as TextDecoration.None, which sets
            // an explicit lack of decoration, whereas null leaves the decoration unset.
            TextDecorationModel.Underline -> TextDecoration.Underline
            TextDecorationModel.StrikeThrough -> TextDecoration.LineThrough
            TextDecorationModel.None -> TextDecoration.None
            null -> null
        },
        textTransform = when (textTransform) {
            // None and an unset value both map to TextTransformUiModel.None, so the UI model never
            // holds a null transform.
            TextTransform.Uppercase -> TextTransformUiModel.UpperCase
            TextTransform.Lowercase -> TextTransformUiModel.Lowercase
            TextTransform.Capitalize -> TextTransformUiModel.Capitalize
            TextTransform.None, null -> TextTransformUiModel.None
        },
        maxLines = lineLimit ?: Int.MAX_VALUE,
    )

/**
 * Weights map one to one by value.
 */
private fun FontWeightModel.toFontWeight(): FontWeight = when (this) {
    FontWeightModel.W100 -> FontWeight.W100
    FontWeightModel.W200 -> FontWeight.W200
    FontWeightModel.W300 -> FontWeight.W300
    FontWeightModel.W400 -> FontWeight.W400
    FontWeightModel.W500 -> FontWeight.W500
    FontWeightModel.W600 -> FontWeight.W600
    FontWeightModel.W700 -> FontWeight.W700
    FontWeightModel.W800 -> FontWeight.W800
    FontWeightModel.W900 -> FontWeight.W900
}

/**
 * The radius becomes Dp while the width is passed on unchanged, and any style but Dashed becomes
 * Solid. The colour keeps its light and dark values, so the dark-mode choice is made when drawing,
 * as in IconComponent, not at conversion time as for text colours.
 */
private fun BorderPropertiesModel.toBorderUiModel() = BorderUiModel(
    borderColor = ThemeColorUiModel(light = borderColor.light, dark = borderColor.dark),
    borderRadius = Dp(borderRadius),
    borderWidth = borderWidth,
    borderStyle = if (borderStyle == BorderStyleModel.Dashed) BorderStyleUiModel.Dashed else BorderStyleUiModel.Solid,
    useTopCornerRadius = useTopCornerRadius,
)

/**
 * Labels the placement leaves out are shown as empty.
 */
private fun ResponseOption.toResponseOptionUiModel() = ResponseOptionUiModel(
    id = id,
    action = when (action) {
        // An unset action stays null.
        Action.Url -> ActionUiModel.Url
        Action.CaptureOnly -> ActionUiModel.CaptureOnly
        null -> null
    },
    instanceGuid = instanceGuid,
    token = token,
    signalType = when (signalType) {
        // The signal type has no null case and maps one to one.
        SignalType.SignalResponse -> SignalTypeUiModel.SignalResponse
        SignalType.SignalGatedResponse -> SignalTypeUiModel.SignalGatedResponse
    },
    shortLabel = shortLabel.orEmpty(),
    longLabel = longLabel.orEmpty(),
    shortSuccessLabel = shortSuccessLabel.orEmpty(),
    isPositive = isPositive,
    url = url,
    ignoreBranch = ignoreBranch,
)
