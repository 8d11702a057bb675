/*
 * Binds a recipe card and turns taps into recipe deep-link navigation. onBindData hides the time,
 * calories and serving fields based on a feature flag and the search-mode flags, resets the shared
 * carousel position, and attaches the same tap handler to two views. A tap either calls the
 * delegate and pushes a menu fragment onto the main activity, or dispatches on the host fragment
 * type held in onClick.
 */
package com.gg.uma.feature.productdetail.viewholder

import android.view.View
import androidx.fragment.app.FragmentManager
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.feature.search.ui.RecipesSearchResultFragment
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemzoneRecipeItemBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AemZoneRecipeItemViewHolder constructor(private val binding: ViewholderAemzoneRecipeItemBinding, val delegagte : ((Boolean) -> Unit )?, private val isSponsoredLabelAvailable: Boolean? = false, private val onClick: OnClick<*>?, private val isSearchByBpnsOC: Boolean = false, private var isSearchByTrendingOC: Boolean = false, private var isSearchRecipe : Boolean = false) : BaseViewHolder<MealsRecipeUiModel>(binding.root) {
    /**
     * Read once per holder on first use, so a flag change only affects holders created afterwards.
     */
    private val isRemoveRecipeCardFieldsEnabled by lazy { UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled() }
    override fun onBindData(recipeUiModel: MealsRecipeUiModel) {
        binding.recipeModel = recipeUiModel
        // The sponsored label is hidden here whatever isSponsoredLabelAvailable was passed.
        binding.isSponsoredLabelAvailable = false
        binding.tvSponsored.visibility = View.GONE

        binding.showTimeAndCaloriesLabel = !isRemoveRecipeCardFieldsEnabled

        // Calories show when unknown or nonzero, so only an explicit 0 hides them: with the flag
        // off, calories = 0 gives false and null gives true.
        binding.isCaloriesAvailable = !isRemoveRecipeCardFieldsEnabled && (recipeUiModel.calories == null || recipeUiModel.calories != 0)

        binding.isCookingTimeAvailable = !isRemoveRecipeCardFieldsEnabled && isNotNullOrEmpty(recipeUiModel.recipeTime)

        // The accessibility text drops time and calories when the flag removes those fields from
        // the card.
        binding.receiptContainer.contentDescription = if (isRemoveRecipeCardFieldsEnabled)  recipeUiModel.contentDesWithoutTimeAndCalories else recipeUiModel.contentDescription

        // This shared static value is reset on every bind, and the delegate path later overwrites
        // it with a one-based position.
        Constants.MEAL_CAROUSEL_POSITION = 0
        // BPNS search is checked first, so if both search flags are set, the trending branch is
        // skipped. The match count is hidden for null or non-positive values such as 0 or -1.
        if (isSearchByBpnsOC) {
            binding.tvServedCount.text = recipeUiModel.matchCountText
            binding.tvServedCount.visibility = if (recipeUiModel.matchCount == null || recipeUiModel.matchCount <= 0) View.GONE else View.VISIBLE
            binding.clCookingTimeAndCalorie.visibility = View.GONE
        } else if (isSearchByTrendingOC) {
            binding.tvServedCount.visibility = View.GONE
            binding.clCookingTimeAndCalorie.visibility = View.GONE
        } else {
            binding.tvServedCount.text = recipeUiModel.serving
            binding.tvServedCount.visibility =
                if (recipeUiModel.serving.isNotBlank()) View.VISIBLE else View.GONE
            binding.clCookingTimeAndCalorie.visibility =
                if (isRemoveRecipeCardFieldsEnabled) View.GONE else View.VISIBLE
        }

        // This runs after the branches, so recipe search hides time and calories even when the
        // default branch set them VISIBLE.
        if (isSearchRecipe) binding.clCookingTimeAndCalorie.setVisibility(View.GONE)

        // The root and the container share one navigation handler.
        binding.root.setOnClickListener(DebounceOnClickListener {
            navigateRecipeDeepLink(recipeUiModel)
        })
        binding.receiptContainer.setOnClickListener(DebounceOnClickListener {
            navigateRecipeDeepLink(recipeUiModel)
        })

    }

    /**
     * Analytics go into paramsMap under CAROUSEL only when present; some hosts take the map and
     * others take the raw string.
     */
    private fun navigateRecipeDeepLink(recipeUiModel: MealsRecipeUiModel) {
        val paramsMap = HashMap<DataKeys, String>()
        val aemZoneAnalytics = recipeUiModel.aemZoneAnalytics
        if (aemZoneAnalytics != null) {
            paramsMap[DataKeys.CAROUSEL] = aemZoneAnalytics
        }

        // A delegate takes priority, so when it is set the host fragment type is never consulted.
        if(delegagte != null){
            delegagte.invoke(true)
            // Stores the card position as one-based, so position 2 is stored as 3.
            Constants.MEAL_CAROUSEL_POSITION = position + 1
            navigateToProjectMenu("mealsSdk/shop/${recipeUiModel.variantId}?backTo=Product Page&from=:pdp")
        }else{
            // There is no else branch, so an unlisted host or a null onClick makes the tap do
            // nothing. Only the order-confirmation host builds an addToOrder link from the variant
            // and order ids and also passes the search recipe id.
            when (onClick) {
                is HomeFragment -> onClick.navigateToMealRecipeDeepLink(
                    "mealsSdk/shop/${recipeUiModel.variantId}?backTo=Home",
                    paramsMap
                )
                is BrowseFragment -> onClick.navigateToMealRecipeDeepLink(
                    "mealsSdk/shop/${recipeUiModel.variantId}?backTo=Shop",
                    recipeUiModel.aemZoneAnalytics
                )
                is AemLandingPageFragment -> onClick.navigateToMealRecipeDeepLink(
                    "mealsSdk/shop/${recipeUiModel.variantId}?backTo=previous page",
                    paramsMap
                )
                is RecipesSearchResultFragment -> onClick.navigateToMealRecipeDeepLinkMap(
                    "mealsSdk/shop/${recipeUiModel.variantId}?backTo=previous page",
                    recipeUiModel.aemZoneAnalytics,
                )
                is ProductListL2Fragment -> onClick.navigateToMealRecipeDeepLink(
                    "mealsSdk/shop/${recipeUiModel.variantId}?backTo=previous page",
                    recipeUiModel.aemZoneAnalytics
                )
                is NewOrderConfirmationFragment -> {
                    val variantId = recipeUiModel.variantId
                    val orderId = recipeUiModel.orderId
                    onClick.navigateToMealRecipeDeepLink(
                        "mealsSdk/addToOrder/$variantId/$orderId",
                        recipeUiModel.aemZoneAnalytics, recipeUiModel.searchRecipeId
                    )
                }
            }
        }
    }
    /**
     * Adds rather than replaces the fragment, so the current screen stays underneath and back
     * removes the menu.
     */
    private fun navigateToProjectMenu(pushSection: String) {
        val projectMenuFragment = ProjectMenuFragment(pushSection)
        val uiContext = Settings.GetSingltone().getUiContext()
        val mainActivity: MainActivity? = uiContext as? MainActivity
        val fragmentManager: FragmentManager? = mainActivity?.supportFragmentManager
        // Each step is null-safe, so if the UI context is not a MainActivity, no transaction
        // happens and nothing is reported.
        fragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, projectMenuFragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")
            ?.commit()
    }
}
