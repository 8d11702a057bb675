/*
 * A callback that ignores the list it is given and loads a fixed recipe list, captured at
 * construction, into a recipe carousel adapter.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter

private class OrderConfirmationViewModelRecipeAdapterSettings :
    Function2<RecyclerView.Adapter<*>, List<*>, Unit> {
    private val limitedDataList: List<MealsRecipeUiModel>

    constructor(limitedDataList: List<MealsRecipeUiModel>) {
        this.limitedDataList = limitedDataList
    }

    /**
     * The adapter must be a RecipeCarouselAdapter or the cast throws, and each call passes a new
     * mutable copy of the stored list.
     */
    override fun invoke(adapter: RecyclerView.Adapter<*>, list: List<*>) {
        (adapter as RecipeCarouselAdapter).setRecipesList(limitedDataList.toMutableList())
    }
}
