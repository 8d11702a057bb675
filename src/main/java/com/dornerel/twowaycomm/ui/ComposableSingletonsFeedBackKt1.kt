package com.dornerel.twowaycomm.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R

/** Header shown while the feedback prompt is in its initial state. */
internal val feedbackInitialHeader: @Composable AnimatedVisibilityScope.() -> Unit = {
	Text(
		text = stringResource(R.string.feedback_initial_header),
		textAlign = TextAlign.Center,
		style = TextStyle(
			color = colorResource(R.color.color_FF2A2928),
			fontSize = 20.sp,
			fontWeight = FontWeight(300),
			fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
			textAlign = TextAlign.Center,
			lineHeight = 24.sp,
		),
	)
}
