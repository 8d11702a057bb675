package com.gg.uma.databinding

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.deals.adapter.BogoDealsAdapter
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fenrolor.adapter.WeeklyAdDealsAdapter
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsEventsAdapter
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsEventsCarouselAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.feature.personalization.buyitagain.adapter.ProductItemAdapter
import com.gg.uma.feature.scan.settings.adapter.InAppSettingsAdapter
import com.gg.uma.feature.wallet.adapter.ClippedCategoryDealsAdapter
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic

object DataBindingAdapter {
    @BindingAdapter("bogoDealsItemList", "bogoItemClickListener", "mainActivityViewModel", "bogoSeeAllClickListener")
    @JvmStatic
    fun setBogoDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        bogoSeeAllClick: ProductListResultsListener
    ) {
        // With an existing adapter, no new list is passed in; only a change notification is sent.
        val bogoDealsAdapter: BogoDealsAdapter? = recyclerView.adapter as? BogoDealsAdapter
        bogoDealsAdapter?.let {
            data.value?.apply {
                val position = data.value?.positionToUpdate
                // A null positionToUpdate is not NO_POSITION, so it lands here and refreshes item
                // 0.
                if (position != RecyclerView.NO_POSITION) {
                    bogoDealsAdapter.notifyItemChanged(position ?: 0)
                } else {
                    bogoDealsAdapter.notifyDataSetChanged()
                }
            } ?: bogoDealsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            // With no adapter and no value yet, nothing is attached; a later binding with a value
            // creates it.
            data.value?.apply {
                recyclerView.adapter = BogoDealsAdapter(this.dataList, onClick, viewmodel, bogoSeeAllClick)
            }
        }
    }

    /**
     * Data binding function for sets event deal header items list to recycler view.
     */
    @BindingAdapter("eventList", "eventClickListener", "eventViewModel")
    @JvmStatic
    fun setEventDealHeaderAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<EventTabUiModel>?,
        onClick: OnClick<Any>,
        eventViewModel: EventsViewModel,
    ) {
        val eventDealsAdapter: DealsEventsAdapter? = recyclerView.adapter as? DealsEventsAdapter
        eventDealsAdapter?.let {
            data?.value?.eventDeal?.let {
                eventDealsAdapter.submitList(it)
            } ?: eventDealsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data?.value?.apply {
                this.eventDeal?.let {
                    recyclerView.adapter = DealsEventsAdapter(it, onClick, eventViewModel)
                }
            }
        }
    }

    @BindingAdapter("weeklySavingList", "clickListener", "mainActivityViewModel")
    @JvmStatic
    fun setWeeklyDealCarouselAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        onClick: OnClick<BaseUiModel>,
        viewModel: MainActivityViewModel
    ) {
        val weeklyAdDealsAdapter: WeeklyAdDealsAdapter? = recyclerView.adapter as? WeeklyAdDealsAdapter
        weeklyAdDealsAdapter?.let {
            // A null list forces a full redraw of the current contents instead of submitting an
            // empty list.
            data?.value?.dataList?.let {
                weeklyAdDealsAdapter?.submitList(it)
            } ?: kotlin.run {
                weeklyAdDealsAdapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            data?.value?.apply {
                this.dataList?.let {
                    recyclerView.adapter = WeeklyAdDealsAdapter(onClick, viewModel, isCarousel = true).apply {
                        this.submitList(it)
                    }
                }
            }
        }
    }

    @BindingAdapter("gridList", "clickListener")
    @JvmStatic
    fun setWeeklyDealGridAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        onClick: OnClick<BaseUiModel>
    ) {
        val dealsCarouselAdapter: DealsCarouselAdapter? = recyclerView.adapter as? DealsCarouselAdapter

        dealsCarouselAdapter?.let {
            data?.value?.dataList?.let {
                // An existing adapter is updated through refreshList, and a new one through
                // submitList.
                dealsCarouselAdapter?.refreshList(it)
            } ?: kotlin.run {
                dealsCarouselAdapter.notifyDataSetChanged()
            }
        } ?: kotlin.run {
            data?.value?.apply {
                this.dataList?.let {
                    recyclerView.adapter = DealsCarouselAdapter(onClick).apply {
                        this.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * Takes a plain list rather than LiveData, and the click listener and view model may be
     * absent.
     */
    @BindingAdapter("eventCarouselList", "eventCarouselClickListener", "eventCarouselViewModel")
    @JvmStatic
    fun setEventDealCarouselAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: MutableList<DealUiModel>?,
        onClick: OnClick<Any>? = null,
        eventViewModel: EventsViewModel? = null
    ) {
        val eventsDealsCarouselAdapter: DealsEventsCarouselAdapter? = recyclerView.adapter as? DealsEventsCarouselAdapter
        eventsDealsCarouselAdapter?.let {
            data?.let {
                eventsDealsCarouselAdapter.submitList(data)
            } ?: eventsDealsCarouselAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data?.let { deals ->
                recyclerView.adapter = DealsEventsCarouselAdapter(deals, onClick, eventViewModel)
            }
        }
    }

    @BindingAdapter(
        "clippedCategoryDealsItemList",
        "clippedCategoryDealsItemClickListener",
        "mainActivityViewModel",
        "fragment",
        "clippedDealsFocusPosition",
        "clippedDealsResetPosition"
    )
    @JvmStatic
    fun setClippedDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        clippedDealsFragment: ClippedDealsFragment,
        focusPosition: Int,
        clippedDealsResetPosition: () -> Unit,
    ) {
        var currentAdapter: ClippedCategoryDealsAdapter? = null
        currentAdapter = recyclerView.adapter as? ClippedCategoryDealsAdapter
        data.value?.apply {
            currentAdapter?.run {
                // Submits the LiveData's current value, the same list as the receiver of this
                // apply block.
                submitList(data.value)
            } ?:  kotlin.run {
                currentAdapter = ClippedCategoryDealsAdapter(
                    dealsList = this,
                    onClick = onClick,
                    mainActivityViewModel = viewmodel,
                    clippedDealsFragment = clippedDealsFragment
                ).apply {
                    submitList(data.value)
                }
                currentAdapter?.run {
                            // Built only alongside a new adapter, so an existing adapter keeps its
                            // grid. Two columns: a header followed by three grid items lays out as
                            // header, items 1 and 2, then item 3 alone in the left column.
                            val gridLayoutManager = GridLayoutManager(recyclerView.context, 2)
                            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Reads the captured var, which holds the new adapter by the time
                                // any layout asks for a span.
                                val viewType = currentAdapter!!.getItemViewType(position)
                                // Grid items take one column, every other row spans the full width
                                return when (viewType) {
                                    R.layout.viewholder_clipped_deals_categories -> 2
                                    R.layout.viewholder_deal_gridview_item -> 1
                                    else -> 2
                                }
                            }
                        }
                    // The layout manager is set before the adapter, so the first layout pass
                    // already uses the two-column spans.
                    recyclerView.layoutManager = gridLayoutManager
                    recyclerView.adapter = currentAdapter
                }
            }
            // Reaches two levels up; a SwipeRefreshLayout anywhere else is not found and the touch
            // dispatch is skipped.
            val swipeRefreshLayout = recyclerView.parent?.parent as? SwipeRefreshLayout
            // Runs only when the adapter has items; an empty list leaves the refresh layout
            // untouched.
            if ((currentAdapter?.itemCount ?: 0) > 0) {
                swipeRefreshLayout?.run { Util.dispatchTouchEvent(this) }
            }
            // -1 means no focus request. Positions at or past the list size are ignored, so a
            // shrunken list never targets a missing row.
            if (focusPosition != -1 && focusPosition < size) {
                // Clears the stored position before the posted focus runs, so a rebind does not
                // request focus again.
                clippedDealsResetPosition.invoke()
                // Posted so the view is looked up after this binding's layout has run; before
                // that, findViewByPosition can return null for a visible row.
                recyclerView.post {
                    val focusView = recyclerView.layoutManager?.findViewByPosition(focusPosition)
                    focusView?.requestFocus()
                    // Lets screen readers announce the row that received focus.
                    focusView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

        }
    }

    @BindingAdapter("isAnnounceAsCheckBox", "announcedText")
    @JvmStatic
    fun addCheckboxAnnouncement(view: View, isAnnounceAsCheckBox: Boolean, announcedText: String) {
        // When false, any accessibility delegate already set on the view is left in place.
        if (isAnnounceAsCheckBox) {
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Makes screen readers describe the view as a checkbox whatever its real
                    // widget type.
                    info.className = CheckBox::class.java.name
                    // Labels the click action with the given text, which screen readers read as
                    // the action hint.
                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, announcedText)
                    )
                }
            }
        }
    }

    @BindingAdapter("selectAnnouncedText")
    @JvmStatic
    fun addListSelectionAnnouncement(view: View, selectAnnouncedText: String) {
        // Replaces any accessibility delegate already set on the view.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, selectAnnouncedText)
                )
            }
        }
    }
    @BindingAdapter("productItemList", "productItemClickListener", "activityViewModel")
    @JvmStatic
    fun setProductAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel
    ) {
        var productItemAdapter: ProductItemAdapter? = recyclerView.adapter as? ProductItemAdapter
        // A null list leaves the current adapter and its items unchanged.
        if (data != null) {
            productItemAdapter?.submitList(data) ?: kotlin.run {
                val adapter = ProductItemAdapter(onClick, viewmodel)
                adapter.submitList(data)
                productItemAdapter = adapter
            }
            // Runs for both a reused and a newly created adapter.
            recyclerView.adapter = productItemAdapter
        }
    }
    @BindingAdapter("scanSettingItemList", "scanSettingClickListener")
    @JvmStatic
    fun setScanSettingAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>
    ) {
        val inAppSettingsAdapter: InAppSettingsAdapter? = recyclerView.adapter as? InAppSettingsAdapter
        inAppSettingsAdapter?.let {
            data.value?.apply {
                val position = data.value?.positionToUpdate
                if (position != RecyclerView.NO_POSITION) {
                    inAppSettingsAdapter.notifyItemChanged(position ?: 0)
                } else {
                    inAppSettingsAdapter.notifyDataSetChanged()
                }
            } ?: inAppSettingsAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            data.value?.apply {
                recyclerView.adapter = InAppSettingsAdapter(this.dataList, onClick)
            }
        }
    }

    @BindingAdapter("layoutStartMargin")
    @JvmStatic
    fun setStartMargin(view: View, startMargin: Float) {
        // Throws when the view's layout params are null or lack margin support. No layout is
        // requested here, so the new margin shows on the next layout pass.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Fractions are truncated toward zero, so 12.7 becomes 12 pixels.
        params.marginStart = startMargin.toInt()
    }

    @BindingAdapter("layoutEndMargin")
    @JvmStatic
    fun setEndMargin(view: View, endMargin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = endMargin.toInt()
    }
}
