/*
 * Holds the navigation drawer's header row and forwards every tap on its close button to the
 * callback given at construction.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.R

class NavDrawerHeaderViewHolder(
    itemView: View,
    onCloseButtonClick: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val closeButton: ImageView = itemView.findViewById(R.id.btn_close)

    init {
        closeButton.setOnClickListener { onCloseButtonClick() }
    }
}
