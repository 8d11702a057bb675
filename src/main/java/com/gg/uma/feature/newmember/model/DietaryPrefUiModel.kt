package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Renders with the item_dietary_prefs layout and the REMOVE action unless told otherwise;
 * isChipOnClick and uiType can change after construction.
 */
data class DietaryPrefUiModel(
    val title: String?,
    val itemIndex: Int?,
    val dietaryStateFlow: StateFlow<DietaryPreferencesGridViewPStateFlow>,
    val showDisclaimer: Boolean = false,
    var isChipOnClick: Boolean = false,
    val isDietPref: Boolean = true,
    val dietaryPrefAction: DietaryPrefAction = DietaryPrefAction.REMOVE,
    override var uiType: Int = R.layout.item_dietary_prefs,
    /** True when the model comes from the grid's add/edit tap, which opens the preference set-up. */
    val setupAction: Boolean = false
) : BaseUiModel
