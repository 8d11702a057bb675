package com.gg.uma.feature.yourorder.ui

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

/**
 * The text styles of the your-order screen, in the app's Nunito Sans.
 */

// The main text of a your-order section: size, weight (100 to 900) and color. colorId is the same
// color under the name the summary rows pass it by; without either the text is brown.
@Composable
fun YourOrderSummaryUiMainTextStyle(
    fontSize: TextUnit,
    fontWeight: Int,
    @ColorRes textColor: Int? = null,
    @ColorRes colorId: Int? = null
) = TextStyle(
    fontFamily = FontFamily.nunitoSans,
    fontSize = fontSize,
    fontWeight = FontWeight(fontWeight),
    color = colorResource(textColor ?: colorId ?: R.color.n800_brown_regular)
)

@Composable
fun YourOrderSummaryUiMainTextStyleWithLineHeight(fontSize: TextUnit, fontWeight: Int, lineHeight: TextUnit) =
    YourOrderSummaryUiMainTextStyle(fontSize, fontWeight).copy(lineHeight = lineHeight)

// A summary row's name: bold rows are the totals.
@Composable
fun YourOrderSummaryItemUiNameTextStyle(isBold: Boolean) =
    YourOrderSummaryUiMainTextStyle(14.sp, if (isBold) 700 else 400)

// A summary row's value: savings show in the savings color.
@Composable
fun YourOrderSummaryItemUiValueTextStyle(isBold: Boolean, saving: Boolean) =
    YourOrderSummaryUiMainTextStyle(
        14.sp,
        if (isBold) 700 else 400,
        if (saving) R.color.checkout_new_savings_color else R.color.n800_brown_regular
    )

// The "approved" mark of an approved substitution.
@Composable
fun YourOrderApprovedTextStyle() = YourOrderSummaryUiMainTextStyle(14.sp, 600)
