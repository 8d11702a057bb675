/*
 * Wraps payment-method data as a your-order list row typed PAYMENT_SUMMARY, with a random id per
 * instance.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import java.util.UUID

data class YourOrderPaymentSummaryModel(
    var summaryModel: YourOrderPaymentsMethodModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.PAYMENT_SUMMARY
) : BaseItemModel
