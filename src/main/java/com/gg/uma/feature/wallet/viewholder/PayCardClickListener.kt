/*
 * Callback for pay card taps, barcode refresh, and animating two card views.
 */
package com.gg.uma.feature.wallet.viewholder

import android.view.View

interface PayCardClickListener {
    fun onPayCardClicked()
    fun onRefreshBarcode()
    fun applyCardAnimation(topCard: View, bottomCard: View)
}
