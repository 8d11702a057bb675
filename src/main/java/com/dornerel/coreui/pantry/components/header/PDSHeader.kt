/*
 * Builds a header bar as a custom Compose layout with three slots (navigation, content and
 * actions) and previews that show header variants and edge cases. The measure policy measures
 * navigation first, then actions, and then content, because the content's maximum width is worked
 * out from the two side widths. When centerContent is set, the content gets equal room on both
 * sides; otherwise it gets whatever width the sides leave. It then picks a height and width and
 * places every slot centred vertically. The previews only compose headers on a dark background and
 * hold no shared state.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSIconButtonSize
import com.dornerel.coreui.pantry.components.button.PDSIndicatorAlert
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.PDSTextStyle

import compose.PDSGlobal
import compose.PDSTheme

import kotlin.math.roundToInt

/**
 * Lays out three slots in one row: navigation at the start, actions at the end, and content either
 * centred across the full width or placed flush against the actions. The header reports the incoming
 * max width when it is bounded, and otherwise the width its slots need. Its height is at least space1200.
 */
@Composable
fun PDSHeader(
    modifier: Modifier = Modifier,
    backgroundColor: Color = PDSTheme.colorBackgroundBaseline,
    navigation: @Composable (() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    centerContent: Boolean = false,
) {
    // Converts the minimum header height from dp to whole pixels at the current density; the
    // measure policy uses it as the floor for the layout height.
    val minLayoutHeight = with(LocalDensity.current) {
        PDSGlobal.space1200.toPx().roundToInt()
    }
    // Used as the navigation slot's minWidth, so the navigation Box takes at least this many
    // pixels even when no navigation lambda is given.
    val minNavWidth = with(LocalDensity.current) {
        PDSGlobal.space300.toPx().roundToInt()
    }
    // All three Boxes/Row are emitted every time, even when a slot lambda is null, because the
    // measure policy looks each one up with first { layoutId == ... }, which throws if an id is
    // absent; the id strings here must match the ones there.
    Layout(
        content = {
            Box(Modifier.layoutId("navigation"), contentAlignment = Alignment.TopStart) {
                // A null slot leaves an empty Box that still gets measured; for navigation this
                // empty Box still takes minNavWidth.
                navigation?.invoke()
            }
            Box(Modifier.layoutId("content"), contentAlignment = Alignment.TopStart) {
                content?.invoke()
            }
            Row(
                Modifier.layoutId("actions"),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Invoked with this Row as receiver, so the caller's RowScope modifiers such as
                // weight act inside a row packed toward the end.
                actions?.invoke(this)
            }
        },
        modifier = modifier.background(backgroundColor),
        measurePolicy = remember(
            "navigation",
            minNavWidth,
            "actions",
            centerContent,
            "content",
            minLayoutHeight,
        ) {
            // The remember keys include constant strings, so the policy is only rebuilt when
            // minNavWidth, centerContent or minLayoutHeight change; any other value read inside it
            // must be added as a key or it would go stale.
            MeasurePolicy { measurables, constraints ->
                // First, measure the navigation content
                val navigationPlaceable = measurables
                    .first { it.layoutId == "navigation" }
                    .measure(constraints.copy(minWidth = minNavWidth))

                // Next, measure the actions content
                val actionsPlaceable = measurables
                    .first { it.layoutId == "actions" }
                    .measure(constraints.copy(minWidth = 0))

                // Then measure the main content
                val maxWidth = if (constraints.maxWidth == Constraints.Infinity) {
                    // With unbounded width the content is also unbounded, so it measures at its
                    // natural width and the header later sums the slots.
                    constraints.maxWidth
                } else {
                    // Example: maxWidth 360, navigation 48, actions 96 gives sideWidth 96 and
                    // content max 360 - 192 = 168, so the content can sit in the true middle
                    // without overlapping the wider side.
                    if (centerContent) {
                        // We have to make sure the content is fully centered on the screen, not just measured from the left-over width between
                        // navigation and actions.
                        // First find the largest of the two views that are not the content view
                        val sideWidth = navigationPlaceable.width
                            .coerceAtLeast(actionsPlaceable.width)
                        // Then calculate remaining width available consistently on both sides of the screen
                        val remainingWidth = constraints.maxWidth - (sideWidth * 2)
                        // Sometimes the remaining space can be a negative number if the inner views are bigger than the max
                        remainingWidth.coerceAtLeast(0)
                    } else {
                        // Example: 360 - 48 - 96 = 216 px for the content; if the sides already
                        // exceed the max width the result is clamped to 0 rather than going
                        // negative.
                        val remainingWidth = constraints.maxWidth - navigationPlaceable.width - actionsPlaceable.width
                        remainingWidth.coerceAtLeast(0)
                    }
                }
                // Content is measured last with minWidth 0 so it may be narrower than the computed
                // room; the incoming height constraints pass through unchanged to every slot. The
                // layout height is then the tallest slot, but never below minLayoutHeight.
                val contentPlaceable = measurables
                    .first { it.layoutId == "content" }
                    .measure(constraints.copy(minWidth = 0, maxWidth = maxWidth))

                // Find the height
                val layoutHeight = contentPlaceable.height
                    .coerceAtLeast(navigationPlaceable.height)
                    .coerceAtLeast(actionsPlaceable.height)
                    .coerceAtLeast(minLayoutHeight)
                // A bounded header always reports the full incoming max width, regardless of how
                // narrow the slots are.
                val layoutWidth = if (constraints.maxWidth == Constraints.Infinity) {
                    val slotsWidth = if (centerContent) {
                        // Reserves the wider side twice so the centred content has equal margins:
                        // content 100, navigation 48, actions 96 gives 100 + 96 * 2 = 292.
                        contentPlaceable.width + navigationPlaceable.width.coerceAtLeast(actionsPlaceable.width) * 2
                    } else {
                        // Without centring the slots simply sit side by side: 48 + 100 + 96 = 244
                        // with the numbers above.
                        navigationPlaceable.width + contentPlaceable.width + actionsPlaceable.width
                    }
                    // The summed width still honours the caller's minimum width.
                    slotsWidth.coerceAtLeast(constraints.minWidth)
                } else {
                    constraints.maxWidth
                }
                // Then position them in the view
                layout(layoutWidth, layoutHeight) {
                    // Place the navigation at the left
                    navigationPlaceable.placeRelative(
                        x = 0,
                        y = (layoutHeight - navigationPlaceable.height) / 2,
                    )

                    // Place the content at the center, or right before the actions
                    contentPlaceable.placeRelative(
                        x = if (centerContent) {
                            (layoutWidth - contentPlaceable.width) / 2
                        } else {
                            // Content ends exactly where the actions begin; with layoutWidth 360,
                            // content 150 and actions 96 it starts at 114, leaving a gap after the
                            // navigation. Every slot is centred vertically with integer division,
                            // and placeRelative mirrors these x positions in a right-to-left
                            // layout direction.
                            layoutWidth - contentPlaceable.width - actionsPlaceable.width
                        },
                        y = (layoutHeight - contentPlaceable.height) / 2,
                    )

                    // Place the actions at the right
                    actionsPlaceable.placeRelative(
                        x = layoutWidth - actionsPlaceable.width,
                        y = (layoutHeight - actionsPlaceable.height) / 2,
                    )
                }
            }
        },
    )
}

/**
 * Stacks several header variants on a dark background so their own background colours stand out.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewHeader() {
    // Titles of different lengths let the previews compare short titles with ones too long for the
    // space beside the side slots.
    val longTitle = buildAnnotatedString { append("Default longer text text text text text text text text") }
    val longerTitle = buildAnnotatedString { append("So much text text text text text text text text text text") }
    val defaultTitle = buildAnnotatedString { append("Default") }
    val textTitle = buildAnnotatedString { append("Text") }
    // Reusable icon-button lambdas, called inside trailing and action slots below.
    val previewSearchButton: @Composable () -> Unit = {
        PDSIconButton(
            onClick = { },
            icon = R.drawable.search_outlined_24,
            size = PDSIconButtonSize.Small,
        )
    }
    val previewCartButton: @Composable () -> Unit = {
        PDSIconButton(
            onClick = { },
            icon = R.drawable.cart_outlined_24,
            size = PDSIconButtonSize.Small,
        )
    }
    // Same cart button as above, but with an alert indicator showing the count "99+".
    val previewCartButton99PlusItems: @Composable () -> Unit = {
        PDSIconButton(
            onClick = { },
            icon = R.drawable.cart_outlined_24,
            size = PDSIconButtonSize.Small,
            indicator = PDSIndicatorAlert(count = "99+"),
        )
    }
    // Padding and spacing keep each header visually separate against the dark background.
    Column(
        modifier = Modifier
            .background(color = Color.DarkGray)
            .padding(PDSGlobal.space100),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start,
    ) {
        // These variants differ only in title length, whether a subtitle is given, and how many
        // trailing buttons are passed.
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
            trailingContent = {
                previewSearchButton()
                previewCartButton()
            },
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
            trailingContent = {
                previewSearchButton()
                previewCartButton99PlusItems()
            },
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
            subtitle = longerTitle,
            trailingContent = {
                previewSearchButton()
                previewCartButton()
            },
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
            trailingContent = {
                previewCartButton()
            },
        )
        PDSL2Header(
            title = defaultTitle,
            onBackAction = {},
            trailingContent = {
                previewSearchButton()
                previewCartButton()
            },
        )
        PDSL2Header(
            title = longTitle,
            onBackAction = {},
            subtitle = longerTitle,
            trailingContent = {
                previewCartButton()
            },
        )
        PDSL2Header(
            title = defaultTitle,
            onBackAction = {},
            subtitle = textTitle,
            trailingContent = {
                previewSearchButton()
                previewCartButton()
            },
        )
        PDSL2Header(
            title = defaultTitle,
            onBackAction = {},
            subtitle = textTitle,
        )
        // Sheet header variants: close action only, with a title and a trailing button, and with a
        // title alone.
        PDSSheetHeader(
            closeOnClick = {},
        )
        PDSSheetHeader(
            closeOnClick = {},
            title = defaultTitle,
            trailingContent = {
                PDSIconButton(
                    onClick = { },
                    icon = R.drawable.cart_outlined_24,
                    size = PDSIconButtonSize.Small,
                )
            },
        )
        PDSSheetHeader(
            closeOnClick = {},
            title = defaultTitle,
        )
        // The first variant passes its own navigation button; the second leaves navigation out.
        PDSL1Header(
            title = longTitle,
            subtitle = "",
            onBackAction = {},
            modifier = Modifier.background(color = PDSTheme.colorBackgroundBaseline),
            cartBadge = "19",
            navigation = {
                PDSIconButton(
                    onClick = { },
                    icon = R.drawable.notification_outlined_24,
                    size = PDSIconButtonSize.Small,
                )
            },
            actions = {
                previewSearchButton()
            },
        )
        PDSL1Header(
            title = longTitle,
            subtitle = "",
            onBackAction = {},
            modifier = Modifier.background(color = PDSTheme.colorBackgroundBaseline),
            cartBadge = "19",
            actions = {
                previewSearchButton()
            },
        )
    }
}

/**
 * Previews layouts at their limits: a big icon button, an alert badge with three digits, and
 * PDSHeader used directly with two-line content.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewHeaderEdgeCases() {
    Column(
        modifier = Modifier
            .background(color = Color.DarkGray)
            .padding(PDSGlobal.space100),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start,
    ) {
        // Big icon view
        PDSL2Header(
            title = buildAnnotatedString { append("Big icon") },
            onBackAction = {},
            trailingContent = {
                PDSIconButton(
                    onClick = { },
                    icon = R.drawable.cart_outlined_24,
                    size = PDSIconButtonSize.Big,
                )
            },
        )

        // Edge case: alert badge
        PDSL2Header(
            title = buildAnnotatedString { append("Edge case badge") },
            onBackAction = {},
            trailingContent = {
                PDSIconButton(
                    onClick = { },
                    icon = R.drawable.notification_outlined_24,
                    size = PDSIconButtonSize.Small,
                    indicator = PDSIndicatorAlert(count = "101"),
                )
            },
        )

        // Edge case: max content
        PDSHeader(
            content = {
                Column {
                    // Single line with ellipsis, so text wider than the width PDSHeader gives the
                    // content slot is truncated rather than wrapped.
                    PDSText(
                        text = AnnotatedString("Big content"),
                        style = PDSTextStyle.titleHeadlineFour,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    PDSText(
                        text = AnnotatedString("With subtitles!"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            },
            actions = {
                PDSIconButton(
                    onClick = { },
                    icon = R.drawable.cart_outlined_24,
                    size = PDSIconButtonSize.Small,
                )
            },
            centerContent = false,
        )

        // No navigation or actions here, yet the empty navigation Box still takes minNavWidth. The
        // content's max width is therefore the header width minus twice that minimum.
        PDSHeader(
            content = {
                Column {
                    PDSText(
                        text = "Big center",
                        style = PDSTextStyle.titleHeadlineFour,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    PDSText(
                        text = "Huge center content",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            },
            centerContent = true,
        )
    }
}
