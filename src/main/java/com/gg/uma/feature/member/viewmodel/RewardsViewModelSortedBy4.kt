/*
 * Compares rewards items by noOfRewardsRequired in ascending order with compareValues, so a value
 * of 1 sorts before 4.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

class RewardsViewModelSortedBy4 : Comparator<RewardsItemUiData> {
        override fun compare(a: RewardsItemUiData, b: RewardsItemUiData): Int {
            return compareValues(a.noOfRewardsRequired, b.noOfRewardsRequired)
        }
    }
