/*
 * Single-method callback, named onClicks, that receives the clicked View.
 */
package com.gg.uma.feature.wallet.viewholder

import android.view.View

interface OnGotoPaymentsAndMoreClickListener {
    fun onClicks(view: View)
}
