/*
 * Binds a dietary-preference card that uses both Compose and data binding. A grid composable in a
 * ComposeView is driven by the model's state flow and action. Its add/edit tap reports a copy of
 * the model with setupAction = true. The layout is bound to a copy with setupAction = false. So
 * both paths go through the same onClick but carry different flags that let the receiver tell them
 * apart.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridView
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBinding
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal

class DietaryPrefViewHolder(private val binding: ItemDietaryPrefsBinding,
                            val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DietaryPrefUiModel>(binding.root) {

    override fun onBindData(data: DietaryPrefUiModel) {

        with(binding) {
            composeDietarySavedPrefs.setContent {
                DietaryPreferencesGridView(
                    modifier = Modifier.padding(PDSGlobal.space200),
                    spaceHorizontal = PDSGlobal.space300,
                    spaceVertical = PDSGlobal.space400,
                    horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(PDSGlobal.space200, Alignment.CenterVertically),
                    dietaryAddEditAction = data.dietaryStateFlow,
                    prefAction = data.dietaryPrefAction,
                    onAddEditTap = {
                        onClick.onClick(composeDietarySavedPrefs, data.copy(setupAction = true))
                    },
                    )
            }

                // The description fills the model's title into a string resource, so a screen
                // reader names which preference the add button belongs to.
                val appContext = Settings.GetSingltone().appContext
                tvAdd.contentDescription = appContext.getString(
                    R.string.dietary_pref_add_content_desc,
                    data.title
                )
                AccessibilityUtils.setAccessibilityDelegate(
                    tvAdd,
                    appContext.getString(com.dornerel.andztp.R.string.open)
                )

            // copy leaves the incoming model unchanged, so the grid's tap copy and this layout
            // copy each carry their own flag.
            uiModel = data.copy(setupAction = false)
            listener = onClick
            executePendingBindings()
        }
    }
}
