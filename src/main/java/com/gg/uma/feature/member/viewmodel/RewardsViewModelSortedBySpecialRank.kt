/*
 * Orders rewards items ascending by specialRank using compareValues, so rank 1 comes before rank
 * 3.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

class RewardsViewModelSortedBy1 : Comparator<RewardsItemUiData> {
        override fun compare(a: RewardsItemUiData, b: RewardsItemUiData): Int {
            return compareValues(a.specialRank, b.specialRank)
        }
    }
