/*
 * Renders a fixed list of BOGO category rows, each built as a BogoCategoryItemViewHolder picked by
 * the model's uiType. Created holders are recorded in the inherited viewHolders list, so
 * refreshProductCarousels and refreshProductCarouselState can push cart-count and product updates
 * into every category holder without a rebind. Any view type other than the category layout
 * throws.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.viewholder.BogoCategoryItemViewHolder
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderBogoCategoriesBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class BogoDealsAdapter(
    private val uiModelList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val productListResultsListener: ProductListResultsListener,
) : BaseRecyclerAdapter<BaseUiModel>() {

    companion object{
        private const val TAG = "BogoDealsExpandableAdapter"
    }
    override fun getItemCount(): Int {
        return uiModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        val baseUiModel = uiModelList[position]
        return baseUiModel.uiType
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.viewholder_bogo_categories -> {
                // DataBindingUtil.inflate returns null when the layout is not a data-binding
                // layout; that case is turned into an error here.
                val binding = DataBindingUtil.inflate<ViewholderBogoCategoriesBinding>(layoutInflater, viewType, parent, false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                (BogoCategoryItemViewHolder(binding, onClick, viewModel, productListResultsListener) as BaseViewHolder<BaseUiModel>).also {
                    // Recorded so the refresh methods below can reach this holder later.
                    viewHolders.add(it)
                }
            }
            else -> {
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Every row must hold a BogoCategoriesUiModel; any other model in uiModelList fails this
        // cast.
        holder.onBindData(uiModelList[position] as BogoCategoriesUiModel)
    }

    fun refreshProductCarousels() {
        viewHolders.forEach {
            if(it is BogoCategoryItemViewHolder) {
                it.refreshCartCount()
            }
        }
    }

    /**
     * Forwards the same id list to each recorded category holder, whether or not that holder is
     * currently showing.
     */
    fun refreshProductCarouselState(productIdList: List<String>) {
        viewHolders.forEach {
            if(it is BogoCategoryItemViewHolder) {
                it.refreshCarousalData(productIdList)
            }
        }
    }

}
