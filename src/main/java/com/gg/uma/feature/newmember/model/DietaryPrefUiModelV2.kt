package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryGridView
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.flow.StateFlow

/**
 * One section of the dietary preference screen: a titled grid of preferences of type T, rendered
 * with the item_dietary_prefs_v2 layout and the REMOVE action unless told otherwise.
 */
data class DietaryPrefUiModelV2<T>(
    val title: String?,
    val desc: Int? = null,
    val dietaryPreferences: StateFlow<DietaryGridView<T>>,
    val isAnyPreferenceApplicable: Boolean = false,
    val showDisclaimer: Boolean = false,
    val dietaryPrefAction: DietaryPrefAction = DietaryPrefAction.REMOVE,
    val addView: Int = R.layout.item_dietary_prefs_v2,
    override var uiType: Int = R.layout.item_dietary_prefs_v2
) : BaseUiModel {
    val dietaryStateFlow: StateFlow<DietaryGridView<T>>
        get() = dietaryPreferences
}
