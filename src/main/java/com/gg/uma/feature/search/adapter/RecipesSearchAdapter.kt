/*
 * Lists recipe search results: each MealsRecipeUiModel binds to a RecipesSearchResultsViewHolder
 * that shares the adapter's onClick listener.
 */
package com.gg.uma.feature.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.RecipesSearchResultViewModel
import com.gg.uma.feature.search.viewholder.RecipesSearchResultsViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderRecipesSearchResultsItemBinding

class RecipesSearchAdapter(
    private var itemList: List<MealsRecipeUiModel>,
    var onClick: OnClick<*>? = null,
    val viewModel: RecipesSearchResultViewModel? = null
) : RecyclerView.Adapter<RecipesSearchResultsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipesSearchResultsViewHolder =
        ViewholderRecipesSearchResultsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
             RecipesSearchResultsViewHolder(this, onClick)
        }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecipesSearchResultsViewHolder, position: Int) {
        itemList[position]?.let { holder.onBindData(it) }
    }

    /**
     * The list is swapped by reference and fully redrawn, so later edits to the passed list show
     * only after another notify call.
     */
    fun setRecipesSearchList(recipesItems: List<MealsRecipeUiModel>) {
        itemList = recipesItems
        notifyDataSetChanged()
    }
}
