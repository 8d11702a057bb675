/*
 * Binds a ProfileLegalHelpUiModel and the shared click listener to the layout's data-binding
 * variables.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel
import com.dornerel.mcommerce.android.databinding.ItemProfileLegalHelpBinding

class ProfileLegalHelpViewHolder(private val binding: ItemProfileLegalHelpBinding, private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<ProfileLegalHelpUiModel>(binding.root) {
    override fun onBindData(data: ProfileLegalHelpUiModel) {
        binding.apply {
            uiModel = data
            listener = onClick
            // Flushed right away, so the row shows the new values before it is laid out.
            executePendingBindings()
        }
    }
}
