package android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrolor.sfml.Wayfinder
import com.fenrolor.sfml.views.ZoomScrollView

/**
 * Holds the storefront (its first child) and, once the storefront's wayfinder categories are
 * set, a row of category titles over it. Tapping a title scrolls the storefront to the element
 * that carries the category's anchor as its tag. The layouts name it by its bare tag, which the
 * layout inflater resolves in this package.
 */
class WayfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var categoryBar: HorizontalScrollView? = null

    /**
     * Shows one title per category, in the given order, replacing any earlier row. Categories
     * without a title are left out.
     */
    fun setWayfinderDelegates(categories: List<Wayfinder.WayfinderCategory>) {
        categoryBar?.let { removeView(it) }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val padding = (CATEGORY_PADDING_DP * resources.displayMetrics.density).toInt()
        categories.filter { !it.title.isNullOrEmpty() }.forEach { category ->
            row.addView(
                TextView(context).apply {
                    text = category.title
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { scrollToAnchor(category.anchor) }
                }
            )
        }
        categoryBar = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(BAR_BACKGROUND)
            addView(row)
        }
        addView(categoryBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    /**
     * Scrolls the storefront so that the anchored element's top is at the top of the view. An
     * anchor that no element carries leaves the storefront where it is.
     */
    private fun scrollToAnchor(anchor: String?) {
        val storefront = getChildAt(0) as? ZoomScrollView ?: return
        val content = storefront.getChildAt(0) ?: return
        val target = anchor?.let { content.findViewWithTag<View>(it) } ?: return
        var top = 0f
        var view: View? = target
        while (view != null && view !== content) {
            top += view.top
            view = view.parent as? View
        }
        storefront.scrollToContentY(top)
    }

    private companion object {
        const val CATEGORY_PADDING_DP = 12
        const val BAR_BACKGROUND = 0xFFFFFFFF.toInt()
    }
}
