/*
 * Shows basket discounts in a RecyclerView, one row per discount, with every row inflated from the
 * one data-binding layout given to the constructor. setDiscounts stores the list as given and
 * sends no change notification, so a caller that replaces it must notify the adapter itself.
 * Before any list is set the count is zero.
 */
package com.dornerel.andztp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.BR
import com.dornerel.andztp.model.BasketDiscount

class BasketDiscountsAdapter(private val layoutId: Int) : RecyclerView.Adapter<BasketDiscountsAdapter.DiscountViewHolder>() {

    private var discounts: List<BasketDiscount>? = null

    fun setDiscounts(discounts: List<BasketDiscount>) {
        this.discounts = discounts
    }

    private fun getObjForPosition(position: Int): BasketDiscount? {
        return discounts?.get(position)
    }

    override fun getItemCount(): Int {
        return discounts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        getObjForPosition(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Returning the layout id as the view type lets onCreateViewHolder inflate viewType directly
     * as a layout resource.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }


    inner class DiscountViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(discount: BasketDiscount) {

            binding.setVariable(BR.discount, discount)

            // The binding is applied at once so a recycled row shows the new discount rather than
            // the old one.
            binding.executePendingBindings()
        }
    }
}
