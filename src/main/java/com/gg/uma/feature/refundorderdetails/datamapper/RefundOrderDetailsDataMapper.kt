/*
 * Turns raw refund order values into display strings: dates, order numbers, quantities, US dollar
 * prices and cart image URLs. It uses defaults when a number is missing.
 */
package com.gg.uma.feature.refundorderdetails.datamapper

import android.content.Context
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import java.text.NumberFormat
import java.util.Locale

class RefundOrderDetailsDataMapper(
    private val context: Context
){

    private fun formatDate(orderDate: String): String {
        return DateConversionUtils.getFormattedDate(orderDate, "MMMM dd, yyyy", "MM/dd/yyyy")
    }

    fun getServiceDeliveryDate(serviceType: String, deliveryDate: String): String {
        // Lowercasing before capitalize leaves only the first letter upper case, so "DELIVERY"
        // becomes "Delivery" followed by the formatted date.
        return "${serviceType.lowercase().capitalize()} ${formatDate(deliveryDate)}"
    }

    fun getOrderNumber(orderNumber: String): String {
        return "${context.getString(R.string.order_hash)}${orderNumber}"
    }

    fun getQty(quantity: Double?): String {
        // A null quantity shows as 1. toInt truncates, so 2.7 shows as 2.
        return context.getString(
            R.string.missing_item_quantity,
            quantity?.toInt() ?: 1
        )
    }

    fun getFormattedPrice(itemPrice: Double?): String{
        // A null price shows as $0.00, and 12.5 formats as $12.50.
        return NumberFormat.getCurrencyInstance(Locale.US).format(
            itemPrice ?: 0.0
        )
    }

    fun getImageUrl(itemCode: String?): String? {
        return itemCode?.let {
            ProductImageDimension.CART.getImageUrl(
                it
            )
        }
    }
}
