/*
 * Renders an order summary section with Jetpack Compose: a heading, one row per estimated item,
 * indented sub-item rows, and an estimated total with a disclaimer between two dividers.
 * YourOrderSummaryUi forwards to YourOrderSummary, which casts the model to YourOrderSummaryModel,
 * passes each estimated item to YourOrderSummaryItem and passes the whole model to EstimatedTotal.
 * An item with infoData shows an info icon whose click toggles a remembered flag. While that flag
 * is set and isInfoBug is non-null, ShowBottomSheetData opens a modal sheet with the title and
 * content as plain text, and closing the sheet flips the flag back.
 */
package com.gg.uma.feature.yourorder.ui

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderSummaryModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import kotlinx.coroutines.launch

@Composable
fun YourOrderSummaryUi(model: BaseItemModel,) {
    YourOrderSummary(model)
}

/**
 * The parameter defaults to null, but the cast below needs a YourOrderSummaryModel, so callers
 * must always pass one.
 */
@Composable
fun YourOrderSummary(
    model: BaseItemModel? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Read once so the same string serves as the visible text and as the spoken description.
        val title = stringResource(id = R.string.order_summary_text)
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                .semantics {
                    this.contentDescription = title
                    // Marks the title as a heading so screen readers can jump to it.
                    this.heading()
                },
            text = title,
            style = YourOrderSummaryUiMainTextStyleWithLineHeight(fontSize = 20.sp, fontWeight = 600, lineHeight = 26.sp)
        )

        // Throws if model is null or another BaseItemModel subtype; after it succeeds, model is
        // smart-cast for the rest of the function.
        model as YourOrderSummaryModel
        model.let {
            Column(modifier = Modifier.wrapContentHeight()) {
                // Items are drawn in list order; an empty list draws no rows, and the total still
                // follows.
                it.summaryModel.listEstimatedItems.forEach {
                    YourOrderSummaryItem(it)
                }
            }
        }
        EstimatedTotal(model)
    }
}

@Composable
fun EstimatedTotal(model: YourOrderSummaryModel) {
    Divider(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        color = colorResource(id = com.dornerel.andztp.R.color.divider_color)
    )
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp)) {
        // showEstimatedTotal() picks the label: true gives the real-time total label, false the
        // past-order total label.
        val label = if (model.summaryModel.showEstimatedTotal()) stringResource(id = R.string.real_time_notification_total_label) else
            stringResource(id = R.string.order_history_past_total_label)

        // weight(1f) lets the label take the free width, which pushes the amount to the end of the
        // row.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = YourOrderSummaryUiMainTextStyle(fontSize = 16.sp, fontWeight = 700, colorId = R.color.n800_brown_regular)
        )
        // The amount is shown exactly as stored, with a dollar sign in front; for example, "10.5"
        // is shown as "$10.5".
        Text(text = "$" + model.summaryModel.totalAmount,
            style = YourOrderSummaryUiMainTextStyle(fontSize = 16.sp, fontWeight = 700,
                colorId = R.color.n800_brown_regular))
    }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        text = model.summaryModel.getEstimatedTotalDisclaimerData(model.summaryModel),
        style = YourOrderSummaryUiMainTextStyle(fontSize = 14.sp, fontWeight = 600, colorId = R.color.n800_brown_regular)
    )
    Divider(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        color = colorResource(id = com.dornerel.andztp.R.color.divider_color)
    )
}

/**
 * clickState is kept per item and survives recomposition through remember.
 */
@Composable
fun YourOrderSummaryItem(item: EstimatedItem) {
    // Toggled by the info icon; the info bottom sheet is shown while it is true
    var clickState by remember { mutableStateOf(false) }
    item.infoData?.let { data ->
        if (clickState) {
            // The sheet appears only when infoData exists, the flag is true and isInfoBug is
            // non-null; otherwise a click only flips the flag.
            if (data.isInfoBug != null) {
                ShowBottomSheetData(title = data.title, content = data.content) {
                    // Called when the sheet closes, which sets the flag back to false so the sheet
                    // leaves the composition.
                    clickState = !clickState
                }
            }
        }
    }
    // Read here because stringResource is composable and cannot be called inside the semantics
    // block below.
    val s = stringResource(id = R.string.info)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
    ) {
        Row(modifier = Modifier
            .weight(1f)) {
            Text(modifier = Modifier.wrapContentWidth(),
                text = item.name, style = YourOrderSummaryItemUiNameTextStyle(item.isNameBold)
            )
            item.infoData?.let {
                val vector = ImageVector.vectorResource(id = com.dornerel.andztp.R.drawable.info_outlined_16)
                // The empty contentDescription is replaced by clearAndSetSemantics, which exposes
                // the icon as a Button with the info label.
                Icon(imageVector = vector,
                    contentDescription = "",
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .padding(5.dp)
                        .clickable { clickState = !clickState }
                        .clearAndSetSemantics {
                            this.role = Role.Button
                            contentDescription = s
                        })
            }
        }
        // The value style depends on both the bold flag and the saving flag.
        Text(
            text = item.value,
            style = YourOrderSummaryItemUiValueTextStyle(item.isNameBold, item.saving)
        )
    }

    Column(modifier = Modifier.wrapContentHeight()) {
        // Null or empty sub-item lists draw nothing; sub-items are drawn one level deep, because
        // YourOrderSummarySubItem does not recurse.
        item.estimatedItems?.let {
            it.forEach {
                YourOrderSummarySubItem(it)
            }
        }
    }
}

@Composable
fun ShowBottomSheetData(title: String, content: String, onDismiss: () -> Unit) {
    // skipPartiallyExpanded = true opens the sheet fully instead of stopping at half height.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The hide animation is launched without waiting for it, and onDismiss runs at once, so the
    // parent drops the sheet right away.
    val hideModalBottomSheet: () -> Unit = {
        coroutineScope.launch { modalBottomSheetState.hide() }
        onDismiss()
    }
    // A swipe-down or a tap outside the sheet calls onDismiss directly, without the explicit hide
    // call.
    ModalBottomSheet(onDismissRequest = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = modalBottomSheetState,
        containerColor = colorResource(id = com.obrelia.sdk.R.color.white),
        dragHandle = {}) {
        // toString() on the parsed HTML drops all spans, so only plain text is shown, with no
        // links or styling.
        val spannedTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        val spannedContent = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        val close = stringResource(id = com.dornerel.andztp.R.string.close)
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                Text(modifier = Modifier
                    .weight(1f),
                    text = spannedTitle.toString(),
                    style = YourOrderSummaryUiMainTextStyle(fontSize = 16.sp,
                        fontWeight = 600,
                        colorId = R.color.n800_brown_regular)
                )

                // The close icon's null description is overridden by the semantics block, which
                // announces the close string.
                Icon(imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .clickable { hideModalBottomSheet() }
                        .clearAndSetSemantics { contentDescription = close })
            }
            Text(
                text = spannedContent.toString(),
                style = YourOrderSummaryUiMainTextStyle(fontSize = 14.sp,
                    fontWeight = 400,
                    colorId = R.color.n800_brown_regular)
            )
        }
    }
}

@Composable
fun YourOrderSummarySubItem(it: EstimatedItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
    ) {
        // A 1dp-wide, 24dp-tall divider draws a vertical line that marks the row as nested under
        // its parent item.
        Divider(
            modifier = Modifier
                    .width(1.dp)
                    .height(24.dp),
            color = colorResource(id = com.dornerel.andztp.R.color.divider_color)
        )
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            text = it.name,
            style = YourOrderSummaryItemUiNameTextStyle(it.isNameBold)
        )
        Text(
            text = it.value,
            style = YourOrderSummaryItemUiValueTextStyle(it.isNameBold, it.saving)
        )
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun YourOrderSummaryPreview() {
    Column {
        // Previews a single item built from only a name and a value.
        YourOrderSummaryItem(EstimatedItem("Name", "10.0"))
    }
}
