/*
 * Binds a recipe search result to its card and shows the sponsored label only when the feature
 * flag is on and the recipe is sponsored. A debounced tap builds a meals deep link from the
 * recipe's variant id. It passes that link and the analytics zone to whichever of the two recipe
 * fragments was supplied as the click handler.
 */
package com.gg.uma.feature.search.viewholder

import android.view.View
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.ui.RecipeViewAllFragment
import com.gg.uma.feature.search.ui.RecipesSearchResultFragment
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.databinding.ViewholderRecipesSearchResultsItemBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class RecipesSearchResultsViewHolder(val viewBinding: ViewholderRecipesSearchResultsItemBinding, private val onClick: OnClick<*>?) :
    BaseViewHolder<MealsRecipeUiModel>(viewBinding.root) {

    /**
     * Lazy, so the flag is read once per holder and kept afterwards.
     */
    val removeRecipeCardFFEnabled by lazy {
        UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled()
    }

    override fun onBindData(recipeUiModel: MealsRecipeUiModel) {

        viewBinding.recipeModel = recipeUiModel
        // A null isSponsored counts as not sponsored. The else branch resets the label on recycled
        // holders.
        if (removeRecipeCardFFEnabled && recipeUiModel.isSponsored == true) {
            viewBinding.tvSponsored.visibility = View.VISIBLE
        } else {
            viewBinding.tvSponsored.visibility = View.GONE
        }
        viewBinding.executePendingBindings()

        // The listener is replaced on every bind, so a tap always targets the recipe bound most
        // recently.
        viewBinding.root.setOnClickListener(
            DebounceOnClickListener {
                navigateRecipeDeepLink(recipeUiModel, onClick)
            },
        )
    }

    private fun navigateRecipeDeepLink(recipeUiModel: MealsRecipeUiModel, onClick: OnClick<*>?) {
        val attributes = HashMap<DataKeys, String>().apply {
            recipeUiModel.aemZoneAnalytics?.let { put(DataKeys.CAROUSEL, it) }
        }

        // Without an else branch, any other handler, including null, makes the tap do nothing. A
        // variantId of 123 gives the link mealsSdk/shop/123?backTo=previous page.
        when (onClick) {
            is RecipesSearchResultFragment -> onClick.navigateToMealRecipeDeepLinkMap(
                "mealsSdk/shop/".plus(recipeUiModel.variantId).plus(
                    "?backTo=previous page",
                ),
                recipeUiModel.aemZoneAnalytics
            )

            is RecipeViewAllFragment -> onClick.navigateToMealRecipeDeepLinkMap(
                "mealsSdk/shop/".plus(recipeUiModel.variantId).plus(
                    "?backTo=previous page",
                ),
                recipeUiModel.aemZoneAnalytics
            )
        }
    }

}
