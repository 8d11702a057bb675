/*
 * Binds one section-header row of a product list from the product at the given position. Rows that
 * are not cart items are widened to the full pod width taken from the main activity. A header
 * whose aisle name equals the unavailable-items string, with availability enabled for cart, gets
 * an alert icon, a wider left indent and, outside modify-order mode, an underlined remove-all
 * link. Tapping that link hands the list and position to the owning ProductAdapter's removeItem.
 */
package com.dornerel.mcommerce.android.adapters

import android.graphics.Paint
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HeaderViewHolder(private val binding: ProductItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Resolved once per holder from the app context and compared with each product's aisleName to
     * spot the unavailable section.
     */
    private val unAvailableItems = Settings.GetSingltone().appContext.getString(R.string.unavailable_items)
    /**
     * The name gets the 44 margin when the alert icon is shown and the 22 margin otherwise.
     */
    private val margin44 = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_44)
    private val margin22 = Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_22)
    fun bind(
        products: List<ProductModel>, position: Int
    ) {
        // Cart-item rows keep the width from their layout; every other view type is stretched to
        // the pod width.
        if (products[position].viewType != ProductModel.ViewType.CART_ITEM) {
            val params = binding.root.layoutParams
            params.width = Utils.getPodsFullWidth(Settings.GetSingltone().uiContext as? MainActivity)
        }
        // Both conditions must hold: the availability flag alone only makes the name bold further
        // down.
        if (products[position].itemAvailabilityEnabledForCart && products[position].aisleName == unAvailableItems) {
            // Modify-order mode hides the remove-all link but still shows the alert icon and the
            // wider indent.
            if (!(OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode)) {
                // OR-ing adds the underline and keeps the existing flags, so setting it again on a
                // recycled row changes nothing.
                binding.removeallTxt.paintFlags = binding.removeallTxt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.removeallTxt.visibility = View.VISIBLE
            } else {
                binding.removeallTxt.visibility = View.GONE
            }
            binding.alertIcon.visibility = View.VISIBLE
            // The header name must sit in a FrameLayout, or this cast throws.
            val params = binding.headerName.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = margin44
        } else {
            // Recycled holders may still show the icon, link and wide indent from an earlier bind,
            // so all three are reset here.
            binding.alertIcon.visibility = View.GONE
            binding.removeallTxt.visibility = View.GONE
            val params = binding.headerName.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = margin22
        }
        if (products[position].itemAvailabilityEnabledForCart) binding.headerName.setTypeface(
            null,
            BOLD
        ) else binding.headerName.setTypeface(null, NORMAL)
        binding.headerName.text = products[position].aisleName
        val backgroundColor = ContextCompat.getColor(binding.root.context, R.color.bg_color)
        binding.headerParentLayout.background = ColorDrawable(backgroundColor)
        // Each bind replaces the listener, which captures the list and position from that bind.
        binding.removeallTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // If the bound adapter is null or not a ProductAdapter, the tap does nothing.
                val adapter = getBindingAdapter() as? ProductAdapter
                adapter?.removeItem(products, position)
            }
        })
        // Applies pending binding changes now, so the row is laid out with the values just set.
        binding.executePendingBindings()
    }

}
