package com.dornerel.coreui.customviews.pillCarouselView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.pillCarouselView.adapter.PillAdapter
import com.dornerel.coreui.customviews.pillCarouselView.adapter.PillRowAdapter
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData
import com.dornerel.coreui.customviews.pillCarouselView.util.PillCarouselItemClickListener

/**
 * The search launch pad's pill carousels: recent searches as rows of pills under a title with a "Clear" action,
 * trending and seasonal searches as one scrolling line of image pills. A pill click hands its query and model to the
 * listener; "Clear" hands neither.
 */
class PillCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onPillClickListener: PillCarouselItemClickListener? = null
    private var carouselTitle: String? = null
    private var clearVisibility: Int = VISIBLE
    private var trendingRowLimit: Int = 0

    init {
        orientation = VERTICAL
    }

    fun setOnPillClickListener(listener: PillCarouselItemClickListener?) {
        onPillClickListener = listener
    }

    /** The title shown above the recent searches, from the next carousel set on. */
    fun setCarouselTitle(title: String?) {
        carouselTitle = title
    }

    fun setPillCarousel(data: PillCarouselData?) {
        removeAllViews()
        val pills = RecyclerView(context)
        when (data) {
            null -> return
            is PillCarouselData.RecentPill -> {
                if (data.dataList.isEmpty()) return
                addView(recentHeader())
                pills.layoutManager = LinearLayoutManager(context)
                pills.adapter = PillRowAdapter(data.dataList, onPillClickListener)
            }
            is PillCarouselData.TrendingPill -> {
                pills.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val trendingPills = if (trendingRowLimit > 0) data.dataList.take(trendingRowLimit) else data.dataList
                pills.adapter = PillAdapter(trendingPills, R.layout.core_ui_viewholder_trending_pill) { view, model ->
                    onPillClickListener?.onPillClicked(view, model.query, model)
                }
            }
            is PillCarouselData.SeasonalPill -> {
                pills.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                pills.adapter = PillAdapter(data.dataList, R.layout.core_ui_viewholder_seasonal_pill) { view, model ->
                    onPillClickListener?.onPillClicked(view, model.query, model)
                }
            }
        }
        addView(pills, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Visibility of the "Clear" action, from the next carousel set on (the trending and seasonal rows hide it). */
    fun setIsClearVisible(visibility: Int) {
        clearVisibility = visibility
    }

    /** Most trending pills shown, from the next carousel set on; 0 shows them all. */
    fun setTrendingRowLimit(limit: Int) {
        trendingRowLimit = limit
    }

    private fun recentHeader(): LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        addView(TextView(context).apply { text = carouselTitle }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            setText(R.string.clear)
            visibility = clearVisibility
            setOnClickListener { onPillClickListener?.onPillClicked(it, null, null) }
        })
    }
}
