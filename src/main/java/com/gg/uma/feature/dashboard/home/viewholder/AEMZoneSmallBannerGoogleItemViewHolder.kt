/*
 * Binds a small AEM zone banner by putting its model and the shared click listener on the
 * generated binding. It also builds an accessibility label that adds a position-of-size hint after
 * a description the caller passes in.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerGoogleBinding
import com.dornerel.mcommerce.android.util.Settings

class AEMZoneSmallBannerGoogleItemViewHolder(
    private val binding: ViewholderAemZoneSmallBannerGoogleBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    override fun onBindData(data: AEMZoneUiModel) {
        binding.run {
            aemZoneUiModel = data
            listener = onClick
        }
    }

    /**
     * The hint is formatted with position and size and joined with no separator, so "Sale" with 2
     * and 5 gives "Sale" followed directly by the formatted resource text.
     */
    fun setContentDescription(description: String, position: Int, size: Int) {
        binding.root.contentDescription =
            description + Settings.GetSingltone().appContext.getString(
                R.string.two_finger_to_swipe,
                position,
                size
            )
    }
}
