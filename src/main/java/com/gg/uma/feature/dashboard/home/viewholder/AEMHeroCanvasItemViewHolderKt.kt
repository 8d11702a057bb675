/*
 * Holds the log tag and the tap threshold used by the hero canvas view holder. Also defines a data
 * binding adapter that loads the banner image with Glide.
 */
@file:JvmName("AEMHeroCanvasItemViewHolderKt")

package com.gg.uma.feature.dashboard.home.viewholder

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * Falls back to an empty tag if the class has no simple name.
 */
val TAG = AEMHeroCanvasItemViewHolder::class.simpleName ?: ""
const val CLICK_ACTION_THRESHOLD = 200 // 200 milliseconds

@BindingAdapter("setHeroCanvasCarouselImage", "isSponsoredBanner")
fun setHeroCanvasCarouselImageFromUrl(imageView: ImageView, url: String?, isSponsored: Boolean = false) {
    // Sponsored banners get their own placeholder, which is used for missing, loading and failed
    // images alike.
    val placeholderRes = if (isSponsored) R.drawable.hero_canvas_sponsored_placeholder else R.drawable.hero_canvas_default_placeholder
    // A null or blank url logs an error and shows the placeholder without starting a Glide
    // request.
    if (url.isNullOrBlank()) {
        LogAdapter.error(TAG, "url is null or empty!!")
        imageView.setImageResource(placeholderRes)
        return
    }

    Glide.with(Settings.GetSingltone().appContext)
        .load(url)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .fitCenter()
        .into(imageView)
}
