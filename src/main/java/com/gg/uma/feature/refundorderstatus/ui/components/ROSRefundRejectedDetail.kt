/*
 * Renders the details of a rejected refund as a scrollable column when the model carries refund
 * details. The column holds a step progress bar, a title heading, an optional subtitle heading and
 * one linked text block per display message, then trailing space. Progress values and the bar
 * color come from the refund progress and fall back to defaults, so a bar is drawn even without
 * progress data.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.mcommerce.android.model.RefundDetail
import com.dornerel.mcommerce.android.model.RefundItem
import com.dornerel.mcommerce.android.model.RefundProgress

import compose.PDSGlobal

@Composable
fun ROSRefundRejectedDetail(
    data: RefundStatusUiModel,
) {

    // A null refundDetail emits nothing. Inside apply, the detail's properties such as title,
    // subTitle and refundProgress are read without qualification.
    data.refundDetail?.apply {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Missing progress falls back to a three-step bar at step one: refundProgress = null
            // gives totalSteps 3 and currentStep 1.
            val totalSteps = refundProgress?.steps ?: 3
            val currentStep = refundProgress?.currentStep ?: 1
            // Compares the status color string with each enum entry's colorName. A null or
            // unmatched status gives null, and the bar then uses green.
            val barColor = RefundProgressColors.values()
                .firstOrNull { it.colorName == refundProgress?.statusColor }
            val defaultColor = RefundProgressColors.GREEN
            val deSelectedColor = RefundProgressColors.GRAY
            RefundStepsProgressBar(
                modifier = horizontalPadding16dpModifier,
                totalSteps = totalSteps,
                currentStep = currentStep,
                activeColor = barColor?.color ?: defaultColor.color,
                inActiveColor = deSelectedColor.color
            )
            // The title is always drawn and is empty text when title is null.
            PDSHeading(
                modifier = horizontalPadding16dpModifier.padding(vertical = PDSGlobal.space600),
                text = title ?: "",
                size = HeadingToken.Size.Small
            )

            // The subtitle is skipped when it is null, empty or blank, so no extra bottom gap
            // appears.
            if (subTitle.isNullOrBlank().not()) {
                PDSHeading(
                    modifier = horizontalPadding16dpModifier.padding(
                        bottom = PDSGlobal.space500
                    ),
                    text = subTitle ?: "",
                    size = HeadingToken.Size.XXSmall
                )
            }

            // Null messages are dropped. Each accessible description gets a dash-separated one-,
            // three- and four-digit pattern, such as 1-800-2345.
            refundDisplayMessages?.filterNotNull()?.forEach { messages ->
                LinkedText(
                    modifier = horizontalPadding16dpModifier,
                    content = messages,
                    contentDesc = AccessibilityUtils.getAccessibleTextWithPhone(
                        messages,
                        "(\\d{1})-(\\d{3})-(\\d{4})"
                    )
                )
                // This gap follows every message, including the last one, before the trailing
                // space below.
                Spacer(Modifier.size(PDSGlobal.space100))
            }
            Spacer(Modifier.size(PDSGlobal.space300))
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun ROCRefundRejectedDetailPreview() {
    // The sample sets no title or subTitle, so an empty title is drawn and the subtitle is
    // skipped. With step 3 of 3, the bar sits at its final step.
    ROSRefundRejectedDetail(
        data = RefundStatusUiModel(
            orderId = "5657575",
            refundStatus = RefundDataStatus.REFUND_REJECTED,
            refundDetail = RefundDetail(
                refundDisplayMessages = listOf("body 1", "body 2"),
                refundItems = listOf(
                    RefundItem("item 1", quantity = 2),
                    RefundItem("item 2", quantity = 2),
                    RefundItem("item 3", quantity = 4),
                ),
                refundProgress = RefundProgress(currentStep = 3, statusColor = "RED", steps = 3),
                rejectionReason = "Refund not issued",
                refundTotalAmount = 20.0,
                tenderTypes = listOf(
                    TenderItem(type = PaymentType.CREDIT_CARD, tokenNumber = "2345", cardType = "VISA")
                )
            )
        )
    )
}
