/*
 * Draws a legacy sheet header as one full-width ConstraintLayout row, with an optional tinted icon
 * at each edge and an optional heading title centred between them. Each icon appears only when its
 * drawable id is nonzero and runs its own click callback. The title is laid out only when
 * non-null, and each time it is composed it sets the shared needToScale flag from the theme
 * package. The preview function shows the header with both icons and a sample title.
 */
package com.dornerel.coreui.pantry.components.header.legacy

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dornerel.coreui.pantry.theme.legacy.h3
import com.dornerel.coreui.pantry.theme.legacy.needToScale

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Null description and action strings are turned into empty strings with orEmpty before they reach
 * semantics or click labels. A resource id of 0 is the default and means the icon is left out.
 */
@Deprecated(message = "Legacy component, see com.dornerel.coreui.pantry.components.header.PDSSheetHeader")
@Composable
fun SheetHeader(
	title: AnnotatedString? = null,
	@DrawableRes leftIcon: Int = 0,
	@DrawableRes rightIcon: Int = 0,
	leftIconOnClick: () -> Unit = {},
	rightIconOnClick: () -> Unit = {},
	leftIconContentDescription: String? = null,
	headingContentDescription: String? = null,
	rightIconContentDescription: String? = null,
	leftIconAction: String? = null,
	rightIconAction: String? = null,
	testTag: String = ""
) {
	// The background is drawn with rounded corners before the padding, so the fill covers the
	// whole row and the padding only insets the content; testTag goes on this container.
	ConstraintLayout(
		modifier = Modifier.fillMaxWidth()
			.background(PDSTheme.colorBackgroundBaseline, RoundedCornerShape(PDSGlobal.space200))
			.padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space400)
			.testTag(testTag)
	) {
		// All three refs are created even when an icon or the title is absent; a ref that no child
		// uses is simply unconstrained.
		val (leftRef, textRef, rightRef) = createRefs()

		// Left Icon
		if (leftIcon != 0) {
			Image(
				painter = painterResource(leftIcon),
				modifier = Modifier
					.constrainAs(leftRef) {
						// Linking top and bottom to the parent centres the icon vertically, while
						// the start link pins it to the left edge.
						start.linkTo(parent.start)
						top.linkTo(parent.top)
						bottom.linkTo(parent.bottom)
					}.clickable(
						indication = ripple(),
						interactionSource = MutableInteractionSource(),
						onClickLabel = leftIconAction.orEmpty(),
						onClick = leftIconOnClick
					),
				contentDescription = leftIconContentDescription.orEmpty(),
				colorFilter = ColorFilter.tint(PDSTheme.colorForegroundPrimary),
				contentScale = ContentScale.Crop
			)
		}

		// needToScale is a top-level value imported from the theme package and written during
		// composition; this code sets it to true and never resets it.
		title?.let {
			//ScalableText True
			needToScale = true

			Text(
				text = title,
				modifier = Modifier
					.semantics(
						properties = {
							contentDescription = headingContentDescription.orEmpty()
							heading()
						}
					)
					.constrainAs(textRef) {
						// Linking both start and end to the parent centres the title horizontally
						// across the full row; it has no link to either icon ref.
						start.linkTo(parent.start)
						top.linkTo(parent.top)
						bottom.linkTo(parent.bottom)
						end.linkTo(parent.end)
					}
					.focusable(true),
				style = h3,
				color = PDSTheme.colorForegroundNeutralHigh
			)
		}

		// Right Icon
		if (rightIcon != 0) {
			Image(
				painter = painterResource(rightIcon),
				modifier = Modifier
					.constrainAs(rightRef) {
						// The right icon mirrors the left one, pinned to the end edge and centred
						// vertically.
						end.linkTo(parent.end)
						top.linkTo(parent.top)
						bottom.linkTo(parent.bottom)
					}
					.padding(vertical = PDSGlobal.space100, horizontal = 0.dp)
					.clickable(
						indication = ripple(),
						interactionSource = MutableInteractionSource(),
						onClickLabel = rightIconAction.orEmpty(),
						onClick = rightIconOnClick
					),
				contentDescription = rightIconContentDescription.orEmpty(),
				colorFilter = ColorFilter.tint(PDSTheme.colorForegroundPrimary),
				contentScale = ContentScale.Crop
			)
		}
	}
}

@Composable
fun PreviewSheetHeaderView() {
	// Passes no-op click lambdas and no content descriptions, so the icons get empty accessibility
	// text.
	SheetHeader(
		title = buildAnnotatedString { append("Default") },
		leftIcon = com.dornerel.coreui.R.drawable.arrow_left_outlined_24,
		rightIcon = com.dornerel.coreui.R.drawable.close_outlined_24,
		leftIconOnClick = {},
		rightIconOnClick = {})
}
