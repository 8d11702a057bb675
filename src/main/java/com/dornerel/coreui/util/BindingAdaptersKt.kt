/*
 * Data-binding adapters that fill a list picker, load product images with Glide into a custom
 * target, and switch accessibility for a view or a ViewPager2's adapter, plus getTargetSize, which
 * scales image dimensions into a screenWidth square.
 */
@file:JvmName("BindingAdaptersKt")

package com.dornerel.coreui.util

import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageViewPagerAdapter
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener

@BindingAdapter(value = ["data"])
fun  <T> ListPickerView<T>.setListPickerViewProperties(data: List<T>?) {
    // A null or empty list leaves the picker's current items in place instead of clearing them.
    if (!data.isNullOrEmpty()) {
        setItems(data)
    }
}

//Loads a product image with Glide into a custom target that handles sizing and video callbacks
@BindingAdapter(
    value = ["multipleProductImageUrl", "placeHolderImage", "enableAspectRatio", "screenWidth", "onVideoLoadSuccessOrFailure", "isVideoType"],
    requireAll = false
)
fun setMultipleProductImageUrl(imageView: ImageView?, productImageUrl: String?, placeholderImageId: Int, enableAspectRatio: Boolean, screenWidth: Int = 0, onVideoLoadSuccessOrFailure: OnVideoLoadListener?, isVideoType: Boolean = false) {
    // With requireAll false, unset attributes arrive as 0, false or null, so without a
    // placeholder, or with a missing or invalid URL, nothing is requested and the view keeps its
    // current image.
    if (imageView != null && productImageUrl != null && URLUtil.isValidUrl(productImageUrl) && placeholderImageId != 0) {
        val requestOptions = RequestOptions()
        requestOptions.placeholder(placeholderImageId)
        // Shown if the load fails; the placeholder shows while it runs.
        requestOptions.error(R.drawable.not_available_and_product_details)
        Glide.with(imageView.context)
            .asBitmap()
            .load(productImageUrl)
            .thumbnail(0.3f)
            .fitCenter()
            .apply(requestOptions)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(MCustomTarget(imageView,enableAspectRatio,screenWidth,onVideoLoadSuccessOrFailure,isVideoType))
    }
}

/**
 * The longer side becomes screenWidth and the other is scaled with integer division: 400x200 with
 * 1080 gives (1080, 540), 200x400 gives (540, 1080), and square or null sizes give (1080, 1080).
 */
fun getTargetSize(imgWidth: Int?, imgHeight: Int?, screenWidth: Int): Pair<Int,Int> {
    var targetSize = Pair(screenWidth, screenWidth)
    if (imgWidth != null && imgHeight != null) {
        if (imgWidth > imgHeight) {
            targetSize = Pair(screenWidth, (imgHeight * screenWidth) / imgWidth)
        }else if (imgHeight > imgWidth) {
            targetSize = Pair((imgWidth * screenWidth) / imgHeight, screenWidth)
        }
    }
    return targetSize
}

/**
 * Does nothing unless the pager's adapter is a MultipleImageViewPagerAdapter.
 */
@BindingAdapter("enableAdapterAccessibility")
fun ViewPager2.updateUmaAccessibility(enable: Boolean) {
    (adapter as? MultipleImageViewPagerAdapter)?.handleViewAccessibility(enable)
}

@BindingAdapter("enableAccessibility")
fun View.updateViewAccessibility(enable: Boolean) {
    this.importantForAccessibility = if (enable)
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}
