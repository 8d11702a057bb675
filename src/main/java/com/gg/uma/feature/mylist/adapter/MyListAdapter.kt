/*
 * Shows a mixed list of BaseUiModel items in a RecyclerView with three row kinds: aisle feedback,
 * wrong-aisle feedback and sort/filter pills. Each item's uiType is used as the view type and
 * matched against the three layout ids in onCreateViewHolder, and any other value throws
 * IllegalArgumentException. The view model goes only to the filter pills holder. setData replaces
 * the whole list and redraws every row.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.MyListFilterPillsViewHolder
import com.gg.uma.feature.mylist.viewholder.AisleFeedbackViewHolder
import com.gg.uma.feature.mylist.viewholder.AisleFeedbackWrongAisleViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackAisleItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFeedbackWrongAisleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMylistSortFilterPillsBinding

class MyListAdapter(
    private var onClick: OnClick<BaseUiModel>,
    private var viewModel: MyListViewModel
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * This is set only through setData, and reading it before that throws, which is why
     * getItemCount checks isInitialized first.
     */
    private lateinit var itemList: List<BaseUiModel>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {

        return when (viewType) {
            R.layout.viewholder_feedback_aisle_item -> {
                val binding = DataBindingUtil.inflate<ViewholderFeedbackAisleItemBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AisleFeedbackViewHolder(binding, onClick)
            }

            R.layout.viewholder_feedback_wrong_aisle -> {
                val binding = DataBindingUtil.inflate<ViewholderFeedbackWrongAisleBinding>(
                    LayoutInflater.from(parent.context), viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Unlike the other two holders, this one receives neither the click callback nor
                // the view model.
                AisleFeedbackWrongAisleViewHolder(binding)
            }

            R.layout.viewholder_mylist_sort_filter_pills -> {
                val binding = DataBindingUtil.inflate<ViewholderMylistSortFilterPillsBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                MyListFilterPillsViewHolder(binding, onClick, viewModel)
            }

            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        // Reporting 0 before the first setData means the RecyclerView never calls getItemViewType
        // or onBindViewHolder, which would read the uninitialized list.
        return if (::itemList.isInitialized) itemList.size else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * The first call here initializes itemList. From then on, getItemCount reports the real size.
     */
    fun setData(list: List<BaseUiModel>) {
        this.itemList = list
        notifyDataSetChanged()
    }
}
