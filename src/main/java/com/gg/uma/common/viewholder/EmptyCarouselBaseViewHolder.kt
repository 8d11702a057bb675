/*
 * Supplies a placeholder view holder for an empty carousel. The companion inflates its
 * data-binding layout without attaching it to the parent, and the holder wraps that binding's root
 * for any item type T.
 */
package com.gg.uma.common.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.EmptyCarouselLayoutViewBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class EmptyCarouselBaseViewHolder<T>(binding: EmptyCarouselLayoutViewBinding) :
    BaseViewHolder<T>(binding.root) {

    companion object {

        fun getEmptyCarouselViewBinding(parent: ViewGroup): EmptyCarouselLayoutViewBinding {
            val layoutInflater = LayoutInflater.from(parent.context)
            return DataBindingUtil.inflate(
                layoutInflater,
                R.layout.empty_carousel_layout_view,
                parent,
                false
            )
        }

    }

    /**
     * Binds nothing from data; each call is logged through LogAdapter as a data-binding error.
     */
    override fun onBindData(data: T) {
        LogAdapter.error(
            "EmptyCarouselBaseViewHolder",
            "Databinding Error",
            true
        )
    }
}
