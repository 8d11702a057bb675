/*
 * Shows a list of MultipleImgModel items in a RecyclerView, with each row bound through data
 * binding to its model, its position and one CTA listener that all rows share. onCreateViewHolder
 * inflates a row and gives it that listener, onBindViewHolder passes the model at that index to
 * the holder, and submitList swaps in a whole new list and redraws every row.
 */
package com.dornerel.coreui.customviews.multipleImages.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.MultipleImageRvSingleItemBinding

class MultipleImageRvAdapter(
    var multipleImageList: List<MultipleImgModel>,
    val multipleImageCTAListener: MultipleImageCTAListener
) :
    RecyclerView.Adapter<MultipleImageRvAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val mBinding = DataBindingUtil.inflate<MultipleImageRvSingleItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.multiple_image_rv_single_item,
            parent,
            false
        )
        // A null binding throws an IllegalAccessError that names the view type, so no holder is
        // returned.
        if (mBinding == null) throw IllegalAccessError("DataBinding Error for $viewType")
        return ImageViewHolder(mBinding, multipleImageCTAListener)
    }

    override fun getItemCount(): Int {
        return multipleImageList.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.onBindData(multipleImageList[position])
    }

    /**
     * Replaces the list reference outright with no diffing, so notifyDataSetChanged rebinds every
     * visible row.
     */
    fun submitList(itemList: ArrayList<MultipleImgModel>) {
        multipleImageList = itemList
        notifyDataSetChanged()
    }

    fun getItemList(): ArrayList<MultipleImgModel> {
        return multipleImageList as ArrayList<MultipleImgModel>
    }

    class ImageViewHolder(
        private val binding: MultipleImageRvSingleItemBinding,
        val multipleImageCTAListener: MultipleImageCTAListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindData(data: MultipleImgModel) {
            binding.listener = multipleImageCTAListener
            binding.model = data
            // The position is written into the binding at bind time and only changes when the row
            // is bound again.
            binding.position = absoluteAdapterPosition
            binding.executePendingBindings()
        }
    }

}
