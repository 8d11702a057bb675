/*
 * Single-method callback that receives the View that was clicked.
 */
package com.gg.uma.feature.wallet.viewholder

import android.view.View

interface OnGotoDealsClickListener {
    fun onClick(view: View)
}
