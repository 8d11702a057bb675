/*
 * Orders rewards items descending by noOfRewardsRequired, because swapping the arguments to
 * compareValues puts 5 before 2.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

class RewardsViewModelSortedByDescending1 : Comparator<RewardsItemUiData> {
        override fun compare(a: RewardsItemUiData, b: RewardsItemUiData): Int {
            return compareValues(b.noOfRewardsRequired, a.noOfRewardsRequired)
        }
    }
