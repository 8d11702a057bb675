/*
 * Binds a ProfileUnexpandUiModel into its data-binding layout and sends taps, with that model, to
 * a shared OnClick listener. Which view gets the listener depends on whether accessibility touch
 * exploration is on at bind time: the whole group view when it is off, and only the arrow icon
 * when it is on.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesUnexpandViewBinding

class ProfileUnexpandViewHolder (
    private val binding: ItemProfilePreferencesUnexpandViewBinding,
    private val onClick: OnClick<BaseUiModel>
    ): BaseViewHolder<ProfileUnexpandUiModel>(binding.root) {
        override fun onBindData(data: ProfileUnexpandUiModel) {
            binding.uiModel = data
            // Looked up on every bind, so a recycled row follows the accessibility setting in
            // force when it is bound.
            val accessibilityManager = binding.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // with touch exploration on, only the arrow handles the click
            if(!accessibilityManager.isTouchExplorationEnabled)
                binding.clGroupView.setOnClickListener{
                    view -> onClick.onClick(view, data)
                }
            else
                binding.ivArrow.setOnClickListener{
                    view -> onClick.onClick(view, data)
            }
            binding.executePendingBindings()
        }
}
