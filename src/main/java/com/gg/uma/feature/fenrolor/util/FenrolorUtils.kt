/*
 * Keeps a map of clipped flyer items keyed by their numeric id, with calls to add, remove and
 * clear entries. It also holds a RecyclerView smooth-scroll helper and an offer-id formatter. All
 * three annotation calls act on the map captured in clippings.
 */
package com.gg.uma.feature.fenrolor.util

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.fenrolor.ClippingsManager
import com.dornerel.mcommerce.android.util.LogAdapter
import org.json.JSONException
import org.json.JSONObject

object FenrolorUtils {
    /**
     * Read once when FenrolorUtils first loads; if no manager exists then, every annotation call
     * below does nothing.
     */
    val clippings : HashMap<Long, JSONObject>? = ClippingsManager.instance?.flyerClippings

    @JvmStatic
    fun annotateItem(item: JSONObject?) {
        item?.let {
            try {
                // getLong throws JSONException when the id is missing or not numeric; the item is
                // then only logged and not stored. A repeated id replaces the earlier item.
                clippings?.put(item.getLong("id"), item)
            } catch (e: JSONException) {
                LogAdapter.error("AnnotationError", "An error occurred in Annotating this item")
            }
        }
    }

    @JvmStatic
    fun removeAnnotationFromItem(clipId : String? = null) {
        // Null, non-numeric or unknown ids are ignored without error; for example "abc" fails
        // toLongOrNull, so nothing is removed.
        clipId?.let { clip ->
            clip.toLongOrNull()?.let { longClip ->
                clippings?.takeIf { it.containsKey(longClip) }?.remove(longClip)
            }
        }
    }

    @JvmStatic
    fun clearAnnotations() {
        clippings?.clear()
    }

    fun RecyclerView.smoothSnapToPosition(
        position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
    ) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getHorizontalSnapPreference(): Int = snapMode
            override fun getVerticalSnapPreference(): Int = snapMode
        }
        // Even positions are moved on to the following odd position
        smoothScroller.targetPosition = if (position % 2 == 0) position+1 else position
        // Does nothing when no layout manager is attached.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Replaces every pipe with a comma and then trims outer whitespace, so " 12|34" becomes
     * "12,34"; an id without a pipe comes back as is, untrimmed.
     */
    fun removePipeFlipOfferId(offerId: String) : String {
        if(offerId.contains("|")){
            return offerId.replace("|", ",").trim()
        }
        return offerId
    }
}
