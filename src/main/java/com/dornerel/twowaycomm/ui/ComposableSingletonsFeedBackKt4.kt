package com.dornerel.twowaycomm.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R

/** Label asking the user what went wrong. */
internal val whatWentWrongLabel: @Composable () -> Unit = {
	Text(
		text = stringResource(R.string.what_went_wrong),
		style = TextStyle(
			color = Color(0xFF535250),
			fontSize = 16.sp,
			fontWeight = FontWeight(600),
			fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
			lineHeight = 24.sp,
		),
	)
}
