package com.gg.uma.feature.orderdetail.ui

import android.content.Context
import com.gg.uma.util.Util

// Opens the payment URL via Util.openWebPage with the given context.
internal class PaymentWebPageOpener(private val paymentUrl: String) : (Context) -> Unit {
    /**
     * The URL is fixed at construction; only the context varies per call.
     */
    override fun invoke(context: Context) {
        Util.openWebPage(context, paymentUrl)
    }
}
