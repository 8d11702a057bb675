/*
 * Builds feed item views in code from the view options, binds each element's caption and poster,
 * and reports taps and shown positions through the two callbacks. Items are diffed by id and then
 * by equality, so a resubmitted list rebinds only the items that changed. Every bind reports its
 * position, which drives paging in the feed view.
 */
package com.zendevia.videofeed.internal.adapters

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedTitlePosition
import com.zendevia.viewoptions.ViewOptions

/**
 * The items of a feed view: each element's poster with its caption over it (nested) or below it,
 * as the view options say.
 */
internal class VideoFeedAdapter(
    private val viewOptions: ViewOptions,
    private val onItemClick: (FeedElement, Int) -> Unit,
    private val onItemShown: (Int) -> Unit,
) : ListAdapter<FeedElement, VideoFeedAdapter.ItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val layoutOption = viewOptions.layoutOption
        val titleOption = viewOptions.titleOption
        val item = FrameLayout(context).apply {
            // Each item is a third of the screen width wide and as tall as the list; on a 1080 px
            // screen that is 360 px, before margins.
            layoutParams = RecyclerView.LayoutParams(
                context.resources.displayMetrics.widthPixels / ITEMS_PER_SCREEN,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The same spacing is set on all four sides, so two neighbouring items sit twice
                // the spacing apart.
                val spacing = layoutOption.itemSpacing ?: 0
                setMargins(spacing, spacing, spacing, spacing)
            }
            if (layoutOption.roundedCorner == true) {
                // When rounded corners are on, the poster and title are clipped to the outline. An
                // unset radius falls back to 0.
                outlineProvider = RoundRectOutlineProvider(layoutOption.roundedCornerRadius ?: 0)
                clipToOutline = true
            }
        }
        val poster = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        item.addView(poster, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val title = TextView(context).apply {
            maxLines = titleOption.feedTitleTextNumberOfLines ?: DEFAULT_TITLE_LINES
            ellipsize = TextUtils.TruncateAt.END
            titleOption.feedTitleTextSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            // newDrawable gives each item its own Drawable object from the shared constant state.
            // The background is null when no drawable or no constant state is set.
            background = titleOption.feedTitleBackgroundDrawable?.constantState?.newDrawable()
        }
        // A nested title lies over the bottom of the poster; otherwise the poster ends above it.
        val nested = (layoutOption.feedTitlePosition ?: FeedTitlePosition.NESTED) == FeedTitlePosition.NESTED
        item.addView(
            title,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        // For a title below the poster, the poster's bottom margin reserves the title's
        // unconstrained measured height plus one line height per extra allowed line. With 2 lines,
        // a 20 px measured height and a 18 px line height, the margin is 20 + 18 = 38 px.
        if (!nested) {
            title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            (poster.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                title.measuredHeight + title.lineHeight * (title.maxLines - 1)
        }
        // Only an explicit false hides the title, and null keeps it shown. A hidden title still
        // leaves the poster's reserved bottom margin in place.
        if (titleOption.showFeedTitle == false) title.visibility = View.GONE
        return ItemViewHolder(item, poster, title)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val feedElement = getItem(position)
        holder.title.text = feedElement.caption
        holder.poster.contentDescription = feedElement.caption
        // An empty URL clears any earlier request, so a recycled view does not keep the previous
        // element's poster.
        if (feedElement.posterUrl.isNotEmpty()) {
            Glide.with(holder.poster).load(feedElement.posterUrl).into(holder.poster)
        } else {
            Glide.with(holder.poster).clear(holder.poster)
        }
        // The position is read when the tap happens rather than captured at bind time, because the
        // item may have moved since. NO_POSITION, such as for an item being removed, ignores the
        // tap.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(getItem(current), current)
        }
        // Runs on every bind, including rebinds of the same position. In FwVideoFeedView this is
        // VideoFeedViewModel.onItemShown, which loads the next page once the position is within 3
        // of the end.
        onItemShown(position)
    }

    /**
     * Keeps the poster and title views so binding does not have to search the item's children.
     */
    internal class ItemViewHolder(
        itemView: FrameLayout,
        val poster: ImageView,
        val title: TextView,
    ) : RecyclerView.ViewHolder(itemView)

    private companion object {
        const val ITEMS_PER_SCREEN = 3
        const val DEFAULT_TITLE_LINES = 2

        val DIFF = object : DiffUtil.ItemCallback<FeedElement>() {
            // The same id means the same item. Equality of the whole element then decides whether
            // that item must be rebound.
            override fun areItemsTheSame(oldItem: FeedElement, newItem: FeedElement): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedElement, newItem: FeedElement): Boolean = oldItem == newItem
        }
    }
}
