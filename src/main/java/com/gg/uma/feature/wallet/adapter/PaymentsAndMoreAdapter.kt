package com.gg.uma.feature.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.wallet.model.ContactlessPayModelUI
import com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener
import com.gg.uma.feature.wallet.viewholder.PaymentsAndMoreViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderPaymentsAndMoreBinding

/**
 * The wallet list shares view types across its adapters, so this one keeps a type of its own.
 */
private const val PAYMENTS_AND_MORE_ITEM_VIEW_TYPE = 2

/**
 * Shows the one payments and more row. Each model passed to updateData (the pay banner or the
 * payments model) is bound to the row in turn.
 */
class PaymentsAndMoreAdapter(
    private var clickListener: OnGotoPaymentsAndMoreClickListener?
) : RecyclerView.Adapter<PaymentsAndMoreViewHolder>() {

    private val uiModels = mutableMapOf<Class<out ContactlessPayModelUI>, ContactlessPayModelUI>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsAndMoreViewHolder {
        val itemBinding = ViewholderPaymentsAndMoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentsAndMoreViewHolder(itemBinding, clickListener)
    }

    override fun onBindViewHolder(holder: PaymentsAndMoreViewHolder, position: Int) {
        uiModels.values.forEach { holder.onBindData(it) }
    }

    fun updateData(data: ContactlessPayModelUI) {
        uiModels[data.javaClass] = data
        notifyDataSetChanged()
    }

    /**
     * Only holders created after this call get the new listener.
     */
    fun setClickListeners(clickListener: OnGotoPaymentsAndMoreClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = PAYMENTS_AND_MORE_ITEM_VIEW_TYPE
}
