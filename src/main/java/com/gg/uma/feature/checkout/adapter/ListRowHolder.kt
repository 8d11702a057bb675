/*
 * Holds the address label of one type-ahead row so getView can reuse it through the view tag.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.View
import android.widget.TextView
import com.dornerel.mcommerce.android.R

internal class ListRowHolder(view: View?) {
    val label: TextView

    init {
        label = view?.findViewById<View>(R.id.lblAddress) as TextView
    }
}
