/*
 * Lists household members in a RecyclerView. It picks the row by each item's uiType and accepts
 * only the household member layout. setData replaces the whole list and redraws every row. The
 * adapter also keeps two public fields, an edit flag and a removal selection.
 * showHouseholdMemberSelectOption changes them and then rebinds all rows.
 */
package com.gg.uma.feature.household.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.household.adapter.viewholder.HouseholdMemberViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBinding

class HouseholdMembersAdapter(private val onClick: OnClick<BaseUiModel>) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    var itemList: List<BaseUiModel> = ArrayList()
    var isEditHouseholdMemberOptionEnabled: Boolean = false
    /**
     * -1 means no member is selected for removal.
     */
    var itemSelectedForRemoval: Int = -1
    /**
     * Rebinds every row with no per-item animation. Assigning itemList directly skips this
     * refresh.
     */
    fun setData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int) =
        itemList[position].uiType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            R.layout.item_household_member_view -> {
                // DataBindingUtil returns null for a layout without data binding, and that case
                // throws below.
                val binding: ItemHouseholdMemberViewBinding? =
                    DataBindingUtil.inflate(inflater, viewType, parent, false)
                if (binding != null) {
                    @Suppress("UNCHECKED_CAST")
                    HouseholdMemberViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
                } else {
                    throw IllegalAccessError("DataBinding Error for $viewType")
                }
            }
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun showHouseholdMemberSelectOption(data: Pair<Boolean, Boolean>) {
        // first is the new edit state. When second is false, the removal selection is cleared and
        // the edit flag is set to first. When second is true, both fields stay as they are. For
        // example, (true, false) turns editing on with nothing selected, while (false, true)
        // changes neither field. In every case all rows are rebound.
        if (!data.second) {
            itemSelectedForRemoval = -1
            isEditHouseholdMemberOptionEnabled = data.first
        }
        notifyDataSetChanged()
    }
}
