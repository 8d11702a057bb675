package com.gg.uma.feature.yourorder.ui

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.dornerel.mcommerce.android.R

/**
 * The text styles of the your-order item rows, headings, search field and tooltip, on the screen's
 * main text style (YourOrderTextStyles.kt).
 */

// A section heading, and the line that describes it under the heading or in the tooltip.
@Composable
fun YourOrderStyleItemMainHeader() = YourOrderSummaryUiMainTextStyle(18.sp, 700)

@Composable
fun YourOrderStyleItemHeaderDescription() = YourOrderSummaryUiMainTextStyle(14.sp, 400, R.color.neutral_medium)

// An item row: its name and its quantity under the price.
@Composable
fun YourOrderStyleItemName() = YourOrderSummaryUiMainTextStyle(14.sp, 600)

@Composable
fun YourOrderStyleItemQuantity() = YourOrderSummaryUiMainTextStyle(12.sp, 400, R.color.neutral_medium)

// The price column: each line in the color the row passes.
@Composable
fun YourOrderStyleItemPriceLabel(@ColorRes textColor: Int) = YourOrderSummaryUiMainTextStyle(12.sp, 400, textColor)

@Composable
fun YourOrderStyleItemPrice(@ColorRes textColor: Int) = YourOrderSummaryUiMainTextStyle(14.sp, 700, textColor)

@Composable
fun YourOrderStyleItemStrikeThroughPrice(@ColorRes textColor: Int) =
    YourOrderSummaryUiMainTextStyle(12.sp, 400, textColor).copy(textDecoration = TextDecoration.LineThrough)

@Composable
fun YourOrderStyleItemWeightedPrice(@ColorRes textColor: Int) = YourOrderSummaryUiMainTextStyle(12.sp, 400, textColor)

// The label under a round action button of an out-of-stock item.
@Composable
fun YourOrderStyleCircularButtonText() = YourOrderSummaryUiMainTextStyle(12.sp, 600)

@Composable
fun YourOrderStyleSearchFieldHint() = YourOrderSummaryUiMainTextStyle(14.sp, 400, R.color.neutral_medium)

// The two-way chat tooltip: its title and its OK button.
@Composable
fun YourOrderToolTipTitle() = YourOrderSummaryUiMainTextStyle(18.sp, 700)

@Composable
fun YourOrderStyleToolTipButton() = YourOrderSummaryUiMainTextStyle(14.sp, 700, R.color.white)
