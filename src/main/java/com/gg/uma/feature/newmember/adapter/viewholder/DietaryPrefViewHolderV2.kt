/*
 * Binds a dietary preferences item by rendering DietaryPrefGridViewV2 in the item's ComposeView,
 * passing the model's state flow and action through. A save tap reports the whole model to
 * onClick. An item tap reports the item only when it is a BaseUiModel. Link taps go to
 * openWebPage.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.DietaryPrefUiModelV2
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPrefGridViewV2
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsV2Binding

class DietaryPrefViewHolderV2(
    private val binding: ItemDietaryPrefsV2Binding,
    val onClick: OnClick<BaseUiModel>,
    val openWebPage: (url: String) -> Unit
) : BaseViewHolder<DietaryPrefUiModelV2<*>>(binding.root) {

    override fun onBindData(data: DietaryPrefUiModelV2<*>) {
        val composeDietarySavedPrefs: ComposeView = binding.composeDietarySavedPrefs

        composeDietarySavedPrefs.setContent {
            DietaryPrefGridViewV2(
                modifier = Modifier,
                dietaryStateFlow = data.dietaryStateFlow,
                dietaryPrefAction = data.dietaryPrefAction,
                saveClicked = { onClick.onClick(data) },
                itemClick = { item -> (item as? BaseUiModel)?.let { onClick.onClick(it) } },
                data = data,
                saveLinkClicked = { url -> openWebPage(url) },
                openWebPage = openWebPage
            )
        }
        // Applies pending data-binding changes right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
