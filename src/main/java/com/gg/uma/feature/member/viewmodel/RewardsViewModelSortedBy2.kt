/*
 * Orders rewards items ascending by noOfRewardsRequired using compareValues, so an item needing 2
 * comes before one needing 5.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

class RewardsViewModelSortedBy2 : Comparator<RewardsItemUiData> {
        override fun compare(a: RewardsItemUiData, b: RewardsItemUiData): Int {
            return compareValues(a.noOfRewardsRequired, b.noOfRewardsRequired)
        }
    }
