/*
 * Wraps a ViewPager2 and a page-indicator TextView built in code, exposed as a ViewBinding. Each
 * call to setImages makes a new adapter and a new page listener. The previous listener is removed
 * first, so only the current adapter drives the indicator.
 */
package com.zendevia.shopping.internal.productdetails.imagepager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.imageloading.ImageLoader

/**
 * The images of a product, one page each, with the page indicator ("2/5") in a corner.
 */
class ImagePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The views of the pager, built here.
     */
    class Views(
        private val root: FrameLayout,
        @JvmField val pager: ViewPager2,
        @JvmField val tvPageIndicator: TextView,
    ) : ViewBinding {
        /**
         * The FrameLayout itself is the binding's root.
         */
        override fun getRoot(): View = root
    }

    /**
     * Assigned once in init, after both child views are added.
     */
    @JvmField
    val binding: Views

    /**
     * Remembered so the next setImages call can unregister it.
     */
    private var pageListener: ImagePagerPageListener? = null

    init {
        val pager = ViewPager2(context)
        val indicator = TextView(context).apply { setTextColor(Color.WHITE) }
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the pager so it is drawn on top of it, in the bottom-end corner.
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        binding = Views(this, pager, indicator)
    }

    /**
     * Shows the images at [imageUrls], loaded by [imageLoader].
     */
    fun setImages(imageUrls: List<String>, imageLoader: ImageLoader) {
        // A fresh adapter each call, so images from an earlier product never mix with new ones.
        val adapter = ImagePagerAdapter(imageLoader)
        adapter.items.addAll(imageUrls.map { ImageItem(it) })
        // Removes the previous listener, which still refers to the old adapter.
        pageListener?.let(binding.pager::unregisterOnPageChangeCallback)
        val listener = ImagePagerPageListener(this, adapter)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(listener)
        pageListener = listener
        // A single image shows no indicator.
        binding.tvPageIndicator.visibility = if (imageUrls.size > 1) VISIBLE else GONE
        // Fed the current page straight away instead of waiting for the first page change.
        listener.onPageSelected(binding.pager.currentItem)
    }
}
