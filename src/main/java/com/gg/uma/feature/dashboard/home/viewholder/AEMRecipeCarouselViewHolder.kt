/*
 * Binds an AEMZoneUiModel into a home recipe carousel, reuses or replaces the carousel registered
 * under one fixed id, and reports recipe impressions as it scrolls. onBindData stores the model in
 * curDataModel, and the scroll listener reads that field later, so scroll events before the first
 * bind report nothing. Scroll callbacks pass through reportImpression to PersonalizationAnalytics,
 * and each recipe is flagged on the shared model so it is sent at most once.
 * clearCarouselScrollListener puts a no-op in place of the tracking listener.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMRecipeCarouselSectionHeader
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * ViewHolder for AEM recipe carousel component in homepage content.
 */
class AEMRecipeCarouselViewHolder(
    private val binding: ViewholderAemRecipeCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isDSSectionHeaderEnabled: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Model from the most recent bind; the scroll listener reads it, so it must be set before
     * scroll events can report anything.
     */
    private var curDataModel: AEMZoneUiModel? = null

    private var carouselListener: (carouselId: Int, rvScrollState: Int, firstVisibleItemPosition: Int, visibleItems: List<Any>) -> Unit =
        { carouselId, rvScrollState, firstVisibleItemPosition, visibleItems ->
            curDataModel?.let {
                // Impressions are sent only when the feature flag is on and the bound component
                // reports itself as personalized.
                if (UtilFeatureFlagRetriever.enableMealsImpressionTracking() && it.isPersonalizedComponent()) {
                    reportImpression(it, firstVisibleItemPosition, visibleItems)
                }
            }
        }

    override fun onBindData(data: BaseUiModel) {
        (data as? AEMZoneUiModel)?.apply {
            // Stored before the carousel is touched, so a scroll callback raised during the bind
            // sees the current model.
            curDataModel = this
            binding.model = this
            binding.listener = this@AEMRecipeCarouselViewHolder.onClick
            binding.newDSSectionHeaderEnabled = isDSSectionHeaderEnabled

            // Update DS section header based on flag
            if(isDSSectionHeaderEnabled) {
                // The compose header is set only when the flag is on; otherwise no content is set
                // here.
                binding.sectionHeaderComposeView.setContent {
                    AEMRecipeCarouselSectionHeader(this@AEMRecipeCarouselViewHolder.onClick, this)
                }
            }

            // The listener is attached again on every bind, since clearCarouselScrollListener may
            // have replaced it with a no-op.
            binding.cvRelatedCategories.carouselScrollListener = carouselListener
            binding.cvRelatedCategories.let {
                val existingCarousel = it.getCarouselById(AEM_RECIPE_CAROUSEL)
                if (existingCarousel != null) {
                    // If the incoming list equals the one already held, only the existing
                    // adapter's items are reset; otherwise a new adapter and carousel take the old
                    // one's place under the same id.
                    if (recipeModelList == existingCarousel.list) {
                        (existingCarousel.adapterSettings?.adapter as? RecipeCarouselAdapter)?.let {
                            it.setRecipesList((existingCarousel.list as List<MealsRecipeUiModel>).toMutableList())
                        }
                    } else {
                        // A null recipe list leaves the existing carousel as it is.
                        recipeModelList?.let { recipeList ->
                            RecipeCarouselAdapter(
                                itemList = recipeList.toMutableList(),
                                onClick = this@AEMRecipeCarouselViewHolder.onClick,
                                isAEMZoneRecipe = true,
                                alreadyInBagEnabled = true,
                                isSponsoredAvailable = recipeList.any { it.isSponsored == true }
                            ).let { recipeCarouselAdapter ->
                                it.replaceCarousel(
                                    getMealsCarousel(
                                        recipeList,
                                        Carousel.AdapterSettings(
                                            adapter = recipeCarouselAdapter,
                                            listSetter = { adapter, newList ->
                                                (adapter as RecipeCarouselAdapter).setRecipesList(
                                                    recipeList.toMutableList()
                                                )
                                                adapter.notifyDataSetChanged()
                                            }
                                        ),
                                        true
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // If the carousel doesn't exist, create and add the new one
                    recipeModelList?.let { recipeList ->
                        RecipeCarouselAdapter(
                            itemList = recipeList.toMutableList(),
                            onClick = this@AEMRecipeCarouselViewHolder.onClick,
                            isAEMZoneRecipe = true,
                            alreadyInBagEnabled = true,
                            isSponsoredAvailable = recipeList.any { it.isSponsored == true }
                        ).let { recipeCarouselAdapter ->
                            it.replaceCarousel(
                                getMealsCarousel(
                                    recipeList,
                                    Carousel.AdapterSettings(
                                        adapter = recipeCarouselAdapter,
                                        listSetter = { adapter, newList ->
                                            (adapter as RecipeCarouselAdapter).setRecipesList(
                                                recipeList.toMutableList()
                                            )
                                            adapter.notifyDataSetChanged()
                                        }
                                    ),
                                    true
                                )
                            )
                        }
                    }
                }
            }

            // Applies the data-binding variables set above right away, not on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Every carousel built here uses the same id, which is how onBindData finds it again on a
     * later bind.
     */
    private fun getMealsCarousel(
        list: List<Any?>,
        adapterSettings: Carousel.AdapterSettings,
        enableOnCarouselScrollListener: Boolean
    ) = Carousel(
        id = AEM_RECIPE_CAROUSEL,
        list = list,
        adapterSettings = adapterSettings,
        status = Carousel.Status.DONE,
        listLeftPadding = com.dornerel.andztp.R.dimen.padding_16,
        listRightPadding = com.dornerel.andztp.R.dimen.padding_16,
        listBottomPadding = com.dornerel.andztp.R.dimen.padding_16,
        listItemSpacing = com.dornerel.pharmacy.R.dimen.padding_12,
        enableOnCarouselScrollListener = enableOnCarouselScrollListener
    )

    /**
     * Sends one analytics call for all visible recipes not yet reported that carry a metricA
     * identifier.
     */
    private fun reportImpression(
        products: AEMZoneUiModel,
        firstPosition: Int,
        visibleItems: List<Any>
    ) {
        // When at least two items are visible and the first is past index 0, the window starts one
        // earlier. For example, firstPosition 3 with 4 visible items checks indices 2 to 5, while
        // firstPosition 0 checks 0 to 3.
        val adjustedFirstPosition = if (visibleItems.size >= 2 && firstPosition > 0) {
            firstPosition - 1
        } else {
            firstPosition
        }
        val impressions = mutableListOf<Pair<Int, String>>()

        for (position in adjustedFirstPosition until adjustedFirstPosition + visibleItems.size) {
            // getOrNull returns null for an index past the end, so an out-of-range position is
            // skipped without an error.
            val item = products.recipeModelList?.getOrNull(position)

            item?.let {
                // Recipes already flagged are skipped, so later scrolls don't count the same
                // recipe again.
                if (!it.impressionTracked) {
                    // A missing recipeId is sent as 0.
                    it.gamPersonalizationAdobeMetrics?.metricA?.let { identifier ->
                        impressions += Pair(it.recipeId ?: 0, identifier)
                    }
                    // The flag is set even when no identifier was found, so such a recipe is never
                    // checked again.
                    item.impressionTracked = true
                }
            }
        }
        // No call is made when nothing new was found in the visible range.
        if (impressions.isNotEmpty()) {
            PersonalizationAnalytics.trackStateOneTag(
                ServerSideTrackingHelper.generateUAEContextDataForRecipeImpression(
                    "recipes-impression",
                    impressions
                )
            )
        }
    }

    fun clearCarouselScrollListener() {
        // Puts a no-op in place of the tracking listener, so scroll events reach no impression
        // code until the next bind sets the listener again.
        binding.cvRelatedCategories.carouselScrollListener = { id, state, firstVisibleItem, items -> }
    }

    companion object {
        /**
         * Key under which the carousel view stores this row's carousel, read back through
         * getCarouselById.
         */
        private const val AEM_RECIPE_CAROUSEL = "aem_recipe_carousel"
    }

}
