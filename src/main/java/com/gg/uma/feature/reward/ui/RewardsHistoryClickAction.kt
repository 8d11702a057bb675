/*
 * Defines the actions the points-history screen reports; the receipt action carries its receipt
 * data.
 */
package com.gg.uma.feature.reward.ui

import com.gg.uma.api.model.reward.ReceiptInfo

sealed class RewardsHistoryClickAction {
    data object NavigateBack : RewardsHistoryClickAction()

    class NavigateToViewReceiptScreen(val receiptInfo: ReceiptInfo) : RewardsHistoryClickAction()
}
