/*
 * Draws a one-row header: an optional leading icon, an optional one-line heading title, up to two
 * trailing icons and a count badge, laid out in a ConstraintLayout that fills the available width.
 * A drawable id of 0 means "no icon", and a null title means "no title". The title's end
 * constraint depends on which trailing icons exist. The badge is only ever composed inside the
 * second trailing icon's branch and is anchored to it. The shared needToScale variable is set to
 * true before the title and to false before the badge, so whichever assignment runs last stays in
 * effect after composition.
 */
package com.dornerel.coreui.pantry.components.header.legacy

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.theme.legacy.h1
import com.dornerel.coreui.pantry.theme.legacy.h5
import com.dornerel.coreui.pantry.theme.legacy.needToScale
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Every drawable parameter defaults to 0, which hides that element. isFP is nullable and counts as
 * set only when it is exactly true, so null behaves like false. An empty or null action or
 * description string becomes "".
 */
@OptIn(ExperimentalComposeUiApi::class)
@Deprecated(message = "Legacy component, see com.dornerel.coreui.pantry.components.header.PDSL1Header")
@Composable
public fun L1HeaderViewComponent(
    title: AnnotatedString?,
    @DrawableRes leftIcon: Int = 0,
    @DrawableRes firstRightIcon: Int = 0,
    @DrawableRes secondRightIcon: Int = 0,
    leftIconOnClick: () -> Unit = {},
    firstRightIconOnClick: () -> Unit = {},
    secondRightIconOnClick: () -> Unit = {},
    headerTitleOnClick: () -> Unit = {},
    leftIconClickable: Boolean = true,
    firstRightIconClickable: Boolean = true,
    secondRightIconClickable: Boolean = true,
    headerTitleClickable: Boolean = true,
    badgeText: String? = "0",
    leftIconContentDescription: String? = null,
    headingContentDescription: String? = null,
    firstRightIconContentDescription: String? = null,
    secondRightIconContentDescription: String? = null,
    leftIconAction: String? = null,
    headingAction: String? = null,
    firstRightIconAction: String? = null,
    secondRightIconAction: String? = null,
    isFP: Boolean? = false,
    isInStoreMode: Boolean = false,
    alphaColorBackground: Float = 1F,
    isOptimizationAboveFoldEnabled: Boolean? = false
) {
    // alphaColorBackground scales only the background colour's alpha, not the content. The padding
    // sets start, top and end but no bottom.
    val viewModifiers = Modifier
        .fillMaxWidth()
        .background(
            if (isFP == true) {
                PDSGlobal.colorGeneralForest80.copy(alpha = alphaColorBackground)
            } else {
                PDSTheme.colorBackgroundBaseline.copy(alpha = alphaColorBackground)
            }
        ).padding(start = PDSGlobal.space400, top = PDSGlobal.space50, end = PDSGlobal.space400)
    ConstraintLayout(modifier = viewModifiers) {
        // All five references are created even when their elements are not composed; constraints
        // that point at an absent element's reference are avoided by the nonzero checks below.
        val (menu, leading, trailing, trailing2, badge) = createRefs()
        // When leftIconClickable is false, no clickable modifier is attached at all. The trailing
        // icons behave differently: they keep clickable but disable it.
        if (leftIcon != 0) {
            Image(
                modifier = Modifier
                    .semantics {
                        role = Role.Image
                        SemanticsProperties.Disabled
                    }
                    .padding(end = PDSGlobal.space300)
                    .constrainAs(menu) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .then(if (leftIconClickable) Modifier.clickable(interactionSource = MutableInteractionSource(), indication = ripple(), onClickLabel = if (leftIconAction.isNullOrEmpty()) "" else leftIconAction, onClick = leftIconOnClick) else Modifier),
                painter = painterResource(id = leftIcon),
                contentDescription = if (leftIconContentDescription.isNullOrEmpty()) "" else leftIconContentDescription,
                contentScale = ContentScale.Crop

            )
        }
        // A null title composes no Text and leaves needToScale unchanged.
        title?.let {
            needToScale = true
            Text(
                modifier = Modifier
                    .semantics {
                        contentDescription =
                            if (headingContentDescription.isNullOrEmpty()) {
                                ""
                            } else {
                                headingContentDescription
                            }
                        heading()
                    }.constrainAs(leading) {
                        // The title starts after the menu icon only when that icon is present,
                        // because the menu reference is constrained only in that branch.
                        start.linkTo(if (leftIcon != 0) menu.end else parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The end anchor is chosen by precedence. For example, with firstRightIcon
                        // = 0 and secondRightIcon set to a cart drawable, the title ends at
                        // trailing2.start. With both set, it ends at trailing.start.
                        end.linkTo(
                            if (firstRightIcon != 0) trailing.start
                            else if (secondRightIcon != 0) trailing2.start
                            else parent.end
                        )
                        // fillToConstraints limits the title's width to the space between its
                        // anchors, so maxLines = 1 with Ellipsis truncates long titles instead of
                        // overlapping the icons.
                        width = Dimension.fillToConstraints
                    }.then(if (headerTitleClickable) {
                        Modifier.clickable(interactionSource = MutableInteractionSource(), indication = ripple(), onClickLabel = if (headingAction.isNullOrEmpty()) "" else headingAction, onClick = headerTitleOnClick)
                    } else {
                        Modifier
                    }),
                text = title,
                color = if (isFP == true || isInStoreMode) PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorForegroundNeutralHigh,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = h1
            )
        }
        // The click modifier is always present here. When firstRightIconClickable is false,
        // enabled is off and the indication is null, so taps do nothing and show no ripple.
        if (firstRightIcon != 0) {
            Image(
                modifier = Modifier
                    .constrainAs(trailing) {
                        // When a second icon exists, this icon sits to its left with a space100
                        // margin; otherwise it aligns to the parent's end.
                        end.linkTo(if (secondRightIcon != 0) trailing2.start else parent.end, PDSGlobal.space100)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(PDSGlobal.space200).clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = if (firstRightIconClickable) ripple() else null,
                        enabled = firstRightIconClickable,
                        onClickLabel = if (firstRightIconAction.isNullOrEmpty()) "" else firstRightIconAction,
                        onClick = firstRightIconOnClick
                    ),
                painter = painterResource(id = firstRightIcon),
                contentDescription =
                if (firstRightIconContentDescription.isNullOrEmpty()) "" else firstRightIconContentDescription,
                colorFilter = ColorFilter.tint(
                    if (isFP == true) {
                        // Trailing icons are tinted onPrimary on the isFP background and primary
                        // otherwise. isInStoreMode affects only the title colour.
                        PDSTheme.colorForegroundOnPrimary
                    } else {
                        PDSTheme.colorForegroundPrimary
                    }
                ),
                contentScale = ContentScale.Crop
            )
        }
        if (secondRightIcon != 0) {
            Image(
                modifier = Modifier
                    .padding(PDSGlobal.space300)
                    .constrainAs(trailing2) {
                        // The second icon is always pinned to the parent's end, so it anchors both
                        // the first icon and the badge.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = if (secondRightIconClickable) ripple() else null,
                        enabled = secondRightIconClickable,
                        onClickLabel = if (secondRightIconAction.isNullOrEmpty()) "" else secondRightIconAction,
                        onClick = secondRightIconOnClick
                    ),
                painter = painterResource(id = secondRightIcon),
                contentDescription =
                    if (secondRightIconContentDescription.isNullOrEmpty()) "" else secondRightIconContentDescription,
                colorFilter =
                ColorFilter.tint(
                    if (isFP == true) {
                        PDSTheme.colorForegroundOnPrimary
                    } else {
                        PDSTheme.colorForegroundPrimary
                    }
                ),
                contentScale = ContentScale.Crop

            )
            // The badge shows for a positive count, or always when above-the-fold optimization is on
            if ((badgeText != null && (badgeText.replace("+", "").toIntOrNull() ?: 0) > 0) || isOptimizationAboveFoldEnabled == true) {
                // The count is parsed after removing every "+". "19+" becomes 19 and shows the
                // badge. The default "0" gives 0, and "abc" gives null, treated as 0. Both hide
                // the badge unless isOptimizationAboveFoldEnabled is true, in which case even ""
                // is drawn.
                needToScale = false
                Text(
                    modifier = Modifier
                        .semantics {
                            // invisibleToUser hides the badge from accessibility services, so the
                            // count is not read out separately from the icon.
                            invisibleToUser()
                            SemanticsProperties.Disabled
                        }
                        .constrainAs(badge) {
                            // The badge is offset space600 from the second icon's start and
                            // bottom, placing it over that icon's upper-end area. Its end and top
                            // are still bounded by the parent.
                            start.linkTo(trailing2.start, PDSGlobal.space600)
                            bottom.linkTo(trailing2.bottom, PDSGlobal.space600)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .padding(PDSGlobal.space50).drawBehind {
                        drawCircle(
                            color = if (isFP == true) PDSTheme.colorForegroundOnPrimary else PDSTheme.colorForegroundPrimary,
                            radius = this.size.maxDimension / 1.5f
                        )
                    },
                    text = badgeText.orEmpty(),
                    color = if (isFP == true) PDSGlobal.colorGeneralForest80 else PDSTheme.colorForegroundOnPrimary,
                    style = h5
                )
            }
        }
    }
}

/**
 * Preview with all three icons, a non-clickable leading icon and a badge of "19", which parses to
 * 19 and so is shown.
 */
@Composable
fun PreviewL1HeadersView() {
    // The builder produces the AnnotatedString title that the component requires instead of a
    // plain String.
    val builder = AnnotatedString.Builder()
    builder.append("Default")
    L1HeaderViewComponent(
        title = builder.toAnnotatedString(),
        leftIcon = R.drawable.menu_outlined_24,
        firstRightIcon = R.drawable.search_outlined_24,
        secondRightIcon = R.drawable.cart_outlined_24,
        leftIconOnClick = {},
        firstRightIconOnClick = {},
        secondRightIconOnClick = {},
        headerTitleOnClick = {},
        leftIconClickable = false,
        badgeText = "19"
    )
}
