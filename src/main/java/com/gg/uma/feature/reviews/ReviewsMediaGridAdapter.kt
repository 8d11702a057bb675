/*
 * Holds a replaceable media list and listener. Each bind gives the layout its Media and a click
 * listener that reports the review id, media id and type.
 */
package com.gg.uma.feature.reviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviews.model.Media
import com.dornerel.mcommerce.android.databinding.LayoutAllReviewMediaGridBinding

/**
 * The grid of all review photos and videos. A tap on a cell opens that media of its review
 * through [productReviewCTAListener]; the layout loads the thumbnail itself.
 */
class ReviewsMediaGridAdapter(
    private var mediaList: List<Media>,
    private var productReviewCTAListener: ProductReviewCTAListener
) : RecyclerView.Adapter<ReviewsMediaGridAdapter.MediaGridViewHolder>() {

    /** Shows [mediaList] in the grid. */
    fun setMediaReviewsGrid(mediaList: List<Media>, productReviewCTAListener: ProductReviewCTAListener) {
        this.mediaList = mediaList
        this.productReviewCTAListener = productReviewCTAListener
        // The whole grid rebinds, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaGridViewHolder {
        val binding = LayoutAllReviewMediaGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MediaGridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaGridViewHolder, position: Int) {
        holder.onBindData(mediaList[position])
    }

    override fun getItemCount(): Int = mediaList.size

    inner class MediaGridViewHolder(private val binding: LayoutAllReviewMediaGridBinding) :
        BaseViewHolder<Media>(binding.root) {
        override fun onBindData(data: Media) {
            binding.model = data
            // The listener is read from the adapter when the cell is tapped, so one swapped in by
            // setMediaReviewsGrid also serves cells bound earlier.
            binding.root.setOnClickListener {
                // A media without a review id reports an empty string; unlike the carousel, the
                // grid has no bound review to fall back on.
                productReviewCTAListener.productReviewMediaClickListener(
                    data.reviewId.orEmpty(), data.mediaId, data.type
                )
            }
            binding.executePendingBindings()
        }
    }
}
