/*
 * Shows feature items in a carousel view. onBindData applies optional margins, then adds one
 * carousel backed by a FeatureCarouselAdapter over the model's feature list. refreshRewardsCount
 * later finds that carousel by its id and passes the localized rewards label to the adapter's
 * refreshList. It does nothing if any step of that lookup finds no match.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.FeatureCarouselAdapter
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel
import com.gg.uma.util.CarouselViewUtils
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationBinding
import android.view.ViewGroup

class FeatureNavigationViewHolder(
    private val binding: ViewholderFeatureNavigationBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<FeatureNavigationUiModel>(binding.root) {

    override fun onBindData(data: FeatureNavigationUiModel) {
        // A null margin leaves the current value untouched, so a recycled holder keeps whatever
        // margin its previous bind set.
        data.topMargin?.let {
            // The cast throws if the carousel view's parent does not give it margin layout params.
            val params = binding.cvFeatures.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = it
        }
        data.bottomMargin?.let {
            val params = binding.cvFeatures.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = it
        }
        // The listSetter casts the adapter back to FeatureCarouselAdapter and redraws the whole
        // list after submitList. The trailing empty lambda is the last argument to getCarousel.
        binding.cvFeatures.addCarousel(
            CarouselViewUtils.getCarousel(FEATURES_CAROUSEL, "", data.listOfFeatures, true, false,
                Carousel.AdapterSettings(adapter = FeatureCarouselAdapter(data.listOfFeatures, onClick),
                    listSetter = { carouselAdapter, list ->
                        carouselAdapter as FeatureCarouselAdapter
                        carouselAdapter.submitList(list as List<FeatureItemUiModel>)
                        carouselAdapter.notifyDataSetChanged()
                    }
                )
            ) {}
        )
        binding.executePendingBindings()
    }

    /**
     * Refreshes the rewards count in the features carousel.
     */
    fun refreshRewardsCount() {
        ((binding.cvFeatures.adapter as? CarouselAdapter)?.carousels?.
        firstOrNull { it.id == FEATURES_CAROUSEL }?.
        adapterSettings?.adapter as? FeatureCarouselAdapter)?.refreshList(binding.cvFeatures.context.getString(R.string.my_rewards))
    }

    companion object {
        /**
         * This shared id ties the carousel added in onBindData to the lookup in
         * refreshRewardsCount.
         */
        const val FEATURES_CAROUSEL = "FEATURES_CAROUSEL"
    }

}
