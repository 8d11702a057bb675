/*
 * Holds one row of an in-store purchase summary and derives its label, amount text and amount
 * visibility from the row's version. V1 pairs purchaseSummaryItem with a dollar amount, V2 shows
 * paymentType with the amount hidden, and V3 pairs memberSavingsItem with pointsEarned. The uiType
 * defaults to the purchase summary item layout and is passed to the base model.
 */
package com.gg.uma.feature.orderdetail.uimodel

import android.view.View
import com.gg.uma.base.InStorePurchaseDetailsBaseUiModel
import com.gg.uma.feature.orderdetail.adapter.InStorePurchaseSummaryAdapter
import com.dornerel.mcommerce.android.R

data class InStorePurchaseSummaryUiModel(
    val paymentType: String? = "",
    val purchaseSummaryItem: String? = "",
    val amount: String? = "",
    val alertIconVisibility: Boolean? = false,
    val boldTextStyle: Boolean? = false,
    val version: InStorePurchaseSummaryAdapter.Version? = InStorePurchaseSummaryAdapter.Version.V1,
    val pointsEarned: String? = "",
    val memberSavingsItem: String? = "",
    val savingsTextColor: Boolean? = false,
    val showItemBar: Boolean? = false,
    val negativeAmount: Boolean? = false,
    val itemDimension: Float,
    val itemColor: Int,
    override var uiType: Int = R.layout.item_purchase_summary
) : InStorePurchaseDetailsBaseUiModel(uiType) {
    val summaryItem: String?
        get() = when (version) {
            InStorePurchaseSummaryAdapter.Version.V1 -> purchaseSummaryItem
            InStorePurchaseSummaryAdapter.Version.V2 -> paymentType
            InStorePurchaseSummaryAdapter.Version.V3 -> memberSavingsItem
            else -> ""
        }

    /**
     * V2 and a null version hide the amount.
     */
    fun showAmount(): Int =
        if (version == InStorePurchaseSummaryAdapter.Version.V1
            || version == InStorePurchaseSummaryAdapter.Version.V3
        ) View.VISIBLE else View.GONE

    val itemAmount: String?
        get() = when (version) {
            InStorePurchaseSummaryAdapter.Version.V1 -> {
                // Only an explicit true adds the minus sign, so amount "4.50" gives "-$4.50"; a
                // null amount leaves just "$" or "-$".
                if (negativeAmount == true) {
                    "-$" + (amount ?: "")
                } else {
                    "$" + (amount ?: "")
                }
            }

            InStorePurchaseSummaryAdapter.Version.V3 -> {
                // Points are shown as given, without a currency sign.
                pointsEarned
            }

            else -> ""
        }
    /**
     * Margin and text color return the constructor values unchanged.
     */
    val itemMargin: Float
        get() = itemDimension

    val itemTextColor: Int
        get() = itemColor
}
