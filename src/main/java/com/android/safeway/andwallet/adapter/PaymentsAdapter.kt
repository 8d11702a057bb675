/*
 * Shows a list of Account rows using one layout chosen by the caller. Each row is bound to its
 * account and to the shared AddPaymentsViewModel. The layout id passed in is returned as every
 * row's view type, and onCreateViewHolder inflates it.
 */
package com.android.safeway.andwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.model.Account
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel

class PaymentsAdapter(
    private val layoutId: Int,
    private val viewModel: AddPaymentsViewModel
) : RecyclerView.Adapter<PaymentsAdapter.PaymentsViewHolder>() {

    /**
     * Stays null until setAccounts is called, and until then the adapter reports zero items.
     */
    private var accounts: List<Account>? = null

    private fun getObjForPosition(viewPosition: Int): Account? {
        // Returns null only while accounts is null, and throws for a position outside a set list.
        return accounts?.get(viewPosition)
    }

    override fun getItemCount(): Int {
        return accounts?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // DataBindingUtil.inflate returns null for a layout that is not a data binding layout, so
        // the !! throws in that case.
        return PaymentsViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: PaymentsViewHolder, position: Int) {
        val paymentsItem: Account? = getObjForPosition(position)
        paymentsItem?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    /**
     * Only stores the list and does not notify the adapter. Rows already shown change only after
     * the caller notifies the adapter or attaches it to a RecyclerView.
     */
    fun setAccounts(items: List<Account>) {
        accounts = items
    }

    inner class PaymentsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(account: Account) {
            binding.setVariable(BR.account, account)
            // Every row gets the same viewModel instance, so the layout can reach it from any row.
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }
    }
}
