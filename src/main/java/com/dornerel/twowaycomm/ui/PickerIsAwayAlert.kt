/*
 * Shows a full-width white banner that holds a single localized message. The text is drawn in the
 * brown regular colour at 14sp in the Nunito Sans regular font and sits at the top start of the
 * column.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R

@Composable
fun PickerIsAwayAlert() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(
                start = 24.dp,
                top = 12.dp,
                end = 60.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.shopper_is_away_leave_a_message),
            style = TextStyle(
                color = colorResource(id = R.color.n800_brown_regular),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
            ),
        )
    }
}
