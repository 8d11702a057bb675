package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A banner cart row of the redesigned cart whose offers open through
 * BannerCartRedesignSelectiveOfferClickHandler; it holds the activity's view model for them.
 */
internal class BannerCartRedesignSelectiveViewHolder(
    itemView: View,
    val mainActivityViewModel: MainActivityViewModel
) : RecyclerView.ViewHolder(itemView)
