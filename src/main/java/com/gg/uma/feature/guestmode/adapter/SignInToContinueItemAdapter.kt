/*
 * Shows a list of BaseUiModel items in a RecyclerView. Each item's uiType is returned as its view
 * type and is treated as a layout id: only R.layout.item_sign_in_to_continue is inflated, and any
 * other value throws. Binding passes each item to the holder's onBindData, and submitData swaps in
 * a whole new list.
 */
package com.gg.uma.feature.guestmode.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.guestmode.viewholder.SignInToContinueItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemSignInToContinueBinding

class SignInToContinueItemAdapter(var itemList: List<BaseUiModel>) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            // View type values are layout resource ids, because getItemViewType returns the item's
            // uiType unchanged.
            R.layout.item_sign_in_to_continue -> {

                val binding = DataBindingUtil.inflate<ItemSignInToContinueBinding>(
                    layoutInflater, R.layout.item_sign_in_to_continue, parent, false ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                // The cast lets the specific holder stand in for the adapter's generic holder
                // type.
                SignInToContinueItemViewHolder(binding) as BaseViewHolder<BaseUiModel>

            }

            else -> {
                throw IllegalArgumentException("Invalid View type: $viewType")
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        
        holder.onBindData(itemList[position])

    }

    override fun getItemViewType(position: Int): Int {

        // An item whose uiType is not the sign-in layout id makes onCreateViewHolder throw
        // IllegalArgumentException.
        return itemList[position].uiType

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitData(newItemList: List<BaseUiModel>) {

        itemList = newItemList
        // There is no diffing, so every visible row is rebound after any submit, even one with an
        // identical list.
        notifyDataSetChanged()

    }

}
