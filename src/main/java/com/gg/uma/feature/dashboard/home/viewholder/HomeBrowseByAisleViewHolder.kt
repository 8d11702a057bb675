/*
 * Binds the home screen's browse-by-aisle section: it picks the section title from the in-store
 * state, pushes the model and click listener into the data binding, and optionally draws a Compose
 * section header. It then keeps one aisle carousel, found by a fixed id, inside the carousel view.
 * On the first bind it adds that carousel. On later binds it either resubmits the list to the
 * existing adapter or swaps in a freshly built carousel.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browsebyaisle.adapter.AisleCarouselAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeBrowseByAisleSectionHeader
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.CarouselViewUtils
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class HomeBrowseByAisleViewHolder(
    private val binding: ViewholderAisleCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false
) : BaseViewHolder<HomeBrowseByAisleUiData>(binding.root) {

    companion object {
        /**
         * Shared id for the lookup, replace and add calls below, so every later bind finds the
         * carousel that the first bind created.
         */
        private const val AISLE_CAROUSEL = "aisle_carousel"
    }

    override fun onBindData(data: HomeBrowseByAisleUiData) {
        // Overwrites the title on the model itself before it reaches the binding, so the binding
        // layout shows whichever string matches the current in-store selection.
        data.title = if (mainActivityViewModel.isInStoreSelected()) {
            binding.root.context.getString(R.string.deals_by_category)
        } else {
            binding.root.context.getString(R.string.shop_by_category)
        }

        binding.model = data
        binding.listener = onClick
        binding.newDSSectionHeaderEnabled = isDSSectionHeaderEnabled

        // When the flag is off, no Compose content is set, and the layout receives the same flag
        // through newDSSectionHeaderEnabled to choose its own header.
        if (isDSSectionHeaderEnabled) {
            binding.sectionHeaderComposeView.setContent {
                HomeBrowseByAisleSectionHeader(
                    clickListener = onClick,
                    data = data,
                )
            }
        }

        binding.cvBrowseByAisle.getCarouselById(AISLE_CAROUSEL)?.let {
            // A list equal to the one the carousel already holds only resubmits that list to the
            // current adapter. A different list rebuilds the whole carousel with a new adapter,
            // carrying over the latest onClick and showCount.
            if (data.aisleDataList == it.list) {
                (it.adapterSettings?.adapter as? AisleCarouselAdapter)?.submitData(it.list as List<AisleUiData>)
                return@let
            } else {
                binding.cvBrowseByAisle.replaceCarousel(
                    CarouselViewUtils.getCarousel(
                        id = AISLE_CAROUSEL,
                        headerTitle = "",
                        list = data.aisleDataList,
                        showHeader = false,
                        showSeeAll = false,
                        adapterSettings = Carousel.AdapterSettings(
                            adapter = AisleCarouselAdapter(
                                data.aisleDataList,
                                onClick,
                                data.showCount
                            ),
                            listSetter = { adapter, list ->
                                (adapter as AisleCarouselAdapter).submitData(list as List<AisleUiData>)
                                adapter.notifyDataSetChanged()
                            }
                        ),
                        onSeeAllClick = {},
                    )
                )
                return@let
            }
        } ?: run {
            binding.cvBrowseByAisle.addCarousel(
                CarouselViewUtils.getCarousel(
                    id = AISLE_CAROUSEL,
                    headerTitle = "",
                    list = data.aisleDataList,
                    showHeader = false,
                    showSeeAll = false,
                    adapterSettings = Carousel.AdapterSettings(
                        adapter = AisleCarouselAdapter(
                            data.aisleDataList,
                            onClick,
                            data.showCount
                        ),
                        listSetter = { adapter, list ->
                            (adapter as AisleCarouselAdapter).submitData(list as List<AisleUiData>)
                            adapter.notifyDataSetChanged()
                        }
                    ),
                    onSeeAllClick = {},
                )
            )
        }
        // Applies the pending binding variables at once, so the row's views match this data before
        // the holder is laid out or recycled.
        binding.executePendingBindings()
    }
}
