/*
 * Shows a list of mixed BaseUiModel items. Each item's uiType is a layout resource id that also
 * serves as the view type. getItemViewType reports that id, and onCreateViewHolder inflates the
 * same layout through data binding and wraps it in the matching holder. onBindViewHolder then
 * hands the item at that position to the holder. Every holder created shares the click handler
 * passed in, and tile holders also share the category listener.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HaloBottomSheetItemViewHolder
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.HaloNavV2StandardItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemCategoryTilesItemBinding

class AEMBottomSheetAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val onCategoryEventListener: OnCategoryEventListener? = null
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two layout ids below are accepted, and any other uiType throws
        // IllegalArgumentException, so a new item kind needs its own branch here.
        when (viewType) {
            R.layout.halo_nav_v2_standard_item -> {
                val binding = DataBindingUtil.inflate<HaloNavV2StandardItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )

                // A null binding means the layout could not be bound through data binding, and
                // this is reported by throwing instead of returning a holder.
                return binding?.let {
                    HaloBottomSheetItemViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_aem_category_tiles_item -> {
                val binding = DataBindingUtil.inflate<ViewholderAemCategoryTilesItemBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )

                return binding?.let {
                    // Only tile holders receive the optional category listener, while standard
                    // items get just the click handler.
                    AemCategoryTilesCarouselViewHolder(it, onClick, onCategoryEventListener)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    /**
     * Swaps the list reference without calling any notify method, and from then on the item count
     * and bindings read the new list.
     */
    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
    }
}
