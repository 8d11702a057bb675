package com.dornerel.coreui.customviews.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.adapters.CarouselAdapter
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.carousel.utils.EndlessRecyclerViewScrollListener

/**
 * Lays out the carousel items in a carousel style list view. Add the [CarouselView] in the XML:
 *
 * ```
 * <com.dornerel.coreui.customviews.carousel.CarouselView
 *   android:id="@+id/carousel_view"
 *   android:layout_width="match_parent"
 *   android:layout_height="wrap_content" />
 * ```
 *
 * Then use the [setList] to update the whole content of the carousel.
 * Carousels without items are left out unless they are loading or have custom view settings.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr),
    CarouselAdapter.OnCarouselScrollListener {

    private var placeholderListSize = 10

    private var titleColor = Color.parseColor("#4B4B4B")

    private var viewAllColor = Color.parseColor("#DD1E25")

    private var loadMoreListener: OnLoadMoreListener? = null

    var carouselScrollListener: (dx: Int, dy: Int, first: Int, visibleItems: List<Any>) -> Unit = { _, _, _, _ -> }

    /**
     * Attributes are read before the adapter is built because the adapter takes the placeholder
     * size and both colours as values. Anything read later would not reach it.
     */
    init {
        readAttributes(attrs)
        layoutManager = LinearLayoutManager(context)
        adapter = CarouselAdapter(placeholderListSize, titleColor, viewAllColor, this)
        // The cast holds because a LinearLayoutManager is assigned just above.
        addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                loadMoreListener?.onLoadMore(page)
            }
        })
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.CarouselView, 0, 0)

            placeholderListSize = a.getInt(
                R.styleable.CarouselView_placeholderSize,
                placeholderListSize
            )
            titleColor = a.getColor(
                R.styleable.CarouselView_titleColor,
                titleColor
            )

            viewAllColor = a.getColor(
                R.styleable.CarouselView_viewAllColor,
                viewAllColor
            )

            a.recycle()
        }
    }

    /**
     * A carousel is kept only if its list has items, its status is LOADING, or it has custom view
     * settings. For example, a carousel with a null list that is not loading is dropped. A
     * carousel that is not visible is dropped too.
     */
    fun setList(list: List<Carousel>) {
        (adapter as CarouselAdapter).setList(
            list.filter { item ->
                item.isVisible && ((item.list?.isNotEmpty() == true) || item.status == Carousel.Status.LOADING || item.customViewSettings != null)
            }
        )
    }

    /**
     * Returns a new mutable copy, so edits do not reach the adapter until they pass through
     * setList.
     */
    fun getList() = (adapter as CarouselAdapter).carousels.toMutableList()

    fun getCarouselById(id: String) = getList().find { it.id == id }

    /**
     * Any carousel with the same id is removed first, so the new one always ends up last. setList
     * may still filter it out.
     */
    fun addCarousel(carousel: Carousel) {
        removeCarouselById(carousel.id)
        val currentCarousels = getList()
        currentCarousels.add(carousel)
        setList(currentCarousels)
    }

    /**
     * Unlike addCarousel, a matching carousel keeps its position. A carousel with a new id is
     * appended.
     */
    fun replaceCarousel(carousel: Carousel) {
        val currentCarousels = getList()
        val carouselIndex = currentCarousels.indexOfFirst { it.id == carousel.id }
        if (carouselIndex != -1) {
            currentCarousels[carouselIndex] = carousel
        } else {
            currentCarousels.add(carousel)
        }
        setList(currentCarousels)
    }

    /**
     * Only the first match is removed, and the list is only pushed again when a match exists.
     */
    fun removeCarouselById(id: String) {
        val currentCarousels = getList()
        currentCarousels.find { it.id == id }?.let {
            currentCarousels.remove(it)
            setList(currentCarousels)
        }
    }

    /**
     * A refresher runs only when the carousel has both an adapter and a refresher. The carousel
     * list itself is left unchanged.
     */
    fun refreshCarousels() {
        getList().forEach { carousel ->
            carousel.adapterSettings?.let {
                it.adapter?.let { adapter ->
                    it.refresher?.invoke(adapter)
                }
            }
        }
    }

    fun clear() {
        setList(listOf())
    }

    override fun onCarouselScrolled(dx: Int, dy: Int, position: Int, visibleItems: MutableList<Any>) {
        carouselScrollListener.invoke(dx, dy, position, visibleItems)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int)
    }
}
