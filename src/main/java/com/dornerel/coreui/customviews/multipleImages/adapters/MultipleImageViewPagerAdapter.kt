/*
 * Backs a paged RecyclerView of MultipleImgModel items, where each page shows an image that can be
 * zoomed or clicked, or a video. Each bind connects the page's click, touch and zoom callbacks to
 * the shared CTA listener. It also sets a video load listener that writes the load result back
 * into the model and redraws that page. The zoomInEvent and zoomOutEvent flags belong to the
 * adapter, so every page shares them; zoom callbacks flip them, and resetZoomEventsToDefault sets
 * both back to true. screenWidth is read at bind time, so pages bound before it is set get the old
 * value.
 */
package com.dornerel.coreui.customviews.multipleImages.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.MultipleImageViewPagerSingleItemLayoutBinding
import com.dornerel.coreui.util.ZoomableImageView

class MultipleImageViewPagerAdapter(
    var imageList: List<MultipleImgModel>,
    var multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?,
    var multipleImageClickListener: MultipleImageCTAListener,
    var mEnableZoomOption: Boolean = false,
    var enableAspectRatio: Boolean = false
) :
    RecyclerView.Adapter<MultipleImageViewPagerAdapter.ImageViewHolder>() {
    /**
     * Passed into every binding as mScreenWidth, and stays zero until a caller assigns it.
     */
    var screenWidth = 0
    /**
     * onScaleMax and onScaleMin each act only when their own flag is true, then clear that flag
     * and set the other, so a second max or min signal in a row changes nothing.
     */
    var zoomInEvent = true
    var zoomOutEvent = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val mBinding = DataBindingUtil.inflate<MultipleImageViewPagerSingleItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.multiple_image_view_pager_single_item_layout,
            parent,
            false
        )
        if (mBinding == null) throw IllegalAccessError("DataBinding Error for $viewType")
        return ImageViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setVideoLoadListener(listener = object :
            OnVideoLoadListener {
            override fun onVideoLoadSuccessOrFailure(isLoadFailed: Boolean) {
                // The holder's position is read again when the callback fires, because the page
                // may have moved or the holder may have been detached, which gives NO_POSITION.
                val currentPosition = holder.absoluteAdapterPosition
                // Only a model whose flag is still false is updated, so once the flag turns true,
                // later load results leave it set.
                if (currentPosition != RecyclerView.NO_POSITION &&
                    imageList[currentPosition].showVideoErrorView == false
                ) {
                    imageList[currentPosition].showVideoErrorView = isLoadFailed
                    notifyItemChanged(currentPosition)
                }
            }

        })
        holder.onBindData(
            data = imageList[position],
            multipleImageAnalyticsListener = multipleImageAnalyticsListener,
            multipleImageClickListener,
            mEnableZoomOption,
            enableAspectRatio
        )
    }

    fun getItemList(): ArrayList<MultipleImgModel> {
        return imageList as ArrayList<MultipleImgModel>
    }

    fun handleViewAccessibility(enabled: Boolean) {
        // map is used only for its side effect: it sets each model's accessibility flag, and then
        // every page is rebound.
        imageList.map { it.setImportantForAccessibility(enabled) }
        notifyDataSetChanged()
    }

    fun resetZoomEventsToDefault() {
        zoomInEvent = true
        zoomOutEvent = true
    }

    inner class ImageViewHolder(private val viewBinding: MultipleImageViewPagerSingleItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBindData(
            data: MultipleImgModel,
            multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>?,
            multipleImageClickListener: MultipleImageCTAListener,
            mEnableZoomOption: Boolean,
            enableAspectRatio: Boolean
        ) {
            viewBinding.model = data
            viewBinding.productImage.setOnClickListener(DebounceOnClickListener {
                multipleImageClickListener.multipleProductImageOnClick(absoluteAdapterPosition, data)
            })

            viewBinding.enableZoomOption = mEnableZoomOption

            // When resetZoomOption is set on the model, the rebind returns the zoomable image to
            // its default scale.
            if (data.resetZoomOption) {
                viewBinding.zoomableImage.resetZoom()
            }

            // Each touch tells the listener whether the zoom is above 1, and returning false lets
            // the image view still handle the touch itself.
            viewBinding.zoomableImage.setOnTouchListener { _, _ ->
                if (viewBinding.zoomableImage.getCurrentZoom() > 1) {
                    multipleImageClickListener.onTouchListener(pageListenerCall = true)
                } else {
                    multipleImageClickListener.onTouchListener(pageListenerCall = false)
                }
                false
            }

            viewBinding.enableAspectRatio = enableAspectRatio
            viewBinding.mScreenWidth = screenWidth

            viewBinding.zoomableImage.setTouchImageViewListener(object :
                ZoomableImageView.OnTouchImageViewListener {
                override fun onMove() {}

                override fun onScaleMin(targetZoom: Float) {
                    if (zoomOutEvent && targetZoom >= 1) {
                        zoomOutEvent = false
                        zoomInEvent = true
                    }
                }

                override fun onScaleMax() {
                    if (zoomInEvent) {
                        zoomInEvent = false
                        zoomOutEvent = true
                    }
                }
            })
            viewBinding.executePendingBindings()
        }

        fun setVideoLoadListener(listener: OnVideoLoadListener) {
            viewBinding.onLoadSuccessOrFailure = listener
        }
    }
}
