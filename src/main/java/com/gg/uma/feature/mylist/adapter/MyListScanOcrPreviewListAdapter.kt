package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.viewholder.MyListScanOcrAddItemViewHolder
import com.gg.uma.feature.mylist.viewholder.MyListScanOcrItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrAddItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrPreviewItemBinding

/*Adapter class to show fetched scanned ocrData from MyListScanOcr
* it will show itemView and AddAnItemView*/
class MyListScanOcrPreviewListAdapter : RecyclerView.Adapter<BaseViewHolder<MyListScanOcrUiModel>>() {

    /**
     * setData replaces these contents without notifying, so the RecyclerView sees new items only
     * after a separate notify call.
     */
    var itemList: MutableList<MyListScanOcrUiModel> = mutableListOf()

    companion object {
        // This lives in the companion object, so one listener is shared by all instances, and the
        // last one set wins.
        var itemClickListener: OnItemClickListener? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyListScanOcrUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            when (viewType) {
                R.layout.viewholder_my_list_scan_ocr_preview_item ->
                    DataBindingUtil.inflate<ViewholderMyListScanOcrPreviewItemBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )

                R.layout.viewholder_my_list_scan_ocr_add_item ->
                    DataBindingUtil.inflate<ViewholderMyListScanOcrAddItemBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )

                else -> throw IllegalArgumentException("Invalid View type:$viewType")
            }
                ?: throw IllegalAccessError("DataBinding Error for $viewType")
        /*if itemView is loaded it will register to MyListScanOcrItemViewHolder else for addAnItem*/
        return when (viewType) {
            // The cast matches the binding inflated for the same viewType above. Any other type
            // has already thrown, so the else branch is always the add-item layout.
            R.layout.viewholder_my_list_scan_ocr_preview_item -> MyListScanOcrItemViewHolder(binding as ViewholderMyListScanOcrPreviewItemBinding)
            else ->  MyListScanOcrAddItemViewHolder(binding as ViewholderMyListScanOcrAddItemBinding)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
    Return the type of layout for a item in the data set at the specified location based on @MyListScanOcrUiModel
     * used to inflate the layout based on the view type it is set to
     * retrieves the appropriate view type from the @MyListScanOcrUiModel
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    fun setData(items: List<MyListScanOcrUiModel>) {
        itemList.clear()
        itemList.addAll(items)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MyListScanOcrUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    //removes item from the list of scanned ocrData Items
    fun removeItem(position: Int, uiModel: MyListScanOcrUiModel) {
        // This removes the first item equal to uiModel, but notifies the given position, so both
        // must refer to the same row.
        itemList.remove(uiModel)
        notifyItemRemoved(position)
    }

    //undo deleted item
    fun undoItemDelete(lastDeletedItemPosition: Int?, lastDeletedItem: MyListScanOcrUiModel?) {
        // A null position or item returns before anything changes. The position must lie in
        // 0..size, or add throws IndexOutOfBoundsException.
        itemList.add(lastDeletedItemPosition ?: return, lastDeletedItem ?: return)
        notifyItemInserted(lastDeletedItemPosition)
    }

    fun addNewItem(){

    }

    /**
     * Interface is for add An Item Clicked and Item delete Clicked
     */
    interface OnItemClickListener {
        fun onAddAnItemClickedListener()
        /**
         * The position and model passed here are the pair that removeItem and undoItemDelete
         * expect.
         */
        fun onItemDeleteClickedListener(position:Int,scanOcrUiModel: MyListScanOcrUiModel)
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        itemClickListener = clickListener
    }
}
