/*
 * Shows a list of BasketDiscount entries in a RecyclerView through one data-binding layout given
 * at construction. getItemViewType returns that layout id for every position, and RecyclerView
 * hands it back to onCreateViewHolder, which inflates it. onBindViewHolder then sets the discount
 * at each position as the binding's discount variable. The list is null, so the count is zero,
 * until setDiscounts stores one.
 */
package com.android.safeway.receipts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.android.safeway.receipts.BR
import com.android.safeway.receipts.model.BasketDiscount

class BasketDiscountsAdapter(private val layoutId: Int): RecyclerView.Adapter<BasketDiscountsAdapter.DiscountViewHolder>() {

    private var discounts: List<BasketDiscount>? = null

    override fun getItemCount(): Int {
        return discounts?.size ?: 0
    }

    /**
     * The second parameter is the view type, which here is always the layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): DiscountViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId, parent,
            false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val discount = getObjForPosition(position)
        discount?.let { holder.bind(it) }
    }

    private fun getObjForPosition(position: Int): BasketDiscount?{
        return discounts?.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    fun setDiscounts(discounts: List<BasketDiscount>) {
        this.discounts = discounts
    }

    inner class DiscountViewHolder(private val binding: ViewDataBinding):RecyclerView.ViewHolder(binding.root) {
        fun bind(discount: BasketDiscount) {
            binding.apply {
                setVariable(BR.discount, discount)
                executePendingBindings()
            }
        }
    }
}
