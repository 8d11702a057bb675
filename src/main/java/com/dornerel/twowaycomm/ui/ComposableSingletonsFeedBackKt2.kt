/*
 * Supplies a composable lambda that can only be invoked with an AnimatedVisibilityScope receiver,
 * the scope that AnimatedVisibility content provides. It stacks its two children in a column that
 * fills the available space, centers them horizontally and puts 20 dp between them. Because it is
 * a top-level val, the same lambda instance is reused wherever it is passed.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R

/** Confirmation shown after the user gave good feedback: a circled icon above a thank-you text. */
internal val goodFeedbackContent: @Composable AnimatedVisibilityScope.() -> Unit = {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.spacedBy(20.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// The border comes before the clip, so the circular outline is drawn outside the clipped
		// content and is not cut off. The later width and height fix both the outline and the
		// image at 28 by 28 dp, and the outer top padding sits outside the border.
		Image(
			painter = painterResource(R.drawable.ic_good_feedback),
			contentDescription = stringResource(R.string.feedback_Good_description),
			modifier = Modifier
				.padding(top = 20.dp)
				.border(BorderStroke(1.dp, Color.Black), CircleShape)
				.clip(CircleShape)
				.width(28.dp)
				.height(28.dp),
			alignment = Alignment.Center,
		)
		// This 20 dp top padding adds to the column's 20 dp spacing, so the text sits 40 dp below
		// the icon.
		Text(
			text = stringResource(R.string.good_feedback_text),
			modifier = Modifier.padding(top = 20.dp),
			textAlign = TextAlign.Center,
			style = TextStyle(
				color = Color(0xFF2A2928),
				fontSize = 16.sp,
				fontWeight = FontWeight(400),
				fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
				textAlign = TextAlign.Center,
				lineHeight = 24.sp,
			),
		)
	}
}
