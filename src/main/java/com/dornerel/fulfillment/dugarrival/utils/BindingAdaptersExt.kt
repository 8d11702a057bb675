/*
 * Data-binding adapters that let layouts set image drawables, text underlining, a bottom margin
 * and a parking-spot list. The list adapter reuses an existing ParkingSpotAdapter on the
 * RecyclerView, or creates one on first use. drawableStyle loads a drawable, optionally against a
 * theme built from a style, and hands it to setDrawable.
 */
package com.dornerel.fulfillment.dugarrival.utils

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotAdapter
import com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem

/**
 * Sets the image directly; drawableStyle below calls this extension to apply the drawable it
 * loads.
 */
@BindingAdapter("bind:setDrawable")
fun ImageView.setDrawable(drawable: Drawable) {
    this.setImageDrawable(drawable)
}

@BindingAdapter("setDrawableImage")
fun ImageView.setDrawableImage(drawable: Drawable) {
    this.setImageDrawable(drawable)
}

/**
 * A null underline leaves the paint's underline flag unchanged, so a view keeps whatever it had
 * before.
 */
@BindingAdapter("underline")
fun setUnderline(textView: TextView?, underline: Boolean?) {
    underline?.let {
        textView?.paint?.isUnderlineText = underline
    }
}

/**
 * With requireAll = false, either attribute may be absent and arrive as null. An existing adapter
 * gets the new list only when it is non-empty, so a null or empty list keeps the old rows. An
 * adapter is created only when a non-empty list and a listener are both present.
 */
@BindingAdapter(value = ["parkingSpotItems", "parkingSpotItemClickListener"], requireAll = false)
fun setRecyclerViewPropertiesForParkingSpotList(
    recyclerView: RecyclerView,
    data: List<ParkingSpotItem>?,
    onClick: ParkingSpotItemListener?
) {
    var adapter = recyclerView.adapter as? ParkingSpotAdapter
    adapter?.let {
        if (!data.isNullOrEmpty()) {
            it.submitList(data)
        }
    } ?: run {
        if (!data.isNullOrEmpty() && onClick != null) {
            adapter = ParkingSpotAdapter(onClick, data)
            recyclerView.adapter = adapter
        }
    }

    // Runs on whichever adapter is now attached, including right after submitList, and redraws
    // every row; with no adapter it does nothing.
    adapter?.notifyDataSetChanged()
}

/**
 * The float is truncated, so 12.7 becomes a 12 px margin; views whose layout params carry no
 * margins are left unchanged.
 */
@BindingAdapter("marginBottomText")
fun setLayoutMarginBottom(view: TextView, marginBottom: Float) {
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = marginBottom.toInt()
        view.requestLayout()
    }
}

@BindingAdapter("drawableId", "styleId")
fun ImageView.drawableStyle(
    drawableId: Int?,
    styleId: Int?
) {
    drawableId?.let { dId ->
        // Falls back to the unthemed drawable when no style is given or the themed one can't be loaded
        styleId?.let {
            // The wrapper supplies only the theme; resources still come from the view's own
            // context, written as this.context because the local name shadows it.
            val context = ContextThemeWrapper(context, styleId)
            ResourcesCompat.getDrawable(this.context.resources, dId, context.theme)?.let {
                setDrawable(it)
            }
        } ?: run {
            ResourcesCompat.getDrawable(context.resources, dId, null)?.let {
                setDrawable(it)
            }
        }
    }
}
