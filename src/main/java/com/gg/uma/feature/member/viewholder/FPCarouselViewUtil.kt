/*
 * Extension that makes sure a carousel view holds a benefits carousel for the given id. On the
 * first call it creates and adds the carousel; later calls with the same id reuse it. Either way
 * the latest list is pushed into the carousel's benefits adapter.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.feature.member.adapter.MemberFPBenefitsRecyclerViewAdapter
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R

fun CarouselView.createOrUpdateFreshPassBenefitsCarousel(
    id: String,
    dataList: List<FPBenefitsCarouselItemModel>
) {
    var carousel = this.getCarouselById(id)
    if (carousel == null) {
        // A new carousel's adapter already holds the list, and the update that follows simply sets
        // it again.
        carousel = createFreshPassBenefitsCarousel(id, dataList)
        this.addCarousel(carousel)
    }
    (carousel.adapterSettings?.adapter as? MemberFPBenefitsRecyclerViewAdapter)?.updateList(dataList)
}

private fun createFreshPassBenefitsCarousel(
    id: String,
    dataList: List<FPBenefitsCarouselItemModel>
): Carousel {
    // The carousel has an empty title and is marked done, so it is treated as already loaded
    // rather than pending.
    return Carousel(id, "", false, false,
        list = dataList,
        adapterSettings = Carousel.AdapterSettings(
            adapter = MemberFPBenefitsRecyclerViewAdapter(dataList),
            { adapter, data ->
                (adapter as MemberFPBenefitsRecyclerViewAdapter).updateList(data as MutableList<FPBenefitsCarouselItemModel>)
                // The whole list is redrawn after each update because no item-level change events
                // are sent.
                adapter.notifyDataSetChanged()
            }
        ),
        listPadding = R.dimen.default_carousel_view_padding,
        status = Carousel.Status.DONE
    )
}
