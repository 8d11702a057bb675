/*
 * Shows one meal recipe card and sends its tap to a meals deep link. onBindData fills the binding,
 * hides the cooking time and calorie row when the remove-fields flag is on, and resets the shared
 * Constants.MEAL_CAROUSEL_POSITION to 0. A debounced tap calls navigateRecipeDeepLink. When a
 * delegate is given, that method opens ProjectMenuFragment itself. Otherwise it hands the link to
 * onClick if onClick is one of three fragment types.
 */
package com.gg.uma.feature.productdetail.viewholder

import androidx.core.view.isVisible
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderPdpRecipeItemBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class RecipeItemViewHolder(private val binding: ViewholderPdpRecipeItemBinding, val delegagte: ((Boolean) -> Unit)?, private val onClick: OnClick<*>?) : BaseViewHolder<MealsRecipeUiModel>(binding.root) {

    /**
     * Read once per holder on first use, so a flag change does not reach holders already created.
     */
    private val isRemoveRecipeCardFieldsEnabled by lazy {
        UtilFeatureFlagRetriever.isRemoveRecipeCardFieldsEnabled()
    }

    override fun onBindData(recipeUiModel: MealsRecipeUiModel) {
        binding.recipeModel = recipeUiModel
        Constants.MEAL_CAROUSEL_POSITION = 0

        binding.clCookingTimeAndCalorie.isVisible = !isRemoveRecipeCardFieldsEnabled
        // Calories show when the value is null or non-zero, so a value of 0 hides them.
        binding.isCaloriesAvailable = !isRemoveRecipeCardFieldsEnabled && (recipeUiModel.calories == null || recipeUiModel.calories != 0)
        binding.isCookingTimeAvailable = !isRemoveRecipeCardFieldsEnabled && recipeUiModel.recipeTime.isNotNullOrEmpty()

        binding.root.setOnClickListener(DebounceOnClickListener {
            // absoluteAdapterPosition is read at tap time, so it gives the item's place then, not
            // at bind.
            navigateRecipeDeepLink(recipeUiModel, absoluteAdapterPosition)
        })
    }

    private fun navigateToProjectMenu(pushSection: String) {
        val projectMenuFragment = ProjectMenuFragment(pushSection)
        // If the UI context is not a MainActivity, the cast gives null and no fragment is added.
        val mainActivity = (Settings.GetSingltone().getUiContext()) as? MainActivity
        mainActivity?.supportFragmentManager?.beginTransaction()?.add(R.id.fragment_container, projectMenuFragment, "projectMenuFragment")?.addToBackStack("projectMenuFragment")
            ?.commit()
    }

    /**
     * params gets a CAROUSEL entry only when aemZoneAnalytics is set. With no delegate and an
     * onClick of another type, nothing navigates.
     */
    private fun navigateRecipeDeepLink(recipeUiModel: MealsRecipeUiModel, position: Int) {
        val params = HashMap<DataKeys, String>()
        recipeUiModel.aemZoneAnalytics?.let { params.put(DataKeys.CAROUSEL, it) }
        delegagte?.let {
            it.invoke(true)
            // Stored one-based for the carousel position
            Constants.MEAL_CAROUSEL_POSITION = position + 1
            navigateToProjectMenu("mealsSdk/shop/${recipeUiModel.variantId}?backTo=Product Page&from=:pdp")
        } ?: run {
            (onClick as? HomeFragment)?.navigateToMealRecipeDeepLink("mealsSdk/shop/${recipeUiModel.variantId}?backTo=Home", params)
            (onClick as? BrowseFragment)?.navigateToMealRecipeDeepLink("mealsSdk/shop/${recipeUiModel.variantId}?backTo=Shop", recipeUiModel.aemZoneAnalytics)
            (onClick as? AemLandingPageFragment)?.navigateToMealRecipeDeepLink("mealsSdk/shop/${recipeUiModel.variantId}?backTo=previous page", params)
        }
    }
}
