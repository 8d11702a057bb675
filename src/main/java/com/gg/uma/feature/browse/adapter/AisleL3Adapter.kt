/*
 * Supplies RecyclerView rows for a list of AisleUiData, using each item's uiType both as the view
 * type and as the layout resource to inflate with data binding. Each inflated binding goes into an
 * AisleL3ViewHolder that shares the one click listener. setData copies the incoming items and
 * redraws the whole list. Both lateinit fields must be set first: setData before the RecyclerView
 * asks for a count, and setOnClickListener before any view holder is created.
 */
package com.gg.uma.feature.browse.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browse.viewholder.AisleL3ViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderAisleL3CategoryItemBinding

class AisleL3Adapter : RecyclerView.Adapter<BaseViewHolder<AisleUiData>>(), BindableAdapter<Any> {

    private lateinit var onClick: OnClick<BaseUiModel>
    private lateinit var itemList: ArrayList<AisleUiData>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AisleUiData> {
        // viewType is the layout id returned by getItemViewType; the result is null when that
        // layout has no data-binding root.
        val binding: ViewholderAisleL3CategoryItemBinding? =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false
            )
        if (binding != null) {
            return AisleL3ViewHolder(binding, onClick)
        } else {
            throw IllegalAccessError("DataBinding Error for $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AisleUiData>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * A uiType of R.layout.x makes onCreateViewHolder inflate that same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun setData(data: Any) {
        // A non-List argument throws ClassCastException here, but the elements are not checked
        // until they are bound.
        setData(data as List<AisleUiData>)
    }

    fun setData(data: List<AisleUiData>) {
        // A fresh list is built on each call, so later changes to the caller's list do not reach
        // the adapter.
        itemList = ArrayList()
        for (item in data) {
            itemList.add(item)
        }
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnClick<BaseUiModel>) {
        onClick = listener
    }
}
