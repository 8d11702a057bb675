/*
 * Shows a list of BackgroundLocationLearnMore entries as header, text or image rows, chosen by
 * each entry's own viewType. getItemViewType returns that value, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder switches on the same value and casts the holder it
 * receives. Any unknown type falls back to the header layout in both places, so the cast stays
 * consistent. Text and header rows copy content and its accessibility description into a TextView.
 * Image rows load the content as a URL with Glide.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gg.uma.feature.ism.configuration.BackgroundLocationLearnMore
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreHeaderBinding
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreImageBinding
import com.dornerel.mcommerce.android.databinding.ItemLearnMoreTextBinding
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * This class will be used to display the view for LearnMore.
 */
class LearnMoreAdapter(
    private val context: Context,
    private val learnMoreList: List<BackgroundLocationLearnMore>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match the viewType carried by each data entry; any other value is shown as
     * a header.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_IMAGE = 2
    }

    inner class TextViewHolder(private val itemLearnMoreTextBinding: ItemLearnMoreTextBinding) :
        RecyclerView.ViewHolder(itemLearnMoreTextBinding.root) {
        fun bind(data: BackgroundLocationLearnMore) {
            // When content is null or empty, the TextView is left as it was.
            if (data.content.isNotNullOrEmpty()) {
                itemLearnMoreTextBinding.tvNormalText.text = data.content
                itemLearnMoreTextBinding.tvNormalText.contentDescription = data.contentDescription
            }
        }
    }

    inner class HeaderViewHolder(private val itemLearnMoreHeaderBinding: ItemLearnMoreHeaderBinding) :
        RecyclerView.ViewHolder(itemLearnMoreHeaderBinding.root) {
        fun bind(data: BackgroundLocationLearnMore) {
            // Same rule as the text row: only non-empty content is written, together with its
            // content description.
            if (data.content.isNotNullOrEmpty()) {
                itemLearnMoreHeaderBinding.tvHeader.text = data.content
                itemLearnMoreHeaderBinding.tvHeader.contentDescription = data.contentDescription
            }
        }
    }

    inner class ImageViewHolder(private val itemLearnMoreImageBinding: ItemLearnMoreImageBinding) :
        RecyclerView.ViewHolder(itemLearnMoreImageBinding.root) {
        fun bind(data: BackgroundLocationLearnMore) {
            // The image loads only if the content passes URLUtil's check, fully matches
            // Patterns.WEB_URL and is not empty; otherwise the ImageView is left as it was.
            if (URLUtil.isValidUrl(data.content) && Patterns.WEB_URL.matcher(data.content.toString()).matches() && data.content.isNotNullOrEmpty()) {
                itemLearnMoreImageBinding.ivImage.contentDescription = data.contentDescription
                // Glide is tied to the adapter's context, not to the row's view.
                Glide.with(context).load(data.content).into(itemLearnMoreImageBinding.ivImage)
            }
        }
    }

    /**
     * For example, a viewType of 0, or an unknown value such as 7, both reach the else branch and
     * get a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                val binding = ItemLearnMoreTextBinding.inflate(LayoutInflater.from(context), parent, false)
                TextViewHolder(binding)
            }
            VIEW_TYPE_IMAGE -> {
                val binding = ItemLearnMoreImageBinding.inflate(LayoutInflater.from(context), parent, false)
                ImageViewHolder(binding)
            }
            else -> {
                val binding = ItemLearnMoreHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                HeaderViewHolder(binding)
            }
        }
    }

    /**
     * The casts depend on getItemViewType returning this same viewType, so the holder created for
     * this position has the matching class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (learnMoreList[position].viewType) {
            VIEW_TYPE_HEADER -> (holder as HeaderViewHolder).bind(learnMoreList[position])
            VIEW_TYPE_TEXT -> (holder as TextViewHolder).bind(learnMoreList[position])
            VIEW_TYPE_IMAGE -> (holder as ImageViewHolder).bind(learnMoreList[position])
            else -> (holder as HeaderViewHolder).bind(learnMoreList[position])
        }
    }

    override fun getItemCount(): Int = learnMoreList.size

    /**
     * Using the entry's own type lets the RecyclerView recycle holders only among rows of the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return learnMoreList[position].viewType
    }
}
