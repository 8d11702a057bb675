package com.gg.uma.databinding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.checkout.adapter.ConfirmationRecommendationAdapter
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.mylist.adapter.CategoryListAdapter
import com.gg.uma.feature.mylist.adapter.ManualItemAdapter
import com.gg.uma.feature.mylist.adapter.MyListAdapter
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.orderdetail.adapter.PickupInstructionsAdapter
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic

object DataBindingAdapter {

    /**
     * This lives on the singleton object, so every RecyclerView that runs a nudge shares it.
     * Starting a new nudge resets it for all of them.
     */
    private var nudgeEffectCounter: Int = 0

    /**
     * Sets the manual item result recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the item click listener
     */
    @JvmStatic
    @BindingAdapter("manualItemList", "manualItemClickListener")
    fun setManualItemResultRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<AutoCompleteItem>?,
        onClick: OnClick<BaseUiModel>
    ) {
        // An existing adapter is reused. New data replaces its list, and null data only triggers a
        // full redraw.
        val adapter = recyclerView.adapter as? ManualItemAdapter
        adapter?.let {
            data?.apply {

                // The search-complete hook runs only when an adapter already exists and the data
                // is non-null.
                if (onClick is MyListViewModel) {
                    onClick.apply {
                        addManualItemSearchComplete()
                    }
                }

                it.updateList(this)

            } ?: it.notifyDataSetChanged()
        } ?: run {

            // With no adapter and null data, no adapter is created.
            data?.let {
                recyclerView.adapter = ManualItemAdapter(it, onClick)
            }
        }

        // A null or empty list gets the "empty" string for accessibility; otherwise the
        // description is blank.
        recyclerView.contentDescription =
            (if (data.isNullOrEmpty()) recyclerView.context.getString(R.string.empty) else "")
    }

    /**
     * To show the rewards balance value
     * @param textView the text view to set string
     * @param data the reward summary holding the balance
     */
    @JvmStatic
    @BindingAdapter("rewardScorecardTitle")
    fun setRewardScorecardTitle(
        textView: AppCompatTextView,
        data: RewardSummaryUiModel?,
    ) {
        val ctx = textView.context
        data?.let {
            textView.text = when {
                // A positive balance takes priority over the failure flag here.
                it.rewardBalance > 0 -> ctx.resources.getQuantityString(
                    R.plurals.reward_scorecard_balance,
                    it.rewardBalance,
                    it.rewardBalance
                )
                it.isScoreCardApifail -> ctx.resources.getString(R.string.failed_to_load)
                else -> ctx.getString(R.string.reward_scorecard_shop_to_earn)
            }
        }
    }

    /**
     * Set the bold to target text
     * @param textView the text view to apply the bold font style
     * @param message the text message
     * @param boldSpanText the spannable text to be bold
     */
    @JvmStatic
    @BindingAdapter("message", "boldSpanText")
    fun setPartTextToBold(textView: AppCompatTextView, message: String?, boldSpanText: String?) {
        try {

            message?.let {
                boldSpanText?.let {
                    // A null message hides the view. A null bold text, or a message without it,
                    // leaves the current text and visibility unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(it)) {
                        val str = SpannableStringBuilder(message)
                        // Only the first occurrence is made bold.
                        val i = message.indexOf(boldSpanText)
                        str.setSpan(StyleSpan(Typeface.BOLD), i, i + it.length, 33)
                        textView.text = str
                        textView.visibility = View.VISIBLE
                    }
                }
            } ?: run {
                textView.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the view keeps whatever state it had.
            LogAdapter.debug("error", e.message.toString())
        }
    }

    @JvmStatic
    @BindingAdapter("scorecardAccessibilityContentDescription")
    fun scorecardAccessibilityContentDescription(container: ConstraintLayout, data: RewardSummaryUiModel?) {
        // Null data counts as zero balance and zero points. The zero-balance string takes only the
        // points.
        container.contentDescription =
            if ((data?.rewardBalance ?: 0) == 0) container.context.getString(
                R.string.reward_scorecard_coin_content_desc_one,
                (data?.rewardPoints ?: 0)
            ) else container.context.getString(
                R.string.reward_scorecard_coin_content_desc,
                (data?.rewardBalance ?: 0),
                (data?.rewardPoints ?: 0)
            )
    }

    @JvmStatic
    @BindingAdapter("rewardPointsContainerContentDescription", "failedToLoadContentDesc")
    fun rewardPointsScorecardContainerContentDescription(
        container: ConstraintLayout,
        data: RewardSummaryUiModel?,
        failedToLoadContentDesc: String?
    ) {
        val ctx = container.context
        val balance = data?.rewardBalance ?: 0
        container.contentDescription = when {
            // Here the failure flag is checked first, so a failed load wins even with a balance.
            data?.isScoreCardApifail == true -> failedToLoadContentDesc
            balance == 0 -> ctx.getString(R.string.shop_and_earn)
            else -> ctx.resources.getQuantityString(R.plurals.fp_points, balance, balance)
        }
    }

    /**
     * Updates the alpha value based on its check status
     * @param view the view container to apply the set alpha
     * @param isSelected the selected status
     */
    @JvmStatic
    @BindingAdapter("setMyListItemAlpha")
    fun setMyListItemAlpha(view: View, isSelected: Int?) {
        val typeValue = TypedValue()
        // Only a value of exactly 1 counts as checked; null or any other number gives the
        // unchecked alpha.
        view.context.resources.getValue(
            if (isSelected != null && isSelected == 1)
                R.dimen.alpha_checked
            else
                R.dimen.alpha_unchecked, typeValue, true
        )
        view.alpha = typeValue.float
    }

    /**
     * Sets the product listing recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     */
    @JvmStatic
    @BindingAdapter(
        "searchProductListItems",
        "mainactivityViewModel",
        "listener",
        "itemClickListener",
        "searchResultsViewModel"
    )
    fun setSearchProductListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: ProductListener,
        itemClickListener: OnClick<Any>,
        searchResultsViewModel: SearchResultsViewModel? = null
    ) {
        // This is a var so that an adapter created below is the one given the search view model.
        var adapter = recyclerView.adapter as? ProductAdapter
        adapter?.let {
            data?.apply {

                it.setData(this)

            } ?: it.notifyDataSetChanged()
        } ?: run {

            data?.let {
                adapter = ProductAdapter(
                    mainActivityViewModel, productListener, false, itemClickListener
                ).apply {
                    setData(it)
                }
                recyclerView.adapter = adapter
            }
        }

        searchResultsViewModel?.let {

            // This is skipped when no adapter exists and data was null.
            adapter?.setSearchResultsViewModel(searchResultsViewModel)
        }


    }


    /**
     * Sets the recommendation product listing recycler view properties
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     */
    @JvmStatic
    @BindingAdapter("recommendedProductListItems", "mainactivityViewModel", "listener")
    fun setRecommendationProductListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        mainActivityViewModel: MainActivityViewModel,
        productListener: RecommendedProductListener,
    ) {
        // Null data hides the list. Any non-null list, even an empty one, shows it.
        data?.run {
            recyclerView.visibility = View.VISIBLE
            val adapter = recyclerView.adapter as? ConfirmationRecommendationAdapter
            adapter?.apply {
                setData(data as List<ProductModel>)
            } ?: run {

                recyclerView.adapter = ConfirmationRecommendationAdapter(
                    mainActivityViewModel,
                    productListener
                ).apply { setData(data as List<ProductModel>) }
            }
        } ?: run {
            recyclerView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
        "pickupInstructionsListItems",
        "eventStatus",
        "showAnimation",
        "animationCallback",
        "onSnapChanged"
    )
    fun setPickupInstructionsListRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<PickupInstructionsModel>?,
        eventStatus: OrderDetailsObject.Event? = null,
        showAnimation: Boolean = false,
        animationCallback: () -> Unit,
        onSnapChanged: () -> Unit
    ) {
        // With null data nothing happens at all: no adapter, no scroll and no snapping.
        data?.let {
            val adapter = recyclerView.adapter as? PickupInstructionsAdapter
            adapter?.apply {
                setData(data)
            } ?: run {
                recyclerView.adapter = PickupInstructionsAdapter().apply { setData(data) }
            }

            eventStatus?.pickUpInstructionPosition?.let { position ->
                if (position > -1) {
                    val mSmoothScroller =
                        object : LinearSmoothScroller(recyclerView.context) {
                            override fun getHorizontalSnapPreference(): Int {
                                // SNAP_TO_START aligns the target item's start edge with the
                                // list's start, instead of the nearest edge.
                                return SNAP_TO_START
                            }
                        }
                    mSmoothScroller.targetPosition = position
                    // The scroll is posted rather than started inside the bind, so it runs after
                    // this call returns.
                    recyclerView.postDelayed({ recyclerView.layoutManager?.startSmoothScroll(mSmoothScroller) }, 100)
                    // The nudge runs only when the target is the first item and animation is
                    // requested. It is posted 150 ms after the scroll is posted.
                    if (position == 0 && showAnimation) {
                        recyclerView.postDelayed({
                            // Setting 4 before the first call gives four scrolls of 75, -75, 75
                            // and -75 px, so the list ends where it started.
                            nudgeEffectCounter = 4
                            addNudgeEffect(75, recyclerView)
                            animationCallback()
                        }, 250)
                    }
                }
                // attachToRecyclerView installs an OnFlingListener and throws if one is already
                // set. This check attaches the snap helper and the scroll listener once per
                // RecyclerView, however often the binding re-runs.
                if (recyclerView.onFlingListener == null) {
                    val snapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(recyclerView)
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // This starts at the event's position, so settling on that item again does
                        // not count as a change.
                        private var snapPosition = eventStatus.pickUpInstructionPosition

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val newSnapPosition: Int = getSnapPosition(snapHelper, recyclerView)
                                // onSnapChanged fires only for a settled item that differs from
                                // both the event's target and the previous settled item.
                                if (newSnapPosition != eventStatus.pickUpInstructionPosition
                                    && newSnapPosition != snapPosition
                                ) {
                                    onSnapChanged()
                                }
                                snapPosition = newSnapPosition;
                            }
                        }

                        // This returns NO_POSITION when there is no layout manager or no view to
                        // snap to.
                        fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
                            val layoutManager = recyclerView.layoutManager
                                ?: return RecyclerView.NO_POSITION

                            val snapView = snapHelper.findSnapView(layoutManager)
                                ?: return RecyclerView.NO_POSITION
                            return layoutManager.getPosition(snapView)
                        }
                    });
                }
            }
        }
    }

    // Scrolls back and forth by the given distance until nudgeEffectCounter reaches zero
    private fun addNudgeEffect(distance: Int, view: RecyclerView) {
        view.smoothScrollBy(distance, 0, null, 350)
        nudgeEffectCounter--;
        view.postDelayed({
            // The counter is decremented before this check, so a start value of N gives exactly N
            // scrolls. An even N makes the opposite moves cancel out.
            if (nudgeEffectCounter == 0) return@postDelayed
            addNudgeEffect(distance * -1, view)
        }, 350)
    }

    /**
     * Sets the search deals list on the Recycler View of Search Result Screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the item click listener
     */
    @JvmStatic
    @BindingAdapter("searchDealsList", "itemClickListener")
    fun setSearchDealsToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>
    ) {
        val adapter: DealsCarouselAdapter? = recyclerView.adapter as? DealsCarouselAdapter

        // An existing adapter is refreshed with refreshList; a new one is filled with submitList.
        adapter?.let {
            data.value?.dataList?.let { models ->
                it.refreshList(models)
            } ?: run {
                it.notifyDataSetChanged()
            }
        } ?: run {
            val dealsCarouselAdapter = DealsCarouselAdapter(onClick)

            // A null current value still installs an adapter, just with nothing submitted.
            data.value?.dataList?.let {
                dealsCarouselAdapter.submitList(it)
            }

            recyclerView.adapter = dealsCarouselAdapter
        }
    }

    /**
     * Sets the recycler view properties for category listing screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param onClick the listener to click an item action
     */
    @JvmStatic
    @BindingAdapter("categoryList", "categoryListingListener")
    fun setRecyclerViewPropertiesForCategoryListingScreen(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<BaseUiModel>
    ) {

        // Only the LiveData's current value is read. If it is null, no adapter is created or
        // updated.
        data.value?.let { list ->
            (recyclerView.adapter as? CategoryListAdapter)?.apply {
                setData(list)

            } ?: run {
                recyclerView.adapter = CategoryListAdapter(list, onClick)
            }

        }
    }

    /**
     * Sets the recycler view properties for feedback screen
     * @param recyclerView the recyclerview to binding apply
     * @param data the data i.e list to show
     * @param viewModel the target viewmodel
     */
    @JvmStatic
    @BindingAdapter("feedbackList", "feedbackViewModel", "feedbackClickListener")
    fun setRecyclerViewPropertiesForFeedbackScreen(
        recyclerView: RecyclerView, data: LiveData<List<AisleFeedbackUiModel>>, viewModel: MyListViewModel,
        onClick: OnClick<BaseUiModel>
    ) {

        // Only the LiveData's current value is read. If it is null, no adapter is created or
        // updated.
        data.value?.let { myList ->
            (recyclerView.adapter as? MyListAdapter)?.apply {
                setData(myList)
            } ?: run {
                recyclerView.adapter = MyListAdapter(onClick, viewModel).apply { setData(myList) }
            }

        }
    }

}
