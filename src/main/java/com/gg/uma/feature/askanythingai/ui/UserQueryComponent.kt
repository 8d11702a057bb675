/*
 * Renders one user query as a top-aligned row: a tinted member icon, then the query text styled
 * through an annotated string with a fixed dark color, PDS font size and weight, and the
 * nunitoSans family. Before display, the query's first character is uppercased and the rest is
 * kept as given. The preview feeds a long sample query.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

import java.util.Locale

/**
 * Public top-level color, used below as the span color of the query text.
 */
val color2A2928 = Color(0xFF2A2928)

/**
 * Displays a user's query in a row, including a user icon and the query text.
 *
 * @param modifier Modifier to control the layout and styling of the row.
 * @param query The user query text to display.
 */
@Composable
fun UserQueryComponent(
    modifier: Modifier = Modifier,
    query: String
) {
    // The two padding calls stack: the first adds space400 on both sides, the second adds space400
    // on top inside it, so the row gets side and top spacing but none at the bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = PDSGlobal.space400,
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = PDSGlobal.space400,
                end = 0.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because the row aligns children to the top, the space50 top padding shifts the icon down
        // toward the first text line, and the space200 end padding separates it from the text.
        Icon(
            painter = painterResource(id = R.drawable.member_filled_24),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = PDSGlobal.space50,
                    end = PDSGlobal.space200,
                    bottom = 0.dp
                )
                .size(PDSGlobal.sizeWidth200),
            tint = colorResource(id = R.color.colorBackgroundPrimary)
        )
        
        // In the row, fillMaxWidth takes only the width left after the icon, so a long query wraps
        // beside it.
        PDSText(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = color2A2928,
                        fontSize = PDSGlobal.fontSize200,
                        fontWeight = FontWeight(PDSGlobal.fontWeight400),
                        fontFamily = FontFamily.nunitoSans
                    )
                ) {
                    // Only the first character changes, e.g. "do pringles" becomes "Do pringles";
                    // an empty query appends nothing.
                    append(
                        query.replaceFirstChar {
                            // Locale.ROOT keeps the uppercasing the same whatever the device
                            // locale.
                            it.uppercase(Locale.ROOT)
                        }
                    )
                }
            }
        )
    }
}

@Preview
@Composable
fun UserQueryComponentPreview() {
    // A repeated sentence, for previewing how a long query lays out.
    UserQueryComponent(query = "Do pringles come in BBQ flavor? Do pringles come in BBQ flavor?")
}
