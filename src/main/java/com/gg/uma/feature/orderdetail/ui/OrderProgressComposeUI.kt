/*
 * Draws an order's progress as a horizontal row of up to four status icons joined by line
 * segments, and builds one spoken description for accessibility. OrderProgressComposeUI passes an
 * integer progress value, in steps of ten, together with error and style flags to one private
 * picker per icon and per segment. Each picker returns a drawable resource id by checking
 * conditions from the highest threshold downward. Error swaps reached parts to error drawables,
 * showNewProgressBarColor swaps them to yellow variants, and MTO orders end the row at the third
 * icon. getAdaText maps progress to a step word and fills a string resource with it and the
 * formatted event.
 */
package com.gg.uma.feature.orderdetail.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dornerel.mcommerce.android.R
import java.util.Locale

/**
 * Thresholds shared by every picker and by getAdaText; pickers compare with ranges, but getAdaText
 * only matches these exact values.
 */
private const val PROGRESS_10 = 10
private const val PROGRESS_20 = 20
private const val PROGRESS_30 = 30
private const val PROGRESS_40 = 40
private const val PROGRESS_50 = 50
private const val PROGRESS_60 = 60
private const val PROGRESS_70 = 70
/**
 * Step words that getAdaText inserts into the progress description string.
 */
private const val STEP_ONE = "one"
private const val STEP_THREE = "three"
private const val STEP_TWO = "two"
private const val STEP_FOUR = "four"
/**
 * Separators that formatOrderEvent turns into spaces.
 */
private const val UNDER_SCORE = "_"
private const val HYPHEN = "-"
private const val SPACE = " "

@Composable
fun OrderProgressComposeUI(
    progress: Int,
    isError: Boolean,
    serviceType: String,
    isMarketPlaceEnable: Boolean = false,
    isMtoOrder: Boolean = false,
    orderEvent: String = "",
    showNewProgressBarColor: Boolean = false,
    isSnsOrder: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Needed so getAdaText can resolve string resources during composition.
    val context = LocalContext.current
    // Recomputed on each recomposition from the same parameters that choose the icons, so the
    // spoken text and the drawn state stay in step.
    val adaText = getAdaText(context, progress, orderEvent, isError, isMtoOrder)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // The whole row carries this single description; every child Image passes a null
                // contentDescription, so this text is the only one read for the bar.
                contentDescription = adaText
            }
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        //First
        Image(
            imageVector = ImageVector.vectorResource(
                id = getFirstIcon(
                    progress, isError, showNewProgressBarColor, isSnsOrder
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 24.dp, maxHeight = 24.dp)
                .align(Alignment.CenterVertically)
        )

        // Each segment uses weight(1f), so the segments split the width left after the fixed-size
        // icons equally: three ways normally, two ways for MTO orders.
        Image(
            imageVector = ImageVector.vectorResource(
                getFirstSpacer(
                    progress,
                    isError,
                    showNewProgressBarColor
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillWidth
        )
        //This is the second icon
        Image(
            imageVector = ImageVector.vectorResource(
                id = getSecondIcon(
                    progress,
                    isError,
                    showNewProgressBarColor,
                    isMtoOrder,
                    isMarketPlaceEnable
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 24.dp, maxHeight = 24.dp)
                .align(Alignment.CenterVertically)
        )

        Image(
            imageVector = ImageVector.vectorResource(
                id = getSecondSpacer(
                    progress,
                    isError,
                    showNewProgressBarColor
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillWidth
        )
        //This is the third icon
        Image(
            imageVector = ImageVector.vectorResource(
                getThirdIcon(
                    progress,
                    serviceType,
                    isError,
                    showNewProgressBarColor,
                    isMtoOrder
                )
            ),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 24.dp, maxHeight = 24.dp)
                .align(Alignment.CenterVertically)
        )

        // MTO orders stop at the third icon, so they show three icons and two segments, and the
        // third icon is then the last in the row.
        if (!isMtoOrder) {
            Image(
                imageVector = ImageVector.vectorResource(
                    getThirdSpacer(
                        progress,
                        isError,
                        showNewProgressBarColor
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.FillWidth
            )

//This is the fourth icon
            Image(
                imageVector = ImageVector.vectorResource(
                    getFourthIcon(
                        progress,
                        isError,
                        showNewProgressBarColor
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(maxWidth = 24.dp, maxHeight = 24.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

@Preview
@Composable
fun OrderHistoryProgressComposeUIPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // Positional arguments are progress, isError, serviceType, isMarketPlaceEnable,
        // isMtoOrder, orderEvent and showNewProgressBarColor; isSnsOrder and modifier keep their
        // defaults.
        OrderProgressComposeUI(PROGRESS_30, true, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_30, false, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_30, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_20, true, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_20, false, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_10, true, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_10, false, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_10, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_50, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_50, true, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_40, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_40, true, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_30, true, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_30, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_30, false, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_30, false, "", true, false, "", true)
        OrderProgressComposeUI(PROGRESS_30, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_70, true, "", true, false, "", true)
        OrderProgressComposeUI(PROGRESS_70, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_70, false, "", false, false, "", false)
        OrderProgressComposeUI(PROGRESS_60, false, "", false, false, "", true)
        OrderProgressComposeUI(PROGRESS_60, false, "", false, false, "", false)
        // A serviceType of "delivery" makes the third icon at progress 50 use the delivery
        // drawable instead of the pickup one.
        OrderProgressComposeUI(PROGRESS_50, false, "delivery", false, false, "", false)

        OrderProgressComposeUI(PROGRESS_50, false, "delivery", false, false, "", true)
    }
}

private fun getFourthIcon(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false
): Int {
    // The last icon changes only at 70 or more; below that it stays not-selected even when isError
    // is true. Example: progress 70 without error and with yellow off gives the pickup-done
    // selected drawable.
    return if (progress >= PROGRESS_70 && !isError) {
        if (showNewProgressBarColor)
            R.drawable.ic_order_status_pickup_done_icon_selected_yellow
        else
            R.drawable.ic_order_status_pickup_done_icon_selected
    } else if (progress >= PROGRESS_70 && isError) {
        R.drawable.ic_order_status_first_icon_selected_error
    } else {
        R.drawable.ic_order_status_pickup_done_icon_not_selected
    }

}

private fun getThirdIcon(
    progress: Int,
    serviceType: String,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false,
    isMtoOrder: Boolean = false
): Int {
    // Branch order matters: reaching 70 gives the circle drawable first, then the 50-level checks
    // run as error, MTO, yellow, delivery, then pickup. Example: progress 50 with isMtoOrder true
    // gives second_icon_selected, but the same call with isError true gives the error drawable,
    // because the error check comes first.
    return if (progress >= PROGRESS_70 && isError) {
        R.drawable.ic_order_status_circle_icon_selected_error
    } else if (progress >= PROGRESS_70) {
        if (showNewProgressBarColor)
            R.drawable.ic_order_status_circle_icon_selected_yellow
        else
            R.drawable.ic_order_status_circle_icon_selected
    } else if (progress >= PROGRESS_50 && isError) {
        R.drawable.ic_order_status_first_icon_selected_error
    } else if (progress >= PROGRESS_50 && isMtoOrder) {
        R.drawable.ic_order_status_second_icon_selected

    } else if (progress >= PROGRESS_50 && showNewProgressBarColor) {
        // serviceType is lowercased with the device locale; any other value, including an empty
        // string, falls to the pickup drawable.
        when (serviceType.lowercase(Locale.getDefault())) {
            "delivery" -> R.drawable.ic_order_status_delivery_third_icon_selected_yellow
            else -> R.drawable.ic_order_status_pickup_third_icon_selected_yellow
        }
    } else if (progress >= PROGRESS_50 &&
        serviceType.lowercase(Locale.getDefault()) == "delivery"
    ) {
        R.drawable.ic_order_status_delivery_third_icon_selected
    } else if (progress >= PROGRESS_50) {
        R.drawable.ic_order_status_pickup_third_icon_selected
    } else if (isMtoOrder) {
        R.drawable.ic_order_status_second_icon_normal

    } else {
        when (serviceType.lowercase(Locale.getDefault())) {
            "delivery" -> R.drawable.ic_order_status_delivery_third_icon_not_selected
            else -> R.drawable.ic_order_status_pickup_third_icon_not_selected
        }
    }
}

private fun getSecondSpacer(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false
): Int {
    // At 40 or more with an error, the segment is always the full error line. Otherwise exactly 40
    // gives a half line, more than 40 gives a full line, and less gives the normal line.
    return when {
        progress >= PROGRESS_40 && isError -> {
            R.drawable.ic_order_status_line_icon_selected_error
        }
        // Only the exact value 40 draws a half line; 45 would match the next branch and draw a
        // full line.
        progress == PROGRESS_40 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_half_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_half_line_icon_selected
        }
        progress > PROGRESS_40 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_line_icon_selected
        }
        else -> {
            R.drawable.ic_order_status_line_icon_normal
        }
    }
}

private fun getThirdSpacer(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false
): Int {
    // Same pattern as the second segment, shifted to 60: exactly 60 gives a half line, more gives
    // a full line, and an error at 60 or more gives the error line.
    return when {
        progress >= PROGRESS_60 && isError -> {
            R.drawable.ic_order_status_line_icon_selected_error
        }
        progress == PROGRESS_60 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_half_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_half_line_icon_selected
        }
        progress > PROGRESS_60 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_line_icon_selected
        }
        else -> {
            R.drawable.ic_order_status_line_icon_normal
        }
    }
}

private fun getFirstIcon(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean,
    isSnsOrder: Boolean
): Int {
    // Below 10 the first icon is normal even with an error. From 10 it is the reached drawable,
    // and from 30 the circle drawable, with the error check placed before the style check at each
    // level.
    return when {
        progress >= PROGRESS_30 && isError -> {
            R.drawable.ic_order_status_circle_icon_selected_error
        }
        progress >= PROGRESS_30 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_circle_icon_selected_yellow
            else
                R.drawable.ic_order_status_circle_icon_selected
        }
        progress >= PROGRESS_10 && isError -> {
            R.drawable.ic_order_status_first_icon_selected_error
        }
        // At 10 or 20, the yellow style wins over SNS, so ic_order_status_sns appears only when
        // showNewProgressBarColor is false.
        progress >= PROGRESS_10 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_first_icon_selected_yellow
            else if (isSnsOrder) R.drawable.ic_order_status_sns
            else
                R.drawable.ic_order_status_first_icon_selected
        }
        else -> {
            R.drawable.ic_order_status_first_icon_normal
        }
    }
}

private fun getSecondIcon(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false,
    isMtoOrder: Boolean = false,
    isMarketPlaceEnable: Boolean = false
): Int {
    // From 50 the icon is the circle drawable. From 30 the checks run as error, MTO, marketplace,
    // yellow, then default, so only the first match counts. Example: progress 30 with isMtoOrder
    // and showNewProgressBarColor both true gives the MTO drawable, and yellow is ignored.
    return when {
        progress >= PROGRESS_50 && isError -> {
            R.drawable.ic_order_status_circle_icon_selected_error
        }
        progress >= PROGRESS_50 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_circle_icon_selected_yellow
            else
                R.drawable.ic_order_status_circle_icon_selected
        }
        progress >= PROGRESS_30 && isError -> {
            R.drawable.ic_order_status_first_icon_selected_error
        }
        progress >= PROGRESS_30 && isMtoOrder -> {
            R.drawable.ic_order_status_second_icon_selected_mto
        }
        progress >= PROGRESS_30 && isMarketPlaceEnable -> {
            R.drawable.ic_order_status_second_icon_market_place_selected
        }
        progress >= PROGRESS_30 && showNewProgressBarColor -> {
            R.drawable.ic_order_status_second_icon_selected_yellow
        }
        progress >= PROGRESS_30 -> {
            R.drawable.ic_order_status_second_icon_selected
        }
        // Below 30, MTO is checked before marketplace, and both are checked before the default
        // drawable; error and yellow have no effect at this level.
        isMtoOrder -> {
            R.drawable.ic_order_status_second_icon_mto
        }
        isMarketPlaceEnable -> {
            R.drawable.ic_order_status_second_icon_market_place_normal
        }
        else -> {
            R.drawable.ic_order_status_second_icon_normal
        }
    }
}

private fun getFirstSpacer(
    progress: Int,
    isError: Boolean,
    showNewProgressBarColor: Boolean = false
): Int {
    // First segment: exactly 20 gives a half line, more than 20 gives a full line, and an error at
    // 20 or more gives the error line.
    return when {
        progress >= PROGRESS_20 && isError -> {
            R.drawable.ic_order_status_line_icon_selected_error
        }
        progress == PROGRESS_20 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_half_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_half_line_icon_selected
        }
        progress > PROGRESS_20 -> {
            if (showNewProgressBarColor)
                R.drawable.ic_order_status_line_icon_selected_yellow
            else
                R.drawable.ic_order_status_line_icon_selected
        }
        else -> {
            R.drawable.ic_order_status_line_icon_normal
        }
    }
}

private fun getAdaText(
    context: Context,
    progress: Int,
    orderEvent: String = "",
    isError: Boolean,
    isMtoOrder: Boolean = false
): String {
    // Only exact threshold values map to steps one through three. Any other value, such as 70, 100
    // or 15, falls to else, which gives "four", or "three" for MTO orders, since their bar has
    // only three icons.
    val step = when (progress) {
        PROGRESS_10, PROGRESS_20 -> STEP_ONE
        PROGRESS_30, PROGRESS_40 -> STEP_TWO
        PROGRESS_50, PROGRESS_60 -> STEP_THREE
        else -> {
            if (isMtoOrder) STEP_THREE else STEP_FOUR
        }
    }
    // MTO orders use their own template, which matches their three-icon bar.
    val resId = when {
        isMtoOrder -> R.string.mto_order_progress_description
        else -> R.string.new_order_progress_description
    }
    // The template gets the formatted event first and the step word second. A space is always
    // appended, and the failure text follows it only when isError is true, so a non-error result
    // ends with that space.
    return context.getString(
        resId, formatOrderEvent(orderEvent), step
    ) + SPACE + if (isError) context.getString(R.string.new_order_progress_description_failed) else ""
}

private fun formatOrderEvent(orderEvent: String): String {
    // Underscores and hyphens both become spaces, and lowercase() here uses the invariant locale.
    // Example: "OUT_FOR-DELIVERY" becomes "out for delivery", and an empty event stays empty.
    return orderEvent.replace(UNDER_SCORE, SPACE).replace(HYPHEN, SPACE).lowercase()
}
