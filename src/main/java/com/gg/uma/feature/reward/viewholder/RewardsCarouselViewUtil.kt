/*
 * Keeps one reward carousel per id inside a CarouselView. The first call for an id builds a
 * Carousel backed by a RewardsCarouselAdapter and adds it. Every call, first or repeated, then
 * pushes the given models to that carousel's adapter.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.reward.adapter.RewardsCarouselAdapter
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R

/**
 * A repeat call with the same id only refreshes the list. onClick is used only when the carousel
 * is first created, so a listener passed later is ignored.
 */
fun CarouselView.createOrUpdateRewardCarousel(
        id: String,
        uiModels: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>
    ) {
        var carousel = getCarouselById(id)
        if (carousel == null) {
            carousel = createRewardCarousel(id, onClick, uiModels)
            addCarousel(carousel)
        }
        (carousel.adapterSettings?.adapter as? RewardsCarouselAdapter)?.submitList(uiModels)
    }

/**
 * listSetter assumes every list it receives holds BaseUiModel items.
 */
@Suppress("UNCHECKED_CAST")
private fun createRewardCarousel(id: String, onClick: OnClick<BaseUiModel>, uiModels: List<BaseUiModel>?) =
    Carousel(
        id, "", false, false,
        adapterSettings = Carousel.AdapterSettings(
            adapter = RewardsCarouselAdapter(onClick = onClick),
            listSetter = { adapter, list ->
                (adapter as RewardsCarouselAdapter).submitList(list as List<BaseUiModel>)
            }
        ),
        list = uiModels,
        listPadding = R.dimen.default_carousel_view_padding,
        status = Carousel.Status.DONE
    )
