/*
 * Binds an AEM zone model into a Compose section header and one banner carousel held in cvBanner
 * under a fixed id. On each bind the carousel with that id is looked up: if absent, a new one is
 * added; if its item list equals the incoming one, its HomeDataAdapter is handed the list again;
 * otherwise it is replaced by a freshly built carousel. Every built carousel gets its own
 * HomeDataAdapter in carousel mode and a listSetter that routes list updates through
 * updateHomeDataAdapterDataList. Pending bindings are flushed once the carousel work is done.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.feature.dashboard.home.viewholder.compose.FlexModuleSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AEMZoneBannerCarouselViewHolder(
    private val binding: ViewholderAemZoneBannerCarouselBinding,
    private val onClick: com.gg.uma.base.listener.OnClick<com.gg.uma.base.BaseUiModel>,
    private val viewModel: com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
) : com.gg.uma.base.viewholder.BaseViewHolder<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel>(binding.root) {

    /**
     * Sets the header and data-binding model first, then reconciles the carousel against whatever
     * an earlier bind of this view left in cvBanner.
     */
    override fun onBindData(data: com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) {
        with(binding) {
            model = data
            sectionHeaderComposeView.setContent {
                FlexModuleSectionHeader(data)
            }

            // Lookup and creation share TYPE_AEM_BANNER_CAROUSEL, so a carousel added by a
            // previous bind is found here rather than duplicated.
            val existingBannerCarousel = cvBanner.getCarouselById(TYPE_AEM_BANNER_CAROUSEL)
            if (existingBannerCarousel != null) {
                // Same items: only refresh the existing adapter instead of rebuilding the carousel
                if (data.containerItems == existingBannerCarousel.list) {
                    val homeDataAdapter =
                        existingBannerCarousel.adapterSettings?.adapter as? com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
                    updateHomeDataAdapterDataList(homeDataAdapter, existingBannerCarousel.list as List<com.gg.uma.base.BaseUiModel>)
                } else {
                    // When containerItems is null the old carousel stays as it is, showing its
                    // previous items.
                    data.containerItems?.let { containerItems ->
                        cvBanner.replaceCarousel(
                            getBannerCarousel(
                                containerItems,
                                com.dornerel.coreui.customviews.carousel.model.Carousel.AdapterSettings(
                                    adapter = com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter(
                                        onClick,
                                        viewModel,
                                        isCarouselMode = true
                                    ),
                                    listSetter = { adapter, list -> updateHomeDataAdapterDataList(adapter as com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter, list as List<com.gg.uma.base.BaseUiModel>) }
                                ),
                                data.headerTitle.isNotNullOrEmpty()
                            )
                        )
                    }
                }
            } else {
                // A null containerItems adds nothing, leaving cvBanner without a banner carousel.
                data.containerItems?.let { containerItems ->
                    cvBanner.addCarousel(
                        getBannerCarousel(
                            containerItems,
                            com.dornerel.coreui.customviews.carousel.model.Carousel.AdapterSettings(
                                adapter = com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter(
                                    onClick,
                                    viewModel,
                                    isCarouselMode = true
                                ),
                                listSetter = { adapter, list -> updateHomeDataAdapterDataList(adapter as com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter, list as List<com.gg.uma.base.BaseUiModel>) }
                            ),
                            data.headerTitle.isNotNullOrEmpty()
                        )
                    )
                }
            }
            // Applies the model binding now instead of on the next frame, so the bound view is
            // current before it is laid out.
            executePendingBindings()
        }
    }

    /**
     * View-all is hidden and status is DONE. Top padding drops from padding_16 to padding_0 when a
     * header title is present, because the Compose header already sits above the list.
     */
    private fun getBannerCarousel(
        list: List<*>,
        adapterSettings: com.dornerel.coreui.customviews.carousel.model.Carousel.AdapterSettings,
        hasHeaderTitle: Boolean
    ) = com.dornerel.coreui.customviews.carousel.model.Carousel(
        id = TYPE_AEM_BANNER_CAROUSEL,
        viewAllVisible = false,
        list = list,
        adapterSettings = adapterSettings,
        status = com.dornerel.coreui.customviews.carousel.model.Carousel.Status.DONE,
        listLeftPadding = com.dornerel.andztp.R.dimen.padding_16,
        listRightPadding = com.dornerel.andztp.R.dimen.padding_16,
        listItemSpacing = com.dornerel.andztp.R.dimen.padding_16,
        listTopPadding = if (hasHeaderTitle) com.dornerel.mcommerce.android.R.dimen.padding_0 else com.dornerel.andztp.R.dimen.padding_16,
        listBottomPadding = com.dornerel.andztp.R.dimen.padding_8,
    )

    private fun updateHomeDataAdapterDataList(
        homeDataAdapter: com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter?,
        list: List<com.gg.uma.base.BaseUiModel>
    ) {
        // A null adapter, such as when the existing carousel's adapter is not a HomeDataAdapter,
        // makes this a no-op.
        homeDataAdapter?.updateDataList(list)
    }

    companion object {
        private const val TYPE_AEM_BANNER_CAROUSEL = "aem_banner_carousel"
    }
}
