/*
 * Sorts rewards items from fewest to most noOfRewardsRequired through compareValues; for example,
 * 3 is placed ahead of 7.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

class RewardsViewModelSortedBy3 : Comparator<RewardsItemUiData> {
        override fun compare(a: RewardsItemUiData, b: RewardsItemUiData): Int {
            return compareValues(a.noOfRewardsRequired, b.noOfRewardsRequired)
        }
    }
