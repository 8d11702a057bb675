/*
 * Binds a content zone into a horizontal category carousel. onBindData turns the zone's non-null
 * child categories into carousel tiles through getCategoryData. It builds a header whose title and
 * view-all label come either from the zone or from string resources. It then routes two kinds of
 * click to the shared OnClick callback. The view-all action sends a bottom-sheet model holding
 * every tile, while a tile tap is matched back to its source child zone by getCarouselUiModel.
 */
package com.gg.uma.common.walledgarden.viewholder

import android.view.View

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCategoriesBottomSheetUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView
import com.dornerel.mcommerce.android.databinding.LayoutWalledGardenAdapterCategoryCarouselBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class WalledGardenCategoryCarouselViewHolder(
    private val binding: LayoutWalledGardenAdapterCategoryCarouselBinding,
    private val baseOnClick: OnClick<BaseUiModel>,
    private val isMTOScreen: Boolean = false,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    /**
     * The zone's own title or ctaText is shown only when all of these hold: the screen is not MTO,
     * the wine clickable category pills flag is on, and that value is non-empty. Otherwise the
     * resource strings are used. Each header part is visible under that same condition, or on the
     * MTO screen when there is at least one tile. For example, on the MTO screen with zero tiles,
     * both the title and the CTA are hidden.
     */
    override fun onBindData(data: AEMZoneUiModel) {
        val title: String = Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.categories)
        val subTitle: String = Settings.GetSingltone().appContext.resources.getString(com.dornerel.andztp.R.string.view_all)
        // filterNotNull drops null entries, so tile positions need not line up with indices in
        // categoryModelList. The tap handler therefore finds the source zone by matching values,
        // not by position.
        val walledCarouselData: List<WalledGardenAisleUiData> = getCategoryData(data.categoryModelList?.filterNotNull())

        binding.cvCategoryCarousel.setCarouselListData(
            headerData = WalledGardenAisleHeader(
                if (!isMTOScreen && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled() && data.title.isNotNullOrEmpty()) data.title else title,
                titleVisibility = !isMTOScreen && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled() && data.title.isNotNullOrEmpty() || walledCarouselData.isNotEmpty() && isMTOScreen,
                if (!isMTOScreen && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled() && data.ctaText.isNotNullOrEmpty()) data.ctaText else subTitle,
                ctaTitleVisibility = !isMTOScreen && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled() && data.ctaText.isNotNullOrEmpty() || walledCarouselData.isNotEmpty() && isMTOScreen,
                viewAllAction = {
                    (data.ctaLink).let { ctaLinkModel ->
                        baseOnClick.onClick(
                            binding.cvCategoryCarousel,
                            WalledGardenCategoriesBottomSheetUiModel(
                                title = if (!isMTOScreen && UtilFeatureFlagRetriever.isWineClickableCategoryPillsEnabled() && data.title.isNotNullOrEmpty()) data.title else title,
                                data = walledCarouselData,
                                query = ctaLinkModel?.query,
                            ),
                        )
                    }
                }
            ),
            data = walledCarouselData,
            walledGardenAisleClickListener = object : WalledGardenAisleCarouselView.WalledGardenAisleClickListener {
                override fun onClick(
                    ctaLink: Any?,
                    ctaLinkType: String?,
                    walledGardenTitle: String?,
                ) {
                    // ctaLink is the value the carousel hands back, which getCategoryData set to
                    // the child's link or to "". The match key is the link's query when the link
                    // is an AEMCTALinkModel with a query, and the tapped tile's title otherwise.
                    // If no child matches, the tap is dropped.
                    getCarouselUiModel(ctaLink ?: "", (ctaLink as? AEMCTALinkModel)?.query ?: walledGardenTitle.orEmpty(), data)?.let {
                        baseOnClick.onClick(
                            binding.cvCategoryCarousel,
                            it,
                        )
                    }
                }
            }
        )

        if (isMTOScreen) {
            binding.cvCategoryCarousel.setCarouselBackgroundColor(com.dornerel.andztp.R.color.uma_white)
        }
    }

    // Matches by wine region if set, else by wine varietal if set, else by query or tile name.
    private fun getCarouselUiModel(ctaUrl: Any, title: String, data: AEMZoneUiModel?): AEMZoneUiModel? {
        // Returns the first match. Which rule applies depends on the child's link, not the tapped
        // one. For example, a child with wineRegion "Napa" matches a tapped link whose region is
        // "napa". A tapped link of "" casts to null, so it never matches a child that has a region
        // or varietal. A null child fails every branch.
        return data?.categoryModelList?.find {
            if (it?.ctaLink?.wineRegion != null &&
                it?.ctaLink?.wineRegion.isNotNullOrEmpty()
            ) {
                (it?.ctaLink?.wineRegion)?.equals((ctaUrl as? AEMCTALinkModel)?.wineRegion, ignoreCase = true) == true
            } else if (it?.ctaLink?.wineVarietal != null &&
                it?.ctaLink?.wineVarietal.isNotNullOrEmpty()
            ) {
                (it?.ctaLink?.wineVarietal)?.equals((ctaUrl as? AEMCTALinkModel)?.wineVarietal, ignoreCase = true) == true
            } else {
                (it?.ctaLink?.run {
                    query?.equals(title, ignoreCase = true) == true
                } ?: false) ||
                        (it?.tileName?.run {
                            equals(title, ignoreCase = true)
                        } ?: false)
            }
        }
    }

    /**
     * Builds a new list with one tile per entry, in input order, and returns an empty list for
     * null input. A missing name, link type or link becomes "", while the image is passed on
     * unchanged.
     */
    private fun getCategoryData(aemZoneUiModelList: List<AEMZoneUiModel>?): MutableList<WalledGardenAisleUiData> {
        val categoryList = mutableListOf<WalledGardenAisleUiData>()
        if (aemZoneUiModelList != null) {
            for (item in aemZoneUiModelList) {
                categoryList.add(
                    WalledGardenAisleUiData(
                        titleName = item.tileName ?: "",
                        titleImage = item.tileImage,
                        ctaLinkType = item.ctaLinkType ?: "",
                        ctaLink = item.ctaLink ?: ""
                    )
                )
            }
        }
        return categoryList
    }

}
