/*
 * Wraps history rows with a total count. totalElements defaults to -1 and the list to null.
 */
package com.gg.uma.feature.reward.uimodel

data class RsHistoryListModel(val totalElements: Int? = -1, val list: ArrayList<RsHistoryListItemUiModel>? = null)
