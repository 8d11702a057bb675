/*
 * Shows a list of pill models in a RecyclerView using one of two data-binding layouts, chosen by
 * the layoutId given to the constructor rather than by item view type. onCreateViewHolder inflates
 * the matching layout and wraps it in a seasonal or trending holder. onBindViewHolder treats every
 * holder as VHBase and passes it the model at that position. Both holders set the binding's model
 * and content description, load the pill image through the adapter's setImageUrl, and send taps to
 * itemClick with the row root and model. Because the holders are inner classes, they use the
 * adapter's itemClick and setImageUrl directly.
 */
package com.dornerel.coreui.customviews.pillCarouselView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.databinding.CoreUiViewholderSeasonalPillBinding
import com.dornerel.coreui.databinding.CoreUiViewholderTrendingPillBinding

class PillAdapter(
    private val dataList: List<PillCarouselUiModel>,
    private val layoutId: Int,
    private val itemClick: (View, PillCarouselUiModel) -> Unit = { _, _ -> }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // layoutId is the same for every position, so this adapter only ever creates one kind of
        // holder and viewType is ignored. A layoutId that matches neither layout throws as soon as
        // the first holder is created.
        return when (layoutId) {
            R.layout.core_ui_viewholder_seasonal_pill -> {
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                val binding =
                    CoreUiViewholderSeasonalPillBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SeasonalSearchViewHolder(binding)
            }

            R.layout.core_ui_viewholder_trending_pill -> {
                val binding =
                    CoreUiViewholderTrendingPillBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TrendingSearchViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid View type:$layoutId")
        }
    }

    // The cast holds because onCreateViewHolder only returns subclasses of VHBase.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VHBase).bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    // With the default RequestOptions no transformation is applied. The placeholder drawable is
    // shown until the image arrives.
    private fun setImageUrl(
        view: AppCompatImageView,
        imageUrl: String,
        requestOptions: RequestOptions = RequestOptions()
    ) {
        // Glide's into() replaces any earlier request on the same view, so a recycled holder does
        // not end up showing an image from its previous position.
        Glide.with(view.context)
            .load(imageUrl)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_launchpad_seasonal_placeholder)
            .into(view as ImageView)
    }

    // A shared base type lets onBindViewHolder bind either holder with a single call.
    abstract class VHBase(rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(pillCarouselUiModel: PillCarouselUiModel)
    }

    inner class SeasonalSearchViewHolder(private val binding: CoreUiViewholderSeasonalPillBinding) :
        VHBase(binding.root) {
        /**
         * getDimension returns pixels, and it is read once per holder. That same radius is then
         * reused for every image this holder binds.
         */
        private val imageRadius =
            binding.root.context.resources.getDimension(R.dimen.margin_12)

        // Only the left-hand corners of the image are rounded
        private val glideRequestOptions = RequestOptions.bitmapTransform(
            GranularRoundedCorners(imageRadius, 0F, 0F, imageRadius)
        )

        override fun bind(pillCarouselUiModel: PillCarouselUiModel) {
            binding.pillUiModel = (pillCarouselUiModel)
            binding.pillBtnConstraint.contentDescription = pillCarouselUiModel.contentDescription
            setImageUrl(binding.ivPill, pillCarouselUiModel.pillImageUrl, glideRequestOptions)
            // The listener is set again on every bind, so a recycled holder reports the model it
            // currently shows.
            binding.pillBtnConstraint.setOnClickListener {
                itemClick(binding.root, pillCarouselUiModel)
            }
            // Applies the binding straight away instead of on the next frame, so a recycled view
            // does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }

    inner class TrendingSearchViewHolder(private val binding: CoreUiViewholderTrendingPillBinding) :
        VHBase(binding.root) {
        override fun bind(pillCarouselUiModel: PillCarouselUiModel) {
            binding.pillUiModel = (pillCarouselUiModel)
            binding.pillBtnConstraint.contentDescription = pillCarouselUiModel.contentDescription
            // No request options are passed here, so trending pill images keep square corners.
            setImageUrl(binding.ivPill, pillCarouselUiModel.pillImageUrl)
            binding.pillBtnConstraint.setOnClickListener {
                itemClick(binding.root, pillCarouselUiModel)
            }
            binding.executePendingBindings()
        }
    }
}
