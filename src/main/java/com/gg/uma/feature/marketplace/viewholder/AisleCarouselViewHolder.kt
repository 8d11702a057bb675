/*
 * Builds one horizontal aisle carousel from an AislesCarouselUiModel. The model and click listener
 * go to the data binding, and a carousel from CarouselViewUtils.getCarousel is added to cvAisle.
 * That carousel has a fixed id, no title and no view-all controls. Its AisleCarouselAdapter starts
 * with the non-null entries of the list, and later lists pass through the update callback, which
 * keeps only AisleUiData items.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browsebyaisle.adapter.AisleCarouselAdapter
import com.gg.uma.feature.marketplace.uimodel.AislesCarouselUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.CarouselViewUtils
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBinding

class AisleCarouselViewHolder(
    private val binding: ViewholderAisleCategoryCarouselBinding, private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AislesCarouselUiModel>(binding.root) {

    companion object {
        /**
         * Carousel id handed to getCarousel for this carousel.
         */
        private const val MARKETPLACE_AISLE_CAROUSEL = "marketplace_aisle_carousel"
    }
    override fun onBindData(data: AislesCarouselUiModel) {
        binding.model = data
        binding.listener = onClick
        // getCarousel receives the raw list, nulls included, while the adapter below gets only the
        // non-null entries.
        binding.cvAisle.addCarousel(
            CarouselViewUtils.getCarousel(
                carouselId = MARKETPLACE_AISLE_CAROUSEL,
                title = "",
                list = data.list,
                viewAllVisible = false,
                viewPDPAllVisible = false,
                adapterSettings = Carousel.AdapterSettings(
                    adapter = AisleCarouselAdapter(
                        data.list.filterNotNull(), onClick, false
                    ),
                    { pagedListAdapter, list ->
                        (pagedListAdapter as AisleCarouselAdapter).submitData(list.filterIsInstance<AisleUiData>())
                        // Forces every visible card to rebind after each submitted list, whatever
                        // changed.
                        pagedListAdapter.notifyDataSetChanged()
                    }
                ),
                viewAllAction = {}
            )
        )
        // Applies the model and listener now, not on the next frame, so the row is measured with
        // its real content.
        binding.executePendingBindings()
    }
}
