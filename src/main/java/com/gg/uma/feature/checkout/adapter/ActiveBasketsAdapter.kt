/*
 * Shows the active baskets as data-bound rows in a RecyclerView. setData copies the incoming
 * baskets into the adapter's own basketList and redraws all rows. onCreateViewHolder gives each
 * new row the adapter's clickListener, so every row shares that one listener. onBindViewHolder
 * then puts the basket at that position into the row's binding.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutActiveBasketsItemBinding
import com.dornerel.mcommerce.android.model.checkout.ActiveBasket

class ActiveBasketsAdapter constructor(val clickListener: BasketViewHolder.CheckoutButtonClickListener) :
    RecyclerView.Adapter<ActiveBasketsAdapter.BasketViewHolder>() , BindableAdapter<List<ActiveBasket>> {

    /**
     * setData refills this list in place, so the adapter never holds the caller's list.
     */
    var basketList = ArrayList<ActiveBasket>()

    class BasketViewHolder constructor(
        val binding: LayoutActiveBasketsItemBinding,
        val clickListener: CheckoutButtonClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(activeBasket: ActiveBasket) {
            binding.activeBasketModel = activeBasket
            binding.listener = clickListener
            // Applies the new variables now rather than on the next frame, so a recycled row does
            // not briefly show the previous basket.
            binding.executePendingBindings()

        }

        interface CheckoutButtonClickListener {
            fun onCheckoutClicked(basketUIModel: ActiveBasket)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ActiveBasketsAdapter.BasketViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context )

        return BasketViewHolder(
            LayoutActiveBasketsItemBinding.inflate(
                layoutInflater, parent,
                false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: BasketViewHolder, position: Int) {
        holder.bind(basketList[position])

    }

    override fun getItemCount(): Int {
        return if (basketList.isNotEmpty()) return basketList.size
        else 0
    }

    /**
     * Because the elements are copied, later changes to the caller's list are not shown until
     * setData runs again. An empty list leaves zero rows.
     */
    override fun setData(data: List<ActiveBasket>) {
        basketList.clear()
        basketList.addAll(data)
        notifyDataSetChanged()
    }

}
