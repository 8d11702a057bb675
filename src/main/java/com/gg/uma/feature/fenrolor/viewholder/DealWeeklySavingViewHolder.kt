/*
 * Binds a weekly savings deal grid row and reports which grid products have newly become visible,
 * for impression tracking. Binding wires the model, click listener and view models into data
 * binding and keeps the inner grid RecyclerView. After a posted step, it measures the row height
 * into heightOfEntireGrid. getVisibleProductsInfo reads the grid's layout manager and adapter, so
 * it only works once the row has been bound.
 */
package com.gg.uma.feature.fenrolor.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.fenrolor.uimodel.DealWeeklySavingGridUIModel
import com.gg.uma.feature.fenrolor.viewmodel.WeeklyAdDealsViewModel
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DealWeeklySavingViewHolder(
    val viewBinding: ViewholderAemDealGridCarouselBinding, private val onClick: OnClick<BaseUiModel>, private val mainActivityViewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    private var weeklyAdDealViewModel : WeeklyAdDealsViewModel? = null
    var recyclerView: RecyclerView ?= null
    override fun onBindData(data: BaseUiModel) {
        viewBinding.model = data as DealWeeklySavingGridUIModel
        viewBinding.listener = onClick
        // The click listener must itself be a WeeklyAdDealsViewModel; any other OnClick throws
        // ClassCastException here, just as a model other than DealWeeklySavingGridUIModel does on
        // the line above.
        viewBinding.viewModel = onClick as WeeklyAdDealsViewModel
        weeklyAdDealViewModel = viewBinding.viewModel
        viewBinding.activityViewModel = mainActivityViewModel
        recyclerView = viewBinding.rvWeeklyAdGrid
        viewBinding.executePendingBindings()
        // Posted to the view's message queue, so heightOfEntireGrid stays 0 until the posted block
        // runs.
        itemView.post{
            heightOfEntireGrid = getItemHeight()
        }
    }
    var heightOfEntireGrid: Int = 0
    private fun getItemHeight(): Int {
        return try {
            // UNSPECIFIED lets the row report its full content height rather than a height limited
            // by its parent; any failure gives 0.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            itemView.measuredHeight
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getVisibleProductsInfo(): List<DealWeeklySavingUiData>? {
        val weeklyAdGrid = viewBinding.rvWeeklyAdGrid
        val layoutManager = weeklyAdGrid.layoutManager as GridLayoutManager?
        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastCompletelyVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        // The grid adapter must be a DealsCarouselAdapter; a missing or different adapter throws
        // here.
        val dealsCarouselAdapter = weeklyAdGrid.adapter as DealsCarouselAdapter

        if (firstCompletelyVisibleItemPosition != -1 && lastCompletelyVisibleItemPosition != -1) {
            val visibleProductsInfo = mutableListOf<DealWeeklySavingUiData>()
            for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                val dealWeeklySavingUiData = dealsCarouselAdapter.itemList[i] as DealWeeklySavingUiData
                val itemInView = layoutManager?.findViewByPosition(i)
                // A product is returned at most once, because it is marked as tracked before it is
                // added, so later calls skip it.
                if (ViewVisibilityChecker.isProductVisible(itemInView) && !dealWeeklySavingUiData.impressionTracked) {
                    (dealsCarouselAdapter as? DealsCarouselAdapter)?.itemList?.get(i)
                        ?.apply { (this as DealWeeklySavingUiData).impressionTracked = true }
                    visibleProductsInfo.add(dealsCarouselAdapter?.itemList?.get(i) as DealWeeklySavingUiData)
                }
            }
            // Gives null, not an empty list, when no new product became visible.
            return if (visibleProductsInfo.isNotEmpty()) visibleProductsInfo else null
        }
        return null
    }
}
