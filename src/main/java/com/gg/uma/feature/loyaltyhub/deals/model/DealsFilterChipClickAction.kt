/*
 * Models a tap on a filter chip as a sealed action carrying the chip's index, push section, the
 * chip itself and the selected chips.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.dornerel.mcommerce.android.model.PushSection

sealed class DealsFilterChipClickAction {
    class OnChipClickAction(val index : Int, val pushSection: PushSection, val selectedChip: DealsFilterChipUiModel, val selectedChipsList: List<DealsFilterChipUiModel>? ):DealsFilterChipClickAction()
}
