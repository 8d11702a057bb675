/*
 * Base for lists that mix rows built by a subclass with generic data-bound rows. The view type
 * doubles as a layout resource id: a CustomViewItem with a layoutRes is inflated from that layout
 * and bound by CustomItemViewHolder. Every other item uses type 0 and is handled by
 * getItemViewHolder and bindItemViewHolder.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import kotlin.properties.Delegates

/**
 * Custom adapter with multiple view type
 */
abstract class BaseCustomAdapter<T : ListItemBase> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<ListItemBase>> {

    /**
     * Each assignment hands the old and new lists to autoNotify, which compares items by equality.
     */
    var items: List<ListItemBase> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun setData(data: List<ListItemBase>) {
        // Copies the caller's list so that later changes to it do not alter items.
        items = ArrayList(data)
    }

    override fun getItemCount(): Int = items.size

    abstract fun getItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                getItemViewHolder(parent)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context), viewType, parent, false)
                CustomItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            bindItemViewHolder(holder, position)
        } else {
            // The cast holds because only a CustomViewItem can produce a non-zero view type.
            val customViewItem = items[position]
            (holder as CustomItemViewHolder).bind(customViewItem as CustomViewItem)
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is CustomViewItem) {
            // A CustomViewItem without a layout falls back to 0 and goes to the subclass binder.
            item.layoutRes ?: 0
        } else {
            0
        }
    }


}
