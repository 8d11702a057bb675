package com.gg.uma.feature.productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.viewholder.AemZoneRecipeItemViewHolder
import com.gg.uma.feature.productdetail.viewholder.RecipeItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAemzoneRecipeItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPdpRecipeItemBinding

class RecipeCarouselAdapter(
    val delegagte: ((Boolean) -> Unit)? = null,
    var itemList: MutableList<MealsRecipeUiModel>,
    var onClick: OnClick<*>? = null,
    val isAEMZoneRecipe: Boolean? = false,
    val isSponsoredAvailable: Boolean? = false,
    val isFromPdp: Boolean? = false,
    val isSearchRecipe: Boolean? = false,
    var isSearchByBpnsOC: Boolean = false,
    var isSearchByTrendingOC: Boolean = false,
    /** Accepted from the order confirmation carousel: every row binds one recipe, so nothing here acts on it. */
    val hasMultipleProducts: Boolean = false,
    /** Accepted from the order confirmation carousel: the row holders take no screen flag, so nothing here acts on it. */
    val isCheckoutMealsCarousel: Boolean = false,
    /** Accepted from the order confirmation carousel: the row holders take no screen flag, so nothing here acts on it. */
    val isFromProduct: Boolean = false,
    /** Add action of a recipe card, passed by the search recipe carousel; the recipe holders have no add button, so it is kept only. */
    val onPlusClick: ((MealsRecipeUiModel) -> Unit)? = null,
    /** Passed by the search recipe carousel; the recipe holders choose their labels themselves, so it is kept only. */
    val shouldShowLabel: Boolean = false,
    /** Passed by the home recipe carousel; the recipe holders show no in-bag state, so it is kept only. */
    val alreadyInBagEnabled: Boolean = false
) :
    RecyclerView.Adapter<BaseViewHolder<MealsRecipeUiModel>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<MealsRecipeUiModel> {
        // Every item uses the same holder type, chosen from the constructor flags rather than
        // viewType. Nullable flags count only when exactly true, so null acts as false.
        return if (isAEMZoneRecipe == true || isFromPdp == true || isSearchRecipe == true || isSearchByBpnsOC || isSearchByTrendingOC) {
            val binding = ViewholderAemzoneRecipeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AemZoneRecipeItemViewHolder(
                binding,
                delegagte,
                isSponsoredAvailable,
                onClick,
                isSearchByBpnsOC,
                isSearchByTrendingOC,
                isSearchRecipe == true
            )
        } else {
            val binding = ViewholderPdpRecipeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RecipeItemViewHolder(binding, delegagte, onClick)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MealsRecipeUiModel>, position: Int) {
        // This test must stay identical to the one in onCreateViewHolder. If they differ, the cast
        // below throws ClassCastException.
        if (isAEMZoneRecipe == true || isFromPdp == true || isSearchRecipe == true || isSearchByBpnsOC || isSearchByTrendingOC) {
            (holder as AemZoneRecipeItemViewHolder).onBindData(itemList[position])
        } else {
            (holder as RecipeItemViewHolder).onBindData(itemList[position])
        }
    }

    override fun getItemCount() = itemList.size

    /**
     * Keeps the passed list itself instead of copying it, then redraws every row because no
     * per-item diff is computed.
     */
    fun setRecipesList(recipes: MutableList<MealsRecipeUiModel>) {
        this.itemList = recipes
        notifyDataSetChanged()
    }
}
