/*
 * Names the display states of a rewards history list, including a pagination failure.
 */
package com.gg.uma.feature.reward.uimodel

enum class RewardsHistoryListState {
    SUCCESS,
    LOADING,
    ERROR,
    EMPTY,
    PAGINATION_ERROR
}
