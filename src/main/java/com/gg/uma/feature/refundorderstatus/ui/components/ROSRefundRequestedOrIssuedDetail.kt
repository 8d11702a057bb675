/*
 * Draws the detail screen for a refund that is requested or issued, and draws nothing when the
 * model has no refundDetail. A vertically scrolling Column stacks, in order, a step progress bar,
 * a title with an optional subtitle, the display messages, the refunded items, a refund method
 * heading with its summary, and a height-capped list of tender types. The two flags only pass
 * through: one to the items component and one to each tender item.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer

import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**Methods to show refund detail items for refund is requested or issued**/

@Composable
fun ROSRefundRequestedOrIssuedDetail(
    data: RefundStatusUiModel,
    isRefundRequested: Boolean = false,
    isHSAFSAEnabled: Boolean = false
) {
    // When refundDetail is null, let is skipped and the composable emits no UI at all.
    data.refundDetail?.let { refundDetail ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // With no refundProgress, the bar falls back to 3 steps with step 1 current.
            val totalSteps = refundDetail.refundProgress?.steps ?: 3
            val currentProgress = refundDetail.refundProgress?.currentStep ?: 1
            // Picks the enum entry whose colorName equals statusColor; an unknown or null
            // statusColor yields null, so the bar below uses GREEN.
            val progressActiveColor = RefundProgressColors.values().firstOrNull { it.colorName == refundDetail.refundProgress?.statusColor }
            RefundStepsProgressBar(
                modifier = horizontalPadding16dpModifier,
                totalSteps = totalSteps,
                currentStep = currentProgress,
                activeColor = progressActiveColor?.color ?: RefundProgressColors.GREEN.color,
                inActiveColor = RefundProgressColors.GRAY.color
            )
            PDSHeading(title = refundDetail.title.orEmpty(),
                modifier = horizontalPadding16dpModifier.padding(vertical = PDSGlobal.space600),
                size = HeadingToken.Size.Small)
            // The subtitle heading appears only when subTitle has non-whitespace text.
            if (refundDetail.subTitle.isNullOrBlank().not()) {
                PDSHeading(title = refundDetail.subTitle.orEmpty(),
                    modifier = horizontalPadding16dpModifier.padding(bottom = PDSGlobal.space500),
                    size = HeadingToken.Size.XXSmall)
            }
            // A null message renders as empty text but still adds a spacer; with the spacer after
            // the loop, the last message is followed by two space300 gaps.
            refundDetail.refundDisplayMessages?.forEach {
                PDSText(text = it.orEmpty(), modifier = horizontalPadding16dpModifier, size = TextToken.Size.Large)
                Spacer(modifier = Modifier.size(PDSGlobal.space300))
            }
            Spacer(modifier = Modifier.size(PDSGlobal.space300))
            RefundItemsDetailComponent(isRefundRequested, data)
            Spacer(modifier = Modifier.size(PDSGlobal.space200))
            PDSHeading(title = stringResource(id = R.string.refund_method),
                modifier = horizontalPadding16dpModifier,
                size = HeadingToken.Size.XXSmall)
            RefundSummaryComponent(data)
            refundDetail.tenderTypes?.let { tenderTypes ->
                Spacer(modifier = Modifier.size(PDSGlobal.space100))
                // heightIn(max) gives this LazyColumn a bounded height inside the scrolling
                // Column, which would otherwise measure it with unbounded height.
                LazyColumn(modifier = horizontalPadding16dpModifier.heightIn(max = maxHeightForSubList)) {
                    // A null tender entry still takes an item slot but draws nothing.
                    items(tenderTypes) { tenderType ->
                        tenderType?.let { tenderTypeItem ->
                            TenderItemComponent(isHSAFSAEnabled, tenderTypeItem)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(PDSGlobal.space800))
        }
    }
}

@Preview
@Composable
fun ROCRefundRequestedDetailPreview() {
    // Previews the sample data in the refund-requested state with HSA/FSA disabled.
    ROSRefundRequestedOrIssuedDetail(rosDetailRefundRequested, true, false)
}
