/*
 * Feeds a RecyclerView of header rows. Each model's uiType is also the layout resource used to
 * inflate its row. Only the item-count layout is accepted, and it is bound through
 * MyListHeaderItemViewHolder together with the MyListViewModel. Replacing itemList hands the old
 * and new lists to autoNotify, and the send-to-cart and view-map callbacks are registered through
 * a listener held in the companion.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewholder.MyListHeaderItemViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutMyProductListItemCountBinding
import kotlin.properties.Delegates

class MyListHeaderAdapter(
    private val myListViewModel: MyListViewModel,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Assigning a new list runs this callback, which passes the old and new contents to autoNotify
     * and counts two items as the same when they are equal.
     */
    var itemList: List<BaseUiModel> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o == n
        }
    }

    companion object {
        /**
         * This is held in the companion, so it is shared by every instance; setting it on one
         * adapter replaces it for all of them.
         */
        var itemClickListener: OnItemClickListener? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding =
            when (viewType) {
                // Any other uiType throws, so every model in itemList must report this layout as
                // its uiType.
                R.layout.layout_my_product_list_item_count ->
                    DataBindingUtil.inflate<LayoutMyProductListItemCountBinding>(
                        layoutInflater, viewType, parent, false)

                else -> throw IllegalArgumentException("Invalid View type: $viewType")
            }?: throw IllegalAccessError("DataBinding Error for $viewType")

        // The unchecked cast lets the concrete holder stand in for the generic
        // BaseViewHolder<BaseUiModel> that the adapter declares.
        return MyListHeaderItemViewHolder(binding,myListViewModel) as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    fun updateData(data: List<BaseUiModel>) {
        this.itemList = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Interface is for send list to cart click / view map click
     */
    interface OnItemClickListener {
        fun onSendListToCartClickedListener()
        fun onViewMapClickedListener()
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        itemClickListener = clickListener
    }

}
