/*
 * Shows each item of an order confirmation as a row with its name, total, quantity, unit price
 * and, for promo items, the amount saved. setData replaces the whole list and redraws every row.
 * onCreateViewHolder inflates a row and also fetches the app context that onBindViewHolder later
 * uses for header strings. Each bind fills the text views and builds a spoken description of the
 * same values for accessibility.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.Settings
import java.text.NumberFormat
import java.util.Locale

class OrderConfirmationItemSummaryAdapter(var list: List<OrderItems> = emptyList()) :
    RecyclerView.Adapter<OrderConfirmationItemSummaryAdapter.ViewHolder>(),
    BindableAdapter<Any> {

    /**
     * Set on each onCreateViewHolder call, which RecyclerView makes before any bind reads it.
     */
    lateinit var mContext: Context

    /**
     * Generic entry from BindableAdapter; the argument is cast to a list of OrderItems without
     * checking its element type.
     */
    override fun setData(list: Any) {
        setData(list as List<OrderItems>)
    }

    fun setData(list: List<OrderItems>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_view_order_confirmation, parent, false)
        mContext = Settings.GetSingltone().appContext
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // US dollar format, for example 9.5 becomes "$9.50".
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        holder.productName.text = list[position].name
        holder.productTotalPrice.text = format.format(list[position].totalPrice)
        holder.itemQuantity.text = list[position].quantity.toString()
        holder.productPrice.text = format.format(list[position].price)
        // Savings are the base total minus the total, with a missing total counted as 0; for
        // example 12.00 and 9.50 give "$2.50".
        holder.savingAmount.text =
                format.format(list[position].totalBasePrice?.minus(list[position].totalPrice?.toDouble() ?: 0.0))
        // Only a promoType of "P", in any case, shows savings; a null promoType hides them. Both
        // branches set visibility because a recycled holder keeps the previous row's state.
        if(!(list[position].promoType.equals("P",true))){
            holder.savingAmount.visibility = View.GONE
            holder.saving.visibility = View.GONE
        }else{
            holder.savingAmount.visibility = View.VISIBLE
            holder.saving.visibility = View.VISIBLE
        }

        //contentDescription
        var savingHeader = ""
        var savingsHeaderSuffix = ""
        if (!(list[position].promoType.equals("P",true))) {
            savingHeader = ""
            savingsHeaderSuffix = ""
        } else {
            // The surrounding spaces keep the header apart from the price before it and the amount
            // after it.
            savingHeader = " "+mContext.getString(R.string.savings_header_txt) + " "
            savingsHeaderSuffix = format.format(list[position].totalBasePrice?.minus(list[position].totalPrice?.toDouble() ?: 0.0))
        }

        // For example "Milk $9.50 <quantity header> 2 <price header> $4.75", followed by the
        // savings header and amount only for promo items.
        holder.itemLayout.contentDescription = list[position].name+" "+format.format(list[position].totalPrice)+" "+ (if(mContext!=null) mContext.getString(R.string.quantity_header_txt) else null)+" "+list[position].quantity+" "+ (if(mContext!=null) mContext.getString(R.string.price_header_txt) else null)+" "+format.format(list[position].price)+" "+savingHeader+savingsHeaderSuffix
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var productName: TextView = itemView.findViewById(R.id.product_name)
        internal var productTotalPrice: TextView = itemView.findViewById(R.id.total_item_price)
        internal var itemQuantity: TextView = itemView.findViewById(R.id.item_quantity)
        internal var productPrice: TextView = itemView.findViewById(R.id.item_price)
        internal var savingAmount: TextView = itemView.findViewById(R.id.saving_amount)
        internal var saving: TextView = itemView.findViewById(R.id.savings)
        internal var itemLayout : ConstraintLayout = itemView.findViewById(R.id.order_item_layout)

    }
}
