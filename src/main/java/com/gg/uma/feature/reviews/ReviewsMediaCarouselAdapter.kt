package com.gg.uma.feature.reviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reviews.model.Media
import com.dornerel.mcommerce.android.databinding.ViewholderPdpReviewsMediaItemBinding

/**
 * The row of photo and video thumbnails of a review. A tap on a thumbnail opens that media of
 * the review through [productReviewCtaListener]; the layout loads the thumbnail itself.
 */
class ReviewsMediaCarouselAdapter(
    private var mediaList: List<Media>,
    private var reviewUiModel: BaseUiModel,
    private var reviewsCardListener: ReviewCardListener? = null,
    private var productReviewCtaListener: ProductReviewCTAListener? = null
) : RecyclerView.Adapter<ReviewsMediaCarouselAdapter.MediaViewHolder>() {

    /** Shows the media of another (or the updated) review in this row. */
    fun setMediaReviewsList(
        mediaList: List<Media>,
        reviewUiModel: BaseUiModel,
        reviewsCardListener: ReviewCardListener? = null,
        productReviewCtaListener: ProductReviewCTAListener? = null
    ) {
        this.mediaList = mediaList
        this.reviewUiModel = reviewUiModel
        this.reviewsCardListener = reviewsCardListener
        this.productReviewCtaListener = productReviewCtaListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = ViewholderPdpReviewsMediaItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.onBindData(mediaList[position])
    }

    override fun getItemCount(): Int = mediaList.size

    inner class MediaViewHolder(private val binding: ViewholderPdpReviewsMediaItemBinding) :
        BaseViewHolder<Media>(binding.root) {
        override fun onBindData(data: Media) {
            binding.model = data
            binding.root.setOnClickListener {
                // The media carries its review id; a media without one belongs to the bound review.
                val reviewId = data.reviewId ?: (reviewUiModel as? ReviewCardUiModel)?.ugcId.orEmpty()
                productReviewCtaListener?.productReviewMediaClickListener(reviewId, data.mediaId, data.type)
            }
            binding.executePendingBindings()
        }
    }
}
