/*
 * Binds a profile-completion status card and hides it completely when its model says no navigation
 * is required. The root's layout params are captured when the holder is built, so a row collapsed
 * to zero size can be restored when the holder is reused for a visible item. A Compose circular
 * indicator draws the progress, and taps on the card and on its icon go to the same listener.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.coreui.components.pdsProgressIndicator.CustomCircularProgressIndicator
import com.dornerel.mcommerce.android.databinding.ItemUserProfileCompleteStatusBinding

class UserProfileCompleteStatusItemViewHolder(
    private val binding: ItemUserProfileCompleteStatusBinding,
    private val onClick: OnClick<BaseUiModel>
    ): BaseViewHolder<UserProfileCompleteStatusUIModel>(binding.root) {
        /**
         * Read before any bind replaces them; if this is null, showing an item leaves the current
         * params in place.
         */
        private val shownLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams

        override fun onBindData(data: UserProfileCompleteStatusUIModel) {

            //item is visible based on condition
            if(data.itemClickedOn == ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED) {
                binding.root.visibility = View.GONE
                // The row gets zero size as well as GONE so it takes no space in the list; the
                // else branch must undo both because holders are reused.
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                binding.root.visibility = View.VISIBLE
                shownLayoutParams?.let { binding.root.layoutParams = it }
            }
            binding.userProfilePercentageIndicator.setContent {
                // A null progress value is drawn as 0.
                CustomCircularProgressIndicator(progressValue = data.progressIndicatorVal ?: 0)
            }
            binding.uiModel = data
            // The add/verify icon's click is wired through the layout binding, which receives the
            // listener; a tap on the rest of the card (its texts) is handed to the same listener.
            binding.listener  = onClick
            binding.root.setOnClickListener { onClick.onClick(it, data) }
            binding.executePendingBindings()
        }
}
