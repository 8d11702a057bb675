/*
 * Data binding adapter for the "bannerImageUrl" attribute. It loads a non-blank URL as a bitmap
 * into the ImageView with a cross-fade, and uses the same not-found drawable as both placeholder
 * and error image. A blank URL is only logged, and the view keeps whatever image it already had.
 */
@file:JvmName("AEMZoneSmallBannerViewHolderKt")

package com.gg.uma.feature.zones.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

@BindingAdapter("bannerImageUrl")
fun setImageUrl(view: ImageView, url: String) {
    if (url.isNotBlank()) {
        // The request is tied to the application context, so Glide follows the application
        // lifecycle rather than the view's screen.
        Glide.with(Settings.GetSingltone().getAppContext())
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.medium_banner_image_not_found)
            .error(R.drawable.medium_banner_image_not_found)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(object : BitmapImageViewTarget(view) {
                // Sets the loaded bitmap on the view directly instead of using the default target
                // handling.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    view.setImageBitmap(resource)
                }

                // Shows the error drawable, here the not-found banner image configured above.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.setImageDrawable(errorDrawable)
                }
            })
    } else {
        LogAdapter.verbose("CustomBindingAdapters", "setImageUrl: bannerUrl is empty." + url)
    }
}
