/*
 * Binds a profile row and sets two birthday flags for the layout by comparing the row's text with
 * string resources.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.ProfileItemUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemProfileItemviewBinding
import com.dornerel.mcommerce.android.util.BannerUtils

class ProfileItemViewHolder(private val binding: ItemProfileItemviewBinding, private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<ProfileItemUiModel>(binding.root) {
    override fun onBindData(data: ProfileItemUiModel) {
        binding.apply {
            uiModel = data
            listener = onClick
            // Both flags are reset first, so a recycled row does not keep an earlier item's
            // birthday state.
            birthdayNavButton = false
            birthdayInfoIcon = false
            // The nav button is shown only for the birthday row whose subtitle is not the
            // add-treat prompt. The info icon below needs that prompt, so the two flags are never
            // both true.
            if (data.title == BannerUtils.getString(R.string.birthday) && data.subtitle != BannerUtils.getString(R.string.add_birthday_treat)) {
                birthdayNavButton = true
            }
            if (data.subtitle == BannerUtils.getString(R.string.add_birthday_treat)) {
                birthdayInfoIcon = true
            }
            executePendingBindings()
        }
    }
}
