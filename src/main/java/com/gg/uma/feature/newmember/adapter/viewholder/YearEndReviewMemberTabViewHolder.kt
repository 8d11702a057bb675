/*
 * Shows the year-end review banner, a Compose UI, inside a RecyclerView row and forwards its close
 * and play taps, with the bound model, to the adapter's celebration listener.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import androidx.compose.material.MaterialTheme
import com.gg.uma.feature.celebrations.YearEndReviewMemberTabBannerUI
import com.gg.uma.feature.newmember.adapter.CelebrationMomentsAdapter
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderYearEndReviewBinding

class YearEndReviewMemberTabViewHolder(
    private val binding: ViewholderYearEndReviewBinding,
    val listener: CelebrationMomentsAdapter.CelebrationMomentsListener
): BaseViewHolder<YearEndReviewMemberTabUiModel>(binding.root) {
    override fun onBindData(data: YearEndReviewMemberTabUiModel) {
        // The content is replaced on each bind, so the callbacks capture the model most recently
        // bound to this holder.
        binding.yearEndComposeView.setContent {
            MaterialTheme {
                YearEndReviewMemberTabBannerUI(
                    uiMode = data,
                    onCloseClicked = {
                        listener.onCelebrationCloseClicked(data)
                    },
                    onPlayClicked = {
                        listener.onYearEndReviewPlayClicked(data)
                    }
                )
            }
        }
    }
}
