/*
 * Renders a vertical list of Carousel models, giving each row one of three kinds: a
 * caller-supplied custom layout when customViewSettings is set, a static placeholder row while
 * status is LOADING, or a horizontal item list when DONE. Assigning carousels, directly or through
 * setList, passes the old and new lists to autoNotify with an equality rule. getItemViewType then
 * picks the row kind, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder hands the model to that holder's bind. The adapter gets its colors, placeholder
 * count and scroll listener once and forwards them to every holder it creates. The DONE holder
 * reports newly seen items to that listener and remembers which items it has already reported.
 */
package com.dornerel.coreui.customviews.carousel.adapters

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.customviews.carousel.utils.ListSpacingDecoration
import com.dornerel.coreui.customviews.carousel.utils.animateLoading
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBinding
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.coreui.util.setupCarouselList
import kotlin.properties.Delegates

class CarouselAdapter(
    private val placeholderListSize: Int,
    @ColorInt private val titleColor: Int,
    @ColorInt private val viewAllColor: Int,
    private val scrollListener: OnCarouselScrollListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The rule passed to autoNotify treats two carousels as the same when id, list size and status
     * all match. For example, id 5 with three DONE items matches id 5 with three different DONE
     * items.
     */
    var carousels: List<Carousel> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o.id == n.id && o.list?.size == n.list?.size && o.status == n.status
        }
    }

    fun setList(list: List<Carousel>) {
        // The ArrayList constructor copies the list, so later changes to the caller's list do not
        // change carousels.
        carousels = ArrayList(list)
    }

    override fun getItemCount(): Int {
        return carousels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType comes from getItemViewType, so any value outside the three constants throws.
        return when (viewType) {
            TYPE_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.core_ui_carousel_layout,
                    parent, false
                )
                VHCarousel(binding, titleColor, viewAllColor, scrollListener)
            }
            TYPE_LOADING -> VHLoading(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_carousel_placeholder_layout, parent, false
                ), placeholderListSize
            )
            TYPE_CUSTOM -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselCustomLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.core_ui_carousel_custom_layout,
                    parent, false
                )
                VHCustom(binding)
            }
            else -> throw IllegalArgumentException("CarouselAdapter - viewType $viewType is not handled!")
        }
    }

    /**
     * customViewSettings takes priority over status, so a LOADING carousel with custom settings
     * still gets TYPE_CUSTOM. The inner when has no else branch, so DONE and LOADING are the only
     * statuses it handles.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            carousels[position].customViewSettings != null -> TYPE_CUSTOM
            else -> when (carousels[position].status) {
                Carousel.Status.DONE -> TYPE_CAROUSEL
                Carousel.Status.LOADING -> TYPE_LOADING
            }
        }
    }

    /**
     * The cast holds because every holder made by onCreateViewHolder extends VHBase.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as VHBase).bind(carousels[position])
    }

    abstract class VHBase(rootView: View) : ViewHolder(rootView) {
        abstract fun bind(carousel: Carousel)
    }

    class VHCarousel(
        private val binding: CoreUiCarouselLayoutBinding,
        @ColorInt private val titleColor: Int,
        @ColorInt private val viewAllColor: Int,
        private val scrollListener: OnCarouselScrollListener
    ) : VHBase(binding.root) {
        /**
         * Items already sent to scrollListener. The set lives as long as the holder and is not
         * cleared by bind.
         */
        private val loggedItems: HashSet<Any> = hashSetOf()
        /**
         * Kept so that the next bind can detach this listener before it attaches a new one.
         */
        private var carouselScrollListener: RecyclerView.OnScrollListener? = null
        override fun bind(carousel: Carousel) {
            binding.carousel = carousel
            // The Compose header gets content only when this flag is true. The CTA text appears
            // only when viewPDPAllVisible is true, and a null viewAllAction becomes a click that
            // does nothing.
            if (carousel.isDsSectionHeadersPart1Enabled) {
                binding.pdpSectionHeaderComposeView.setContent {
                    MaterialTheme {
                        val context = LocalContext.current
                        val resource: Resources = context.resources
                        // The content description is the view_all string, the title and the
                        // button_text string, joined by single spaces.
                        SectionHeader(
                            title = buildAnnotatedString { append(carousel.title) },
                            ctaText = if (carousel.viewPDPAllVisible) resource.getString(R.string.view_all) else null,
                            onCtaClick = carousel.viewAllAction ?: {},
                            testTag = carousel.title,
                            delegateContentDescription = resource.getString(R.string.view_all) + " " + carousel.title.plus(
                                " "
                            ) + resource.getString(R.string.button_text)
                        )
                    }
                }
            }
            // A recycled holder removes its previous listener first, so scroll callbacks from
            // earlier binds do not pile up.
            carouselScrollListener?.let { binding.carouselList.removeOnScrollListener(it) }
            carouselScrollListener = null
            // Only whether enableOnCarouselScrollListener is null matters here. Its value is never
            // read.
            if (carousel.enableOnCarouselScrollListener != null) {
                addScrollerForCarouselView()
            }
            initList(carousel)
            // Applies the carousel binding now, so the views match this model before the row is
            // laid out.
            binding.executePendingBindings()
        }

        private fun addScrollerForCarouselView() {
            carouselScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Stops when the inner list has no layout manager. Any layout manager that is
                    // not a LinearLayoutManager makes the cast throw.
                    val carouselLayoutManager: LinearLayoutManager =
                        binding.carouselList.layoutManager as LinearLayoutManager?
                            ?: return

                    val visibleItemFirstPosition: Int =
                        carouselLayoutManager.findFirstVisibleItemPosition()
                    val visibleItemLastPosition: Int =
                        carouselLayoutManager.findLastVisibleItemPosition()
                    val visibleItemList: MutableList<Any> = mutableListOf()
                    var finalPosition = 0

                    // Read from the binding, so it is always the carousel from the latest bind.
                    val scrolledCarousel = binding.carousel
                    // Nothing is collected unless both visible positions are real and the last one
                    // falls inside the list.
                    scrolledCarousel?.list?.let { list ->


                        if (visibleItemFirstPosition != RecyclerView.NO_POSITION && visibleItemLastPosition != RecyclerView.NO_POSITION && visibleItemLastPosition < list.size) {


                            // The first two items are logged as seen on the first scroll
                            if (loggedItems.isEmpty() && list.size >= 2) {
                                // On the first report for this holder, with at least two items,
                                // indices 0 and 1 are added whether or not they are on screen.
                                // Null entries are skipped, and finalPosition ends at 1.
                                for (index in 0 until 2) {
                                    finalPosition = index
                                    val item = list[index] ?: continue
                                    visibleItemList.add(item)
                                    loggedItems.add(item)
                                }
                            }
                            // Adds each visible position whose view is more than 75% shown and
                            // whose item is not yet logged. Example: visible range 0..3, views 0
                            // to 2 fully shown, view 3 half shown. The first scroll reports items
                            // 0, 1 and 2 with finalPosition 2, and item 3 waits for a later
                            // scroll.
                            for (position in visibleItemFirstPosition..visibleItemLastPosition) {
                                if (isProductVisible(
                                        carouselLayoutManager.findViewByPosition(
                                            position
                                        )
                                    ) && position < list.size && !loggedItems.contains(
                                        list[position]
                                    )
                                ) {
                                    // A null entry is skipped through continue and is never
                                    // logged.
                                    val item = list[position] ?: continue
                                    visibleItemList.add(item)
                                    loggedItems.add(item)
                                    finalPosition = position
                                }
                            }
                        }
                    }
                    // finalPosition is the index of the last item added in this call.
                    if (visibleItemList.isNotEmpty()) {
                        scrollListener.onCarouselScrolled(
                            dx,
                            dy,
                            finalPosition,
                            visibleItemList
                        )
                        // This empties the same list object the listener just received, so a
                        // listener that keeps the reference will later see it empty.
                        visibleItemList.clear()
                    }
                }
            }.also { binding.carouselList.addOnScrollListener(it) }
        }

        /**
         * Compares the on-screen rectangle with the measured size on both axes, and each axis must
         * be strictly above the threshold. Example: a 200×300 view with 160×300 shown is 80% by
         * 100%, so it counts. With 150 px of width shown it is exactly 75%, so it does not.
         */
        fun isProductVisible(view: View?, minPercentageViewed: Int = 75): Boolean {
            if (view != null && view.visibility == View.VISIBLE && view.parent != null) {
                val rect = Rect()
                // getGlobalVisibleRect returns false when no part of the view is on screen.
                if (view.getGlobalVisibleRect(rect).not()) return false
                val visibleYPercentage: Double = rect.height() * 100.0 / view.measuredHeight
                val visibleXPercentage: Double = rect.width() * 100.0 / view.measuredWidth
                if (visibleYPercentage > 0 && visibleYPercentage > minPercentageViewed && visibleXPercentage > 0 && visibleXPercentage > minPercentageViewed) return true
            }
            return false
        }

        /**
         * Returns null when adapterSettings is null, which leaves the inner adapter untouched.
         */
        private fun initList(carousel: Carousel): Unit? {
            val carouselList = binding.carouselList
            carouselList.setupCarouselList(carousel.listPadding)
            // With no item animator, the inner list has no change animations.
            carouselList.itemAnimator = null

            // Old decorations are removed only when a spacing is set. Otherwise, decorations from
            // earlier binds stay in place.
            carousel.listItemSpacing?.also {
                while (carouselList.itemDecorationCount > 0) {
                    carouselList.removeItemDecorationAt(0)
                }
                carouselList.addItemDecoration(
                    ListSpacingDecoration(
                        it,
                        0
                    )
                )
            }

            // Each side takes a dimension resource converted to pixels and truncated, so 12.7 px
            // becomes 12. With no resource, the side keeps its current padding.
            val left: Int = carousel.listLeftPadding?.let {
                carouselList.resources.getDimension(it)
            }?.toInt() ?: carouselList.paddingLeft

            val top: Int = carousel.listTopPadding?.let {
                carouselList.resources.getDimension(it)
            }?.toInt() ?: carouselList.paddingTop

            val right: Int = carousel.listRightPadding?.let {
                carouselList.resources.getDimension(it)
            }?.toInt() ?: carouselList.paddingRight

            val bottom: Int = carousel.listBottomPadding?.let {
                carouselList.resources.getDimension(it)
            }?.toInt() ?: carouselList.paddingBottom

            carouselList.setPadding(left, top, right, bottom)
            // Lets items draw into the padding area as they scroll, instead of being clipped at
            // its edge.
            carouselList.clipToPadding = false

            // backgroundColor is a color resource id. When it is null, the root keeps whatever
            // background it already has.
            carousel.backgroundColor?.let { res ->
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        carouselList.context, res
                    )
                )
            }

            // Sets the inner adapter, then pushes the list through listSetter, but only when the
            // list is non-null.
            return carousel.adapterSettings?.let { settings ->
                carouselList.adapter = settings.adapter
                carousel.list?.let { settings.listSetter(settings.adapter, it) }
            }
        }
    }

    class VHLoading(
        val binding: CoreUiCarouselPlaceholderLayoutBinding,
        private val placeholderListSize: Int
    ) : VHBase(
        binding.root
    ) {
        override fun bind(carousel: Carousel) {
            // The title and the view-more control both follow viewAllVisible.
            binding.carouselTitle.visibility = if (carousel.viewAllVisible) View.VISIBLE else View.GONE
            binding.viewMore.visibility =
                if (carousel.viewAllVisible.not()) View.GONE else View.VISIBLE
            initList(carousel)
            binding.executePendingBindings()
        }

        private fun initList(carousel: Carousel): Unit? {
            val carouselList = binding.carouselList
            // A fresh horizontal layout manager is installed on every bind. It restarts the
            // placeholder animation after each layout pass, using the carousel's animator or the
            // default one.
            carouselList.layoutManager = object :
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    binding.root.animateLoading(
                        carousel.loadingSettings?.placeHolderAnimationRes
                            ?: R.animator.core_ui_placeholder_animation
                    )
                }

                // Both axes refuse scrolling, so the placeholder row stays fixed.
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            carouselList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Decorations are always cleared here, so repeated binds add at most one
            // ListDecoration.
            while (carouselList.itemDecorationCount > 0) {
                carouselList.removeItemDecorationAt(0)
            }
            carousel.listPadding?.let {
                carouselList.addItemDecoration(ListDecoration(it, 0))

            }
            carouselList.isFocusable = false

            // The placeholder adapter is set only when placeHolderListRes is present. It shows
            // placeholderListSize copies of that layout.
            return carousel.loadingSettings?.placeHolderListRes?.let {
                carouselList.adapter = CarouselPlaceHolderAdapter(placeholderListSize, it)
            }
        }
    }

    class VHCustom(
        private val binding: CoreUiCarouselCustomLayoutBinding
    ) : VHBase(binding.root) {
        override fun bind(carousel: Carousel) {
            // Clearing first means a recycled holder shows exactly one custom view, or none when
            // settings are null.
            binding.parent.removeAllViews()
            carousel.customViewSettings?.also { settings ->
                LayoutInflater.from(binding.root.context).inflate(
                    settings.viewLayout,
                    binding.parent,
                    false
                ).also {
                    binding.parent.addView(it)
                    // The binder runs after the inflated view is attached to the container.
                    settings.binder(it)
                }
            }
        }
    }

    /**
     * Receives the scroll deltas, the index of the last newly reported item, and the items not
     * reported before.
     */
    interface OnCarouselScrollListener {
        fun onCarouselScrolled(
            dx: Int,
            dy: Int,
            position: Int,
            visibleItems: MutableList<Any>
        )
    }

    companion object {
        /**
         * getItemViewType and onCreateViewHolder must agree on these three values.
         */
        const val TYPE_CAROUSEL = 0
        const val TYPE_LOADING = 1
        const val TYPE_CUSTOM = 2
    }
}
