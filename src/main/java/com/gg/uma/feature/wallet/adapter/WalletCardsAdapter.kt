/*
 * Shows at most one wallet cards row in a RecyclerView. The model given to updateData is bound
 * into a single holder inflated from the item binding. The adapter's current click listener is
 * handed to a holder only in onCreateViewHolder, so changing it reaches only holders created after
 * the change. Until updateData is called, the list is empty.
 */
package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.wallet.model.WalletCardsModel
import com.gg.uma.feature.wallet.viewholder.PayCardClickListener
import com.gg.uma.feature.wallet.viewholder.WalletCardsViewHolder
import com.dornerel.mcommerce.android.databinding.ItemWalletCardsBinding

/**
 * Every position reports this one type, so RecyclerView keeps a single pool of wallet card
 * holders.
 */
private const val WALLET_CARDS_ITEM_VIEW_TYPE = 1

class WalletCardsAdapter(
    private var clickListener: PayCardClickListener
) : RecyclerView.Adapter<WalletCardsViewHolder>() {
    private var uiModel: WalletCardsModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletCardsViewHolder {

        return WalletCardsViewHolder(
            binding = ItemWalletCardsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            clickListener
        )
    }

    override fun getItemCount(): Int {
        // The count is 1 or 0 rather than a list size because the whole model is shown in one row;
        // with no model, nothing is created or bound.
        return if (uiModel != null) 1 else 0
    }

    override fun onBindViewHolder(holder: WalletCardsViewHolder, position: Int) {
        uiModel?.let { holder.onBindData(it) }
    }

    override fun getItemViewType(position: Int): Int {

        return WALLET_CARDS_ITEM_VIEW_TYPE
    }

    fun updateData(data: WalletCardsModel) {
        this.uiModel = data
        // The model has no item identity to diff against, so the whole set is invalidated and the
        // single row is rebound with the new model.
        notifyDataSetChanged()
    }

    fun getClickListener(): PayCardClickListener {
        return clickListener
    }

    fun setClickListener(clickListener: PayCardClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Null releases the current listener, as the screen does when its view goes: holders created
     * afterwards get a listener that does nothing.
     */
    @JvmName("setClickListenerOrNull")
    fun setClickListener(clickListener: PayCardClickListener?) {
        this.clickListener = clickListener ?: object : PayCardClickListener {
            override fun onPayCardClicked() {}
            override fun onRefreshBarcode() {}
            override fun applyCardAnimation(topCard: android.view.View, bottomCard: android.view.View) {}
        }
    }
}
