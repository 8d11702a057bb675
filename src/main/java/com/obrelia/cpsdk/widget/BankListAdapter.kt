/*
 * Binds a list of FiInfo entries to rows inflated from bank_item, showing each entry's finame and
 * passing the tapped entry to the onClick lambda given at construction.
 */
package com.obrelia.cpsdk.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.obrelia.cpsdk.FiInfo
import com.obrelia.cpsdk.R

internal class BankListAdapter(private val bankList: List<FiInfo>?, private val onClick: (FiInfo) -> Unit) : RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
    internal class BankViewHolder(itemView: View, val onClick: (FiInfo) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * A holder is reused across positions, so the listener set once in init reads whichever
         * bank bind stored last. A tap before any bind does nothing.
         */
        private var currentBank: FiInfo? = null
        private val bankTextView: TextView = itemView.findViewById(R.id.bank_name)

        init {
            InstrumentationCallbacks.setOnClickListenerCalled(itemView) {
                currentBank?.let {
                    onClick(it)
                }
            }
        }

        fun bind(bank: FiInfo){
            currentBank = bank
            bankTextView.text = bank.finame
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bank_item, parent, false)
        return BankViewHolder(view, onClick)
    }

    override fun getItemCount(): Int {
        // The list must be non-null whenever RecyclerView queries it; a null list throws here and
        // in onBindViewHolder.
        return bankList!!.size
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(bankList!![position])
    }
}
