/*
 * Binds the For You rewards section: it gives the layout the listener, a RewardsUiModel and the
 * position, then fills the reward carousel. Behind a feature flag, it also draws a Compose section
 * header whose see-all tap sends the carousel model to the same listener. The carousel and the
 * see-all model get different lists: the carousel's is filtered and capped, while the model's is
 * whole.
 */
package com.gg.uma.feature.member.viewholder

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.RewardsMemberForYouUiModel
import com.gg.uma.feature.member.uimodel.RewardsUiModel
import com.gg.uma.feature.reward.viewholder.createOrUpdateRewardCarousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderForYouRewardsCarouselBinding
import com.dornerel.mcommerce.android.ui.compose.member.MemberSectionHeaderTitleOnlyView
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.andztp.R as AndztpR

class RewardsMemberForYouCarouselViewHolder(
    private val viewBinding: ViewholderForYouRewardsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<RewardsMemberForYouUiModel>(viewBinding.root) {

    companion object {
        private const val REWARDS_CAROUSEL = "rewards_carousel"
        /**
         * Most rewards the carousel shows after Auto Reward items are removed.
         */
        private const val GALLERY_REWARD_LIMIT = 15
        private const val TAG = "RewardsMemberForYouCarouselViewHolder"
    }

    override fun onBindData(data: RewardsMemberForYouUiModel) {
        viewBinding.listener = onClick
        // The layout's carousel variable is a RewardsUiModel: it gets the same rewards list.
        viewBinding.uicarouselmodel = RewardsUiModel(rewardsList = data.rewardsList)
        viewBinding.position = absoluteAdapterPosition
        // Auto Reward items are dropped before the cap. So 20 rewards with 3 of that type leave
        // 17, and the carousel shows the first 15, while the layout model above still holds all
        // 20.
        viewBinding.cvRewards.createOrUpdateRewardCarousel(
            REWARDS_CAROUSEL,
            data.rewardsList.filterNot { it.programType == "Auto Reward" }.take(GALLERY_REWARD_LIMIT),
            onClick
        )
        // With the flag off, setContent is skipped and the header view keeps whatever it held
        // before. With the flag on, each bind replaces the composed content.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
            viewBinding.myRewardsSectionHeaderComposeView.setContent {
                MaterialTheme {
                    // The title text and its content description both come from this same header
                    // string.
                    val pdTitle = BannerUtils.getString(R.string.grocery_rewards_header)
                    val pdContent = BannerUtils.getString(R.string.spend_rewards)
                    // The see-all lambda reads uicarouselmodel when tapped, so it sends the
                    // model from the latest bind. The label reads "view all", then the header
                    // title, then the button role.
                    MemberSectionHeaderTitleOnlyView(
                        titleText = buildAnnotatedString { append(pdTitle) },
                        null,
                        actionOnText = BannerUtils.getString(AndztpR.string.view_all),
                        seeAllOnClick = { onClick.onClick(viewBinding.myRewardsSectionHeaderComposeView, viewBinding.uicarouselmodel) },
                        titleContentDescriptionText = pdTitle,
                        null,
                        actionOnTextDescription = "${BannerUtils.getString(AndztpR.string.view_all)} $pdTitle ${BannerUtils.getString(R.string.accessibility_role_button)}",
                        actionButtonAction = BannerUtils.getString(R.string.accessibility_section_header_cta_action_text_action)
                    )
                }
            }
        }

        // Applies the pending binding changes now instead of on the next frame.
        viewBinding.executePendingBindings()
    }
}
