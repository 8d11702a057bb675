/*
 * A placeholder list row for any item type: the companion inflates the empty layout for a parent,
 * and binding data to the row only logs a data binding error, because the row has nothing to show.
 */
package com.gg.uma.common.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.EmptyLayoutViewBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class EmptyBaseViewHolder<T>(binding: EmptyLayoutViewBinding) :
    BaseViewHolder<T>(binding.root) {

    companion object {

        fun getEmptyViewBinding(parent: ViewGroup): EmptyLayoutViewBinding {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the row itself, and the parent
            // is passed only so the row gets its layout params.
            return DataBindingUtil.inflate(
                layoutInflater,
                R.layout.empty_layout_view,
                parent,
                false
            )
        }

    }

    override fun onBindData(data: T) {
        LogAdapter.error(
            "EmptyBaseViewHolder",
            "Databinding Error",
            true
        )
    }
}
