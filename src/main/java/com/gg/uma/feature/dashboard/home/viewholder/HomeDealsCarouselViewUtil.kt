/*
 * Extension helpers let a CarouselView find a carousel by id or create and add it, then push a
 * fresh list into that carousel's adapter. Deal carousels use a DealsCarouselAdapter wired to a
 * click callback. Product carousels use a ProductAdapter bound to the main activity view model.
 * Callers must keep ids stable across binds, because the id is the only key used to reuse a
 * carousel instead of adding another.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Reuses the carousel with this id or adds a new one. In both cases the adapter then receives
 * dealUiModels, so a first call sets the list twice: once in the Carousel and once through
 * refreshList.
 */
fun CarouselView.createOrUpdateHomeDealsCarousel(
    id: String,
    dealUiModels: List<DealUiModel>,
    onClick: OnClick<BaseUiModel>,
    enableOnCarouselScrollListener: Boolean? = null
) {
    var carousel = getCarouselById(id)

    if (carousel == null) {
        carousel = createCarousel(
            id,
            onClick,
            dealUiModels,
            enableOnCarouselScrollListener
        )
        addCarousel(carousel)
    }

    // The safe cast gives null if the carousel holds some other adapter type, and then the list is
    // left unchanged.
    val dealsCarouselAdapter =
        carousel.adapterSettings?.adapter as? DealsCarouselAdapter

    dealsCarouselAdapter?.refreshList(dealUiModels)
}

/**
 * Builds an untitled carousel in DONE status. Its listSetter sends later lists through
 * refreshList, and the cast there expects the DealsCarouselAdapter created here.
 */
private fun createCarousel(
    id: String,
    onClick: OnClick<BaseUiModel>,
    dealUiModels: List<DealUiModel>,
    enableOnCarouselScrollListener: Boolean?,
): Carousel = Carousel(
    id,
    "",
    false,
    false,
    list = dealUiModels,
    listPadding = R.dimen.default_carousel_view_padding,
    status = Carousel.Status.DONE,
    enableOnCarouselScrollListener = enableOnCarouselScrollListener,
    adapterSettings = Carousel.AdapterSettings(
        adapter = DealsCarouselAdapter(onClick),
        listSetter = { adapter, list ->
            (adapter as DealsCarouselAdapter).refreshList(list as List<BaseUiModel>)
        }
    )
)

/**
 * Uses the same find-or-add flow as the deals helper, but updates the adapter through setData.
 */
fun CarouselView.createOrUpdateHomeProductsCarousel(
    id: String,
    viewmodel: MainActivityViewModel,
    productListener: ProductListener,
    productModels: List<ProductModel>
) {
    var carousel = getCarouselById(id)

    if (carousel == null) {
        carousel = createProductCarousel(id, viewmodel, productListener, productModels)
        addCarousel(carousel)
    }

    val itemAdapter = carousel.adapterSettings?.adapter as? ProductAdapter
    itemAdapter?.setData(productModels)
}

private fun createProductCarousel(
    id: String,
    viewmodel: MainActivityViewModel,
    productListener: ProductListener,
    productModels: List<ProductModel>
): Carousel =
    Carousel(
        id,
        "",
        false,
        false,
        status = Carousel.Status.DONE,
        list = productModels,
        listPadding = R.dimen.space_between_products,
        adapterSettings = Carousel.AdapterSettings(
            adapter = ProductAdapter(
                viewModel = viewmodel,
                listener = productListener,
                shouldShowPharmacyName = false
            ),
            listSetter = { adapter, list ->
                (adapter as ProductAdapter).apply {
                    // After the list is swapped in, notifyDataSetChanged redraws every row.
                    setData(list as List<ProductModel>)
                    notifyDataSetChanged()
                }
            }
        )
    )
