/*
 * Supplies a composable lambda, invoked with an AnimatedVisibilityScope receiver, that fills the
 * available space with a column holding a single horizontally centered title. With only one child,
 * the column's 20 dp spacing never appears.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R

/** Title shown after the user gave bad feedback. */
internal val badFeedbackContent: @Composable AnimatedVisibilityScope.() -> Unit = {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.spacedBy(20.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// The zero top padding keeps the title at the very top of the column. The column's
		// horizontal alignment centers the text block, while the centered text alignment also
		// centers each wrapped line.
		Text(
			text = stringResource(R.string.feedback_bad_title),
			modifier = Modifier.padding(top = 0.dp),
			textAlign = TextAlign.Center,
			style = TextStyle(
				color = Color(0xFF2A2928),
				fontSize = 20.sp,
				fontWeight = FontWeight(300),
				fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
				textAlign = TextAlign.Center,
				lineHeight = 24.sp,
			),
		)
	}
}
