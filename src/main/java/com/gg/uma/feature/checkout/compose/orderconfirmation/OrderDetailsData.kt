/*
 * Bundles the data, text and click callbacks for one order's confirmation view into one immutable
 * value. Most fields are plain values fixed at construction, while the State fields can change
 * their value later without a new instance being built.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.gg.uma.feature.checkout.compose.summary.SummaryComponentListener
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

/**
 * Only orderNumber, the two State fields, summaryComponentListener and paymentDetailsData must be
 * passed; the rest default to empty, false, null or a no-op lambda. Each instance built without
 * sHText gets its own new mutableStateOf(""), because default values are evaluated per call.
 * Generated equals compares the lambdas by reference, so two instances with the same text but
 * separately created callbacks are not equal.
 */
data class OrderDetailsData(
    val orderNumber: String,
    val isBannerOrder: Boolean = true,
    val logoUrl: String? = null,
    val cartItemsImageUrlList: List<String> = emptyList(),
    // Count of cart item images left out of the preview row, shown as "+N" after it.
    val remainingCartItemImageUrlListSize: Int = 0,
    val cartItemAccessibilityInfo: Map<String, String> = emptyMap(),
    val differenceText: String = "",
    val orderConfirmationCutOffString: String = "",
    val editOrderButtonText: String = "",
    val editButtonAction: () -> Unit = { },
    val estimatedTotal: String = "",
    val totalItemQuantity: Int = 0,
    val summarySectionCollapsed: Boolean = true,
    val expandCollapseSummaryAction: () -> Unit = { },
    val summarySectionCollapsedState: State<Boolean>,
    val orderTotalSummarySectionAnnouncementState: State<String>,
    val estimatedTotalList: List<EstimatedItem> = emptyList(),
    val totalSavings: String? = null,
    val sHText: State<String> = mutableStateOf(""),
    val sHClickAction: () -> Unit = { },
    val summaryComponentListener: SummaryComponentListener,
    val paymentDetailsData: PaymentDetailsData,
    val ebtTransactionDetailsList: List<EstimatedItem> = emptyList(),
    val roktAttributes: Map<String, String>? = null,
    val shouldShowRoktAds: Boolean = false,
    val isWineOrderWithRestrictedItems: Boolean = false,
    val snsOrderConfirmationData: SNSOrderConfirmationData? = null,
    val isFlash: Boolean = false,
    val isMto:Boolean=false
)
