/*
 * Binds an AEM zone model to a related-categories row and shows its categories either as a Compose
 * carousel or as a view-based carousel inside cvRelatedCategories. The Compose path is taken only
 * when the home-component migration flag is on and the click handler is a HomeFragment. The view
 * path keeps one carousel under a fixed id: it reuses, replaces or adds it depending on what the
 * recycled holder already contains. Category taps from either path go to the shared OnClick, and
 * the category listener is also handed to the view adapter and told when a circle-style carousel
 * loads.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.annotation.SuppressLint
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.AEMBottomSheetAdapter
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMRelatedCategoriesCarousel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneRelatedCategoriesSectionHeader
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.util.CarouselViewUtils
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class AemZoneRelatedCategoriesViewHolder(
    private val binding: ViewholderAemZoneRelatedCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isForMkpLandingPage: Boolean = false,
    private val onCategoryEventListener: OnCategoryEventListener? = null,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    companion object {
        /**
         * Key for the single carousel this holder manages; lookup, replace and add all use it, so
         * a rebind finds the carousel built by an earlier bind.
         */
        private const val AEM_CATEGORY_CAROUSEL = "aem_category_carousel"
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    override fun onBindData(data: AEMZoneUiModel) {
        // The host check means any other OnClick, such as a ProductListL2Fragment, stays on the
        // view carousel even when the flag is on.
        val isComposeVariant =
            UtilFeatureFlagRetriever.isHomeComponentComposeMigrationEnabled() && onClick is HomeFragment
        
        binding.apply {
            model = data
            listener = onClick
            setNewDSSectionHeaderEnabled(isDSSectionHeaderEnabled)
            isForMkpLanding = isForMkpLandingPage
            // True only when the model enables it and the host is ProductListL2Fragment; every
            // other host gets false.
            isL2AuthorableCategoryEnabled =
                if (data.isL2AuthorableCategoryEnabled()) onClick is ProductListL2Fragment else false
            isHomeComponentComposeMigrationEnabled = isComposeVariant

            // When disabled, setContent is not called on this bind, so the header Compose view
            // gets no new content.
            if (isDSSectionHeaderEnabled) {
                sectionHeaderComposeView.setContent {
                    AEMZoneRelatedCategoriesSectionHeader(
                        clickListener = onClick,
                        data = data,
                    )
                }
            }

            if (isForMkpLandingPage) {
                parentLayout.setBackgroundColor(root.context.getColor(R.color.marketplace_global_search_bg_color))
            }

            if (isComposeVariant) {
                relatedCategoriesComposeView.setContent {
                    // The tile callback receives an index into categoryModelList; a null list or
                    // an out-of-range index produces no click.
                    AEMRelatedCategoriesCarousel(
                        data = data,
                        viewAllClickListener = onClick,
                        tileOnClickListener = {
                            data.categoryModelList?.getOrNull(it)?.let { selectedCategory ->
                                onClick.onClick(selectedCategory)
                            }
                        },
                    )
                }
            } else {
                // A recycled holder already holds the carousel from its previous bind, so it is
                // looked up before a new one is built.
                val carousel = cvRelatedCategories.getCarouselById(AEM_CATEGORY_CAROUSEL)
                if (carousel != null) {
                    // Kotlin list == compares contents, so an equal list only resubmits the
                    // current items to the existing adapter and skips rebuilding.
                    if (data.categoryModelList == carousel.list) {
                        (carousel.adapterSettings?.adapter as? AEMBottomSheetAdapter)?.let {
                            it.submitData(carousel.list as List<AEMZoneUiModel>)
                        }
                    } else {
                        // A changed list swaps in a new carousel and adapter; if the new list is
                        // null, the old carousel stays as it is.
                        data.categoryModelList?.let {

                            cvRelatedCategories.replaceCarousel(
                                CarouselViewUtils.getCarousel(
                                    carouselId = AEM_CATEGORY_CAROUSEL,
                                    title = "",
                                    list = it,
                                    viewAllVisible = false,
                                    viewPDPAllVisible = false,
                                    adapterSettings = Carousel.AdapterSettings(
                                        adapter = AEMBottomSheetAdapter(
                                            data.categoryModelList,
                                            onClick, this@AemZoneRelatedCategoriesViewHolder.onCategoryEventListener,
                                        ),
                                        listSetter = { adapter, items ->
                                            (adapter as AEMBottomSheetAdapter).submitData(items as List<AEMZoneUiModel>)
                                            adapter.notifyDataSetChanged()
                                        },
                                    ),
                                ) {},
                            )
                        }
                    }
                } else {
                    // First bind for this holder: the carousel is added once, and a null list adds
                    // nothing.
                    data.categoryModelList?.let {
                        cvRelatedCategories.addCarousel(
                            CarouselViewUtils.getCarousel(
                                carouselId = AEM_CATEGORY_CAROUSEL,
                                title = "",
                                list = it,
                                viewAllVisible = false,
                                viewPDPAllVisible = false,
                                adapterSettings = Carousel.AdapterSettings(
                                    adapter = AEMBottomSheetAdapter(
                                        it,
                                        onClick,
                                        onCategoryEventListener,
                                    ),
                                    listSetter = { adapter, _ ->
                                        (adapter as AEMBottomSheetAdapter).submitData(it)
                                        adapter.notifyDataSetChanged()
                                    },
                                ),
                            ) {},
                        )
                    }
                }
                // Flushes the binding variables set above right away, so the row reflects this
                // model before it is laid out; only the view path calls it.
                executePendingBindings()

                // Only the circleViewLabelImage design notifies the listener, and a null category
                // list is passed as empty.
                if (data.designType == "circleViewLabelImage") {
                    onCategoryEventListener?.onCategoryCarouselViewLoaded(cvRelatedCategories, data.categoryModelList.orEmpty())
                }
            }
        }
    }
}
