/*
 * Binds a home deals carousel row. For a HomeDealsCarouselUiModel it may first send a one-time
 * experiment exposure event, then hands the deals list to the carousel view under a fixed id and
 * sets the row background by type. Any other model hides the row and collapses it to zero height
 * and zero margins, so a reused holder takes no space.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.dornerel.andztp.R
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.databinding.ViewholderDealsHomeCarouselNewBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * ViewHolder for Deals Carousel
 */
class HomeDealsCarouselNewViewHolder(
    private val binding: ViewholderDealsHomeCarouselNewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    companion object {
        private const val DEALS_CAROUSEL_ID = "deals_carousel"
    }

    /**
     * Captured once when the holder is created, so a recycled holder can restore the layout's
     * original background after a white override.
     */
    private val defaultCarouselBackground = binding.clCarouselLayout.background

    override fun onBindData(data: BaseUiModel) {
        if (data is HomeDealsCarouselUiModel) {
            val settings = Settings.GetSingltone()
            val dealsModel = UMASystemPreference.getInstance(settings.appContext)
                .getString("DEALS_METRICS", "")
            // The event fires only when a stored deals metrics string exists and onClick is a
            // HomeFragment whose flag is still false. Setting the flag keeps later binds from
            // sending the event again.
            if (dealsModel.isNotNullOrEmpty()) {
                if ((onClick as? HomeFragment)?.isExperimentExposureLoadedDeals == false) {
                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                        dealsModel,
                        action = "experiment-exposure-loaded-deals"
                    )
                    (onClick as? HomeFragment)?.isExperimentExposureLoadedDeals = true
                }
            }

            binding.uicarouselmodel = data
            binding.listener = onClick
            // Reuses the same carousel id on every bind, so the carousel is updated in place
            // rather than added again.
            binding.cvDashboardDeals.createOrUpdateHomeDealsCarousel(
                id = DEALS_CAROUSEL_ID,
                dealUiModels = data.dealsList,
                onClick = onClick,
            )
            // These two types get a plain white background. Every other type gets the saved
            // default back, because a recycled holder would otherwise keep the last background it
            // was given.
            if (data.type == "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY" || data.type == "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE") {
                binding.clCarouselLayout.setBackgroundResource(R.color.uma_white)
            } else {
                binding.clCarouselLayout.background = defaultCarouselBackground
            }
            binding.executePendingBindings()
        } else {
            binding.clCarouselLayout.setVisible(false)
            // Hiding alone could still leave space for the row, so its height is also forced to
            // the zero-height dimension resource.
            binding.clCarouselLayout.layoutParams.height =
                binding.root.context?.resources?.getDimension(com.dornerel.mcommerce.android.R.dimen.height_0_dp)?.toInt()!!
            (binding.clCarouselLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val defaultMarginZero = binding.root.context?.resources?.getDimension(R.dimen.margin_0)?.toInt()!!
                setMargins(defaultMarginZero, defaultMarginZero, defaultMarginZero, defaultMarginZero)
            }
        }
    }
}
