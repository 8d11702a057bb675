/*
 * Renders a tree of UI models as Compose content and turns container style properties into
 * animated layout modifiers. Component dispatches each model type to its own composable and hands
 * distribution models to a caller-supplied lambda. updateTransitionData animates every style
 * property between a current and a target ContainerPropertiesUiModel as StyleState flips, and
 * packs the results into ModifierData. getModifier then reads that ModifierData and chains only
 * the properties that are set, using Dp.Hairline, Float.MIN_VALUE and Color.Unspecified as "unset"
 * markers. findWrappedChild and findWrappedChildren unwrap WhenUiModel wrappers to reach their
 * content.
 */
package com.raltetia.core.uicomponent

import android.os.Build
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.ArrangementUiModel
import com.raltetia.core.uimodel.BasicTextUiModel
import com.raltetia.core.uimodel.BoxUiModel
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.CloseButtonUiModel
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.IconUiModel
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.ProgressControlUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.ResponseButtonUiModel
import com.raltetia.core.uimodel.RichTextUiModel
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.StaticLinkUiModel
import com.raltetia.core.uimodel.TextUiModelContract
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.WhenUiModel
import com.raltetia.core.uimodel.blurRadiusToAlpha
import com.raltetia.core.uimodel.coloredShadow
import com.raltetia.core.uimodel.evaluate
import com.raltetia.core.uimodel.getColor
import com.raltetia.core.uimodel.getUiThemeColor
import com.raltetia.core.uimodel.getViewableItems
import com.raltetia.core.uimodel.multiDimensionalBorder

/**
 * Lets animateValue tween a nullable PaddingValues as a four-component vector, one component per
 * side. Both directions are delegated to the functions paddingToVector and vectorToPadding, so a
 * null padding must round-trip through them.
 */
private val paddingToVector: TwoWayConverter<PaddingValues?, AnimationVector4D> =
    TwoWayConverter(
        convertToVector = { paddingToVector(it) },
        convertFromVector = { vectorToPadding(it) }
    )

/**
 * Chooses the renderer from the runtime type of uiModel and passes down only the arguments that
 * renderer takes. Types not listed fall into the empty else branch and render nothing.
 * Distribution models (OneByOne, Carousel, Grouped) render only when the caller supplies
 * distributionContent; with a null lambda they also produce nothing.
 */
@Composable
fun Component(
    uiModel: UiModel,
    breakpointIndex: Int,
    componentState: ComponentState,
    modifier: Modifier = Modifier,
    windowSize: DpSize = DpSize(0.dp, 0.dp),
    pseudoState: PseudoState = PseudoState(),
    distributionContent: (@Composable (DistributionUiModel, Modifier) -> Unit)? = null,
    onEventSent: (BaseContract.Event) -> Unit
) {
    when (uiModel) {
        is ColumnUiModel -> {
            ColumnComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                pseudoState,
                onEventSent,
                distributionContent,
                modifier
            )
        }

        is RowUiModel -> {
            RowComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                pseudoState,
                onEventSent,
                distributionContent,
                modifier
            )
        }

        is RichTextUiModel, is BasicTextUiModel -> {
            // Both text model types share one renderer through the common TextUiModelContract
            // type.
            TextComponent(
                uiModel as TextUiModelContract,
                breakpointIndex,
                componentState,
                pseudoState,
                onEventSent,
                modifier
            )
        }

        is ResponseButtonUiModel -> {
            // The test tag is "positive_button" only when responseOption is present and isPositive
            // is true; a null option or false gives "negative_button".
            ResponseButtonComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                onEventSent,
                modifier.testTag(
                    if (uiModel.responseOption?.isPositive == true) "positive_button" else "negative_button"
                )
            )
        }

        is CloseButtonUiModel -> {
            CloseButtonComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                onEventSent,
                modifier
            )
        }

        is ProgressControlUiModel -> {
            // Unlike its siblings, this renderer takes modifier before onEventSent.
            ProgressControlButtonComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                modifier,
                onEventSent
            )
        }

        is StaticLinkUiModel -> {
            StaticLinkComponent(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                onEventSent,
                modifier
            )
        }

        is ProgressIndicatorUiModel -> {
            ProgressIndicatorComponent(
                uiModel, componentState, onEventSent, breakpointIndex, modifier
            )
        }

        is ImageUiModel -> {
            ImageComponent(uiModel, breakpointIndex, pseudoState, modifier)
        }

        is BoxUiModel -> {
            BoxComponent(
                uiModel,
                breakpointIndex,
                componentState,
                pseudoState,
                onEventSent,
                modifier,
                distributionContent
            )
        }

        is WhenUiModel -> {
            WhenComponent(
                uiModel,
                breakpointIndex,
                windowSize,
                componentState,
                pseudoState,
                onEventSent,
                distributionContent,
                modifier
            )
        }

        is IconUiModel -> {
            IconComponent(
                uiModel,
                breakpointIndex,
                pseudoState,
                onEventSent,
                modifier
            )
        }

        is OneByOneUiModel, is CarouselUiModel, is GroupedUiModel ->
            distributionContent?.invoke(uiModel as DistributionUiModel, modifier)

        else -> {}
    }
}

/**
 * Builds one animated style snapshot for a container. Every animated property uses
 * tween(duration). In Normal it targets current's value; in Transition it targets target's value
 * and falls back to current's. Unset values become the sentinels getModifier skips. Shadow,
 * border, gap and arrangement are not animated: they are chosen directly from state and switch at
 * once.
 */
@Composable
fun updateTransitionData(
    state: StyleState,
    current: ContainerPropertiesUiModel?,
    target: ContainerPropertiesUiModel?,
    isDarkMode: Boolean,
    duration: Int
): ModifierData {

    // One transition keyed on state drives all the child animations below, so a flip between
    // Normal and Transition moves every property together over the same duration.
    val transition = updateTransition(state, label = "style state")

    // If neither model has a background colour, the target is Color.Unspecified, which getModifier
    // treats as "no background".
    val backgroundColor = transition.animateColor({ tween(duration) }, label = "color") { styleState ->
        when (styleState) {
            StyleState.Normal ->
                current?.backgroundColor?.getUiThemeColor(isDarkMode)?.getColor()
                    ?: Color.Unspecified

            StyleState.Transition ->
                (target?.backgroundColor?.getUiThemeColor(isDarkMode)
                    ?: current?.backgroundColor?.getUiThemeColor(isDarkMode))?.getColor()
                    ?: Color.Unspecified
        }
    }

    // Padding is animated as a nullable value through paddingToVector; null means getModifier adds
    // no inner padding.
    val padding = transition.animateValue(paddingToVector, { tween(duration) }, label = "padding") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.padding
            StyleState.Transition -> target?.padding ?: current?.padding
        }
    }

    val margin = transition.animateValue(paddingToVector, { tween(duration) }, label = "margin") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.margin
            StyleState.Transition -> target?.margin ?: current?.margin
        }
    }

    val offset = transition.animateValue(
        DpOffset.VectorConverter,
        { tween(duration) },
        label = "offset"
    ) { styleState ->
        when (styleState) {
            // DpOffset(Hairline, Hairline) is the "no offset" marker; getModifier adds an offset
            // only when an axis differs from it.
            StyleState.Normal -> current?.offset ?: DpOffset(Dp.Hairline, Dp.Hairline)
            StyleState.Transition -> target?.offset ?: current?.offset ?: DpOffset(Dp.Hairline, Dp.Hairline)
        }
    }

    // The min, max and fixed sizes below all use Dp.Hairline as the unset marker, matching the
    // checks in getModifier.
    val minWidth = transition.animateDp({ tween(duration) }, label = "minWidth") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.minWidth ?: Dp.Hairline
            StyleState.Transition -> target?.minWidth ?: current?.minWidth ?: Dp.Hairline
        }
    }

    val minHeight = transition.animateDp({ tween(duration) }, label = "minHeight") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.minHeight ?: Dp.Hairline
            StyleState.Transition -> target?.minHeight ?: current?.minHeight ?: Dp.Hairline
        }
    }

    val maxWidth = transition.animateDp({ tween(duration) }, label = "maxWidth") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.maxWidth ?: Dp.Hairline
            StyleState.Transition -> target?.maxWidth ?: current?.maxWidth ?: Dp.Hairline
        }
    }

    val maxHeight = transition.animateDp({ tween(duration) }, label = "maxHeight") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.maxHeight ?: Dp.Hairline
            StyleState.Transition -> target?.maxHeight ?: current?.maxHeight ?: Dp.Hairline
        }
    }

    val fixWidth = transition.animateDp({ tween(duration) }, label = "fixWidth") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.fixedWidth ?: Dp.Hairline
            StyleState.Transition -> target?.fixedWidth ?: current?.fixedWidth ?: Dp.Hairline
        }
    }

    val fixHeight = transition.animateDp({ tween(duration) }, label = "fixHeight") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.fixedHeight ?: Dp.Hairline
            StyleState.Transition -> target?.fixedHeight ?: current?.fixedHeight ?: Dp.Hairline
        }
    }

    // Float.MIN_VALUE is the smallest positive float, not a negative one, and serves only as the
    // "unset" marker. If current leaves percentWidth unset and target sets 0.5, the tween runs
    // from about 0 to 0.5, and each intermediate fraction is applied by getModifier because it no
    // longer equals the marker.
    val percentageWidth = transition.animateFloat({ tween(duration) }, label = "percentageWidth") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.percentWidth ?: Float.MIN_VALUE
            StyleState.Transition -> target?.percentWidth ?: current?.percentWidth
            ?: Float.MIN_VALUE
        }
    }

    val percentageHeight = transition.animateFloat({ tween(duration) }, label = "percentageHeight") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.percentHeight ?: Float.MIN_VALUE
            StyleState.Transition -> target?.percentHeight ?: current?.percentHeight
            ?: Float.MIN_VALUE
        }
    }

    // getModifier acts on width only at exactly 0 (wrap) or 1 (fill). While tweening from 0 to 1,
    // a value such as 0.5 matches neither branch, so no width modifier is added until the
    // animation settles.
    val width = transition.animateFloat({ tween(duration) }, label = "width") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.width ?: Float.MIN_VALUE
            StyleState.Transition -> target?.width ?: current?.width ?: Float.MIN_VALUE
        }
    }

    val height = transition.animateFloat({ tween(duration) }, label = "height") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.height ?: Float.MIN_VALUE
            StyleState.Transition -> target?.height ?: current?.height ?: Float.MIN_VALUE
        }
    }

    // Rotation uses the same unset marker as the other float properties.
    val rotationZ = transition.animateFloat({ tween(duration) }, label = "rotation") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.rotateZ ?: Float.MIN_VALUE
            StyleState.Transition -> target?.rotateZ ?: current?.rotateZ ?: Float.MIN_VALUE
        }
    }

    // Shadow is chosen from state directly, not from the transition, so it switches immediately
    // rather than tweening.
    val shadow = when (state) {
        StyleState.Normal -> current?.shadow
        StyleState.Transition -> target?.shadow ?: current?.shadow
    }

    val border = when (state) {
        StyleState.Normal -> current?.border
        StyleState.Transition -> target?.border ?: current?.border
    }

    // Blur radius keeps the Float.MIN_VALUE marker when unset; getModifier picks blur or an alpha
    // fallback by platform version.
    val blurRadius = transition.animateFloat({ tween(duration) }, label = "blurRadius") { styleState ->
        when (styleState) {
            StyleState.Normal -> current?.blurRadius ?: Float.MIN_VALUE
            StyleState.Transition -> target?.blurRadius ?: current?.blurRadius ?: Float.MIN_VALUE
        }
    }

    // Set intrinsicSize no matter in normal or transition state, based on alignment.
    var intrinsicSize: IntrinsicSize? = null
    // Alignment is animated as a bias float and defaults to Start's bias. The lambda writes
    // intrinsicSize as a side effect: it becomes IntrinsicSize.Min whenever the lambda sees
    // Stretch's bias for the state it is evaluating, and it is never reset to null within this
    // call.
    val alignment = transition.animateFloat({ tween(duration) }, label = "alignment") { styleState ->
        val alignmentBias = when (styleState) {
            StyleState.Normal -> current?.alignmentUiModel?.bias
            StyleState.Transition -> (target?.alignmentUiModel ?: current?.alignmentUiModel)?.bias
        }
        if (alignmentBias == AlignmentUiModel.Stretch.bias) {
            intrinsicSize = IntrinsicSize.Min
        }
        alignmentBias ?: AlignmentUiModel.Start.bias
    }

    // Like the other properties, gap and arrangement in Transition fall back to current when the
    // target leaves them unset.
    val gap = when (state) {
        StyleState.Normal -> current?.gap
        StyleState.Transition -> target?.gap ?: current?.gap
    }

    val arrangementUiModel = when (state) {
        StyleState.Normal -> current?.arrangementUiModel
        StyleState.Transition -> target?.arrangementUiModel ?: current?.arrangementUiModel
    }

    // With no arrangement set, the bias used by both arrangements below is Start's.
    val command = arrangementUiModel?.bias ?: ArrangementUiModel.Start.bias

    // A gap takes priority. It becomes spacedBy with the bias as alignment, and toInt drops any
    // fractional part of the gap. Without a gap, bias 1 maps to End, 0 to Center, and any other
    // value, including the Start default, maps to Start.
    val horizontalArrangement: Arrangement.Horizontal = when {
        gap != null -> Arrangement.spacedBy(
            gap.toInt().dp,
            BiasAlignment.Horizontal(command)
        )

        command == 1f -> Arrangement.End
        command == 0f -> Arrangement.Center
        else -> Arrangement.Start
    }
    // Same mapping on the vertical axis: with no gap, bias 1 gives Bottom, 0 gives Center, and
    // anything else gives Top.
    val verticalArrangement: Arrangement.Vertical = when {
        gap != null -> Arrangement.spacedBy(
            gap.toInt().dp,
            BiasAlignment.Vertical(command)
        )

        command == 1f -> Arrangement.Bottom
        command == 0f -> Arrangement.Center
        else -> Arrangement.Top
    }

    // ModifierData is rebuilt when state, current, target or isDarkMode change, so the non-animated
    // values (shadow, border, arrangements, intrinsicSize) follow them. A change in duration alone
    // reuses the stored instance.
    return remember(state, current, target, isDarkMode) {
        // The animated entries are passed as the State objects returned by the transition, not as
        // read values. The remembered instance therefore keeps reflecting animation progress
        // between recompositions, and only the plain values need the remember keys.
        ModifierData(
            margin,
            offset,
            minWidth,
            minHeight,
            maxWidth,
            maxHeight,
            fixWidth,
            fixHeight,
            percentageWidth,
            percentageHeight,
            width,
            height,
            shadow,
            border,
            blurRadius,
            backgroundColor,
            padding,
            rotationZ,
            horizontalArrangement,
            verticalArrangement,
            alignment,
            intrinsicSize
        )
    }
}

/**
 * Follows only the first child at each level and never evaluates When conditions. When(When(A, B))
 * yields A. A When with no children is returned itself.
 */
fun findWrappedChild(child: UiModel): UiModel {
    // Unwrap nested When models to their first child
    // When(When(When(content))) -> content
    return if (child is WhenUiModel && child.children.isNotEmpty()) {
        findWrappedChild(child.children[0])
    } else {
        child
    }
}

/**
 * Returns a list even for a single model. A non-When model yields [model]. A When whose condition
 * fails yields [the When itself], not an empty list. A satisfied When yields its children in
 * order, with nested Whens expanded by the same rule. For example, a satisfied When[A,
 * When(false)[B], C] gives [A, When(false), C].
 */
fun findWrappedChildren(
    uiModel: UiModel,
    breakpointIndex: Int,
    windowSize: DpSize,
    componentState: ComponentState
): List<UiModel> {
    // Flatten the children of a satisfied When, recursing into nested When models.
    val children = mutableListOf<UiModel>()
    if (uiModel is WhenUiModel) {
        // The condition is evaluated against the window size, offer counters, the viewable-item
        // count resolved for this breakpoint, dark mode, custom state and creative copy, all taken
        // from componentState.
        val meetsCondition = evaluate(
            uiModel,
            windowSize,
            componentState.currentOffer,
            componentState.totalOffer,
            getViewableItems(breakpointIndex, componentState.viewableItems),
            componentState.isDarkModeEnabled,
            componentState.customStateMap,
            componentState.creativeCopy
        )
        if (meetsCondition) {
            uiModel.children.forEach { model ->
                if (model is WhenUiModel) {
                    // Recurse if a child with a Condition
                    children += findWrappedChildren(
                        model,
                        breakpointIndex,
                        windowSize,
                        componentState
                    )
                } else {
                    children += model
                }
            }
        } else {
            children += uiModel
        }
    } else {
        children += uiModel
    }
    return children
}

/**
 * Chains modifiers in a fixed order, and the order matters in Compose. Margin comes first, so it
 * is outer spacing outside the background. Offset, size constraints and shadow follow, then
 * background, border and blur. Padding comes last, so it sits inside the background and border.
 * Each property is skipped when it holds its unset marker.
 */
@Composable
fun getModifier(modifierData: ModifierData, isDarkMode: Boolean): Modifier {
    var modifier: Modifier = Modifier
    // The layout direction resolves start and end padding, so margins and paddings flip correctly
    // in right-to-left layouts.
    val currentDirection = LocalLayoutDirection.current

    modifierData.margin?.run {
        modifier = modifier.then(
            Modifier.padding(
                start = calculateStartPadding(currentDirection),
                top = calculateTopPadding(),
                end = calculateEndPadding(currentDirection),
                bottom = calculateBottomPadding()
            )
        )
    }

    // Dp.Hairline equals 0.dp, so an explicit zero offset is indistinguishable from an unset one;
    // both add nothing.
    if (modifierData.offset.x != Dp.Hairline || modifierData.offset.y != Dp.Hairline) {
        modifier = modifier.then(Modifier.offset(modifierData.offset.x, modifierData.offset.y))
    }

    if (modifierData.minWidth != Dp.Hairline) {
        modifier = modifier.then(Modifier.widthIn(min = modifierData.minWidth))
    }
    if (modifierData.minHeight != Dp.Hairline) {
        modifier = modifier.then(Modifier.heightIn(min = modifierData.minHeight))
    }

    if (modifierData.maxWidth != Dp.Hairline) {
        modifier = modifier.then(Modifier.widthIn(max = modifierData.maxWidth))
    }
    if (modifierData.maxHeight != Dp.Hairline) {
        modifier = modifier.then(Modifier.heightIn(max = modifierData.maxHeight))
    }

    // Fixed sizes are added after the min and max bounds. Compose size modifiers respect incoming
    // constraints, so the earlier widthIn and heightIn bounds still clamp a fixed width or height.
    if (modifierData.fixWidth != Dp.Hairline) {
        modifier = modifier.then(Modifier.width(modifierData.fixWidth))
    }
    if (modifierData.fixHeight != Dp.Hairline) {
        modifier = modifier.then(Modifier.height(modifierData.fixHeight))
    }

    val width = modifierData.width
    // Only the exact values 0 (wrap content, start-aligned) and 1 (fill all width) have an effect;
    // any other set value adds nothing.
    if (width != Float.MIN_VALUE) {
        if (width == 0f) {
            modifier = modifier.then(Modifier.wrapContentWidth(Alignment.Start))
        } else if (width == 1f) {
            modifier = modifier.then(Modifier.fillMaxWidth(1f))
        }
    }

    val height = modifierData.height
    // Same rule vertically: 0 wraps content aligned to the top, 1 fills all height, and other
    // values add nothing.
    if (height != Float.MIN_VALUE) {
        if (height == 0f) {
            modifier = modifier.then(Modifier.wrapContentHeight(Alignment.Top))
        } else if (height == 1f) {
            modifier = modifier.then(Modifier.fillMaxHeight(1f))
        }
    }

    // Any set percentage, including 0, is passed straight to fillMaxWidth or fillMaxHeight as the
    // fraction.
    if (modifierData.percentageWidth != Float.MIN_VALUE) {
        modifier = modifier.then(Modifier.fillMaxWidth(modifierData.percentageWidth))
    }
    if (modifierData.percentageHeight != Float.MIN_VALUE) {
        modifier = modifier.then(Modifier.fillMaxHeight(modifierData.percentageHeight))
    }

    // The shadow colour is resolved for the current theme and falls back to Color.Unspecified when
    // the shadow has no colour.
    modifierData.shadow?.let {
        val shadowColor = it.color?.getUiThemeColor(isDarkMode)?.getColor() ?: Color.Unspecified
        val blurRadius = it.blurRadius
        val spreadRadius = it.spreadRadius
        val offsetX = it.offset.x
        val offsetY = it.offset.y
        modifier = modifier.then(
            Modifier.coloredShadow(
                shadowColor,
                blurRadius,
                offsetY,
                offsetX,
                spreadRadius
            )
        )
    }

    // One shape is shared by background and border so their corners match. A radius of 0 or less,
    // or no border at all, gives a rectangle. When useTopCornerRadius is set, only the two top
    // corners are rounded.
    val shape: Shape = modifierData.border?.let {
        // we only support single radius for now
        if (it.borderRadius > 0.dp) {
            if (!it.useTopCornerRadius) RoundedCornerShape(it.borderRadius)
            else RoundedCornerShape(topStart = it.borderRadius, topEnd = it.borderRadius)
        } else {
            RectangleShape
        }
    } ?: RectangleShape

    // The background is skipped when the colour is Unspecified, which covers both "no colour in
    // either model" and an unresolved theme colour.
    if (modifierData.backgroundColor != Color.Unspecified) {
        modifier = modifier.then(Modifier.background(modifierData.backgroundColor, shape))
    }
    // The border colour also falls back to Color.Unspecified, and the border is drawn with the
    // same shape as the background.
    modifierData.border?.let {
        val borderWidth = it.borderWidth
        val borderColor = it.borderColor?.getUiThemeColor(isDarkMode)?.getColor()
            ?: Color.Unspecified
        modifier = modifier.then(
            Modifier.multiDimensionalBorder(
                borderWidth, borderColor, it.borderRadius, it.borderStyle, shape
            )
        )
    }

    val blurRadius = modifierData.blurRadius
    if (blurRadius != Float.MIN_VALUE) {
        // Modifier.blur has no visible effect before Android 12 (API 31), so older versions fade
        // the view with an alpha derived from the radius instead of blurring it.
        if (Build.VERSION.SDK_INT < 31) {
            modifier = modifier.then(Modifier.alpha(blurRadiusToAlpha(blurRadius)))
        } else {
            modifier = modifier.then(Modifier.blur(blurRadius.dp))
        }
    }

    // Padding is added last so it insets the content inside the background, border and blur rather
    // than moving them.
    modifierData.padding?.run {
        modifier = modifier.then(
            Modifier.padding(
                start = calculateStartPadding(currentDirection),
                top = calculateTopPadding(),
                end = calculateEndPadding(currentDirection),
                bottom = calculateBottomPadding()
            )
        )
    }

    return modifier
}
